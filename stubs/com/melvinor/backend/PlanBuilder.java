// Stand-in for the app's backend server: builds travel plans (automatic and manual), their JSON and their PDF.
package com.melvinor.backend;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * A day runs from 09:00 to 21:00 Tehran time. Attractions follow each other with the way between
 * them (walking under a kilometre, driving above), lunch comes after 12:30 (or from 11:30 when the
 * next visit would run past 14:00), a meeting is kept at its time, and what is left of the day is
 * free time.
 */
final class PlanBuilder {
    static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Tehran");
    static final int MAX_DAYS = 15;
    private static final int DAY_START = 9 * 60;
    private static final int DAY_END = 21 * 60;
    private static final int LUNCH_EARLIEST = 11 * 60 + 30;
    private static final int LUNCH_AFTER = 12 * 60 + 30;
    private static final int LUNCH_LATEST = 14 * 60;
    private static final int LUNCH = 60;
    private static final int MIN_GAP = 30;

    /** A meeting the traveller has to be at, in millis. */
    static class Meeting {
        long start;
        long end;
        double lat;
        double lng;
    }

    private PlanBuilder() {
    }

    /**
     * The city's accepted attractions that have a place, of the given place types when any, most
     * famous first; each day goes on to the nearest one left. speed 1..3 gives 3..5 a day.
     */
    static Store.Plan auto(Store store, Store.Named city, Calendar from, int days, int speed, List<Integer> types) {
        List<Store.Attraction> pool = new ArrayList<>();
        for (Store.Attraction a : store.attractions) {
            if (a.city_id == city.id && a.status == 1 && a.located()
                    && (types.isEmpty() || !Collections.disjoint(a.place_types, types))) pool.add(a);
        }
        pool.sort((x, y) -> x.famous_rate != y.famous_rate ? y.famous_rate - x.famous_rate : x.id - y.id);
        return build(store, city.id, from, days, Math.max(1, Math.min(3, speed)) + 2, new ArrayDeque<>(pool), true, new ArrayDeque<>());
    }

    /** The chosen attractions in the order given, spread evenly over the days; starts on the earliest meeting's day, else today. */
    static Store.Plan manual(Store store, List<Store.Attraction> chosen, int days, List<Meeting> meetings) {
        Calendar from = Calendar.getInstance(ZONE);
        meetings.sort((x, y) -> Long.compare(x.start, y.start));
        if (!meetings.isEmpty()) from.setTimeInMillis(meetings.get(0).start);
        int perDay = (chosen.size() + days - 1) / days;
        return build(store, chosen.get(0).city_id, from, days, perDay, new ArrayDeque<>(chosen), false, new ArrayDeque<>(meetings));
    }

    private static Store.Plan build(Store store, int cityId, Calendar from, int days, int perDay,
                                    Deque<Store.Attraction> queue, boolean nearest, Deque<Meeting> meetings) {
        Store.Plan plan = new Store.Plan();
        plan.id = store.nextId();
        plan.cityId = cityId;
        Calendar day = (Calendar) from.clone();
        day.setTimeZone(ZONE);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        for (int d = 0; d < days; d++) {
            long midnight = day.getTimeInMillis();
            Deque<Meeting> today = new ArrayDeque<>();
            while (!meetings.isEmpty() && meetings.peekFirst().start < midnight + 86400_000L) today.add(meetings.pollFirst());
            plan.days.add(day(midnight, queue, perDay, nearest, today));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return plan;
    }

    /** One day's events; the day's meetings, in time order, are kept at their times. */
    private static List<Store.Event> day(long midnight, Deque<Store.Attraction> queue, int perDay, boolean nearest, Deque<Meeting> meetings) {
        List<Store.Event> events = new ArrayList<>();
        int t = DAY_START;
        double[] here = null;
        boolean lunch = false;
        Store.Event last = null;
        int count = 0;
        while (count < perDay && !queue.isEmpty()) {
            Store.Attraction a = nearest && here != null ? closest(queue, here) : queue.peekFirst();
            int travel = here == null ? 0 : travelMinutes(distanceKm(here[0], here[1], a.latitude, a.longitude));
            int stay = Math.max(a.offered_time, 30);
            if (!lunch && here != null && (t >= LUNCH_AFTER || (t >= LUNCH_EARLIEST && t + travel + stay > LUNCH_LATEST))) {
                Store.Event rest = event("RestEvent", midnight, t, t + LUNCH);
                rest.lat = here[0];
                rest.lng = here[1];
                events.add(rest);
                t += LUNCH;
                lunch = true;
            }
            int start = t + travel;
            int end = start + stay;
            Meeting m = meetings.peekFirst();
            if (m != null && midnight + end * 60_000L > m.start) {
                t = meet(events, midnight, t, meetings.pollFirst());
                here = new double[]{m.lat, m.lng};
                last = null;
                continue;
            }
            if (end > DAY_END) break;
            queue.remove(a);
            if (last != null) {
                last.travelMinutes = travel;
                last.travelMode = distanceKm(here[0], here[1], a.latitude, a.longitude) < 1 ? "walking" : "driving";
            }
            last = event("AttractionEvent", midnight, start, end);
            last.attraction = a;
            last.direction = directions(here, a.latitude, a.longitude);
            events.add(last);
            here = new double[]{a.latitude, a.longitude};
            t = end;
            count++;
        }
        while (!meetings.isEmpty()) t = meet(events, midnight, t, meetings.pollFirst());
        if (DAY_END - t >= MIN_GAP) events.add(event("EmptyEvent", midnight, t, DAY_END));
        return events;
    }

    /** Free time up to the meeting when there is some, then the meeting; gives the time it ends. */
    private static int meet(List<Store.Event> events, long midnight, int t, Meeting m) {
        int start = (int) ((m.start - midnight) / 60_000L);
        int end = (int) ((m.end - midnight) / 60_000L);
        if (start - t >= MIN_GAP) events.add(event("EmptyEvent", midnight, t, start));
        Store.Event e = new Store.Event();
        e.type = "ArrangedEvent";
        e.start = m.start;
        e.end = m.end;
        e.lat = m.lat;
        e.lng = m.lng;
        e.direction = directions(null, m.lat, m.lng);
        events.add(e);
        return Math.max(t, end);
    }

    private static Store.Event event(String type, long midnight, int start, int end) {
        Store.Event e = new Store.Event();
        e.type = type;
        e.start = midnight + start * 60_000L;
        e.end = midnight + end * 60_000L;
        return e;
    }

    private static Store.Attraction closest(Deque<Store.Attraction> queue, double[] here) {
        Store.Attraction best = null;
        double bestKm = Double.MAX_VALUE;
        for (Store.Attraction a : queue) {
            double km = distanceKm(here[0], here[1], a.latitude, a.longitude);
            if (km < bestKm) {
                best = a;
                bestKm = km;
            }
        }
        return best;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Walking at 5 km/h under a kilometre, else driving at 30 km/h plus 10 minutes to park; at least 5. */
    private static int travelMinutes(double km) {
        double minutes = km < 1 ? km / 5 * 60 : km / 30 * 60 + 10;
        return Math.max(5, (int) Math.ceil(minutes));
    }

    private static String directions(double[] from, double lat, double lng) {
        return "https://www.google.com/maps/dir/?api=1" + (from == null ? "" : "&origin=" + from[0] + "," + from[1])
                + "&destination=" + lat + "," + lng;
    }

    /** yyyy/MM/dd or yyyy-MM-dd, as a day in Tehran; null when it is neither. */
    static Calendar parseDay(String text) {
        for (String pattern : new String[]{"yyyy/MM/dd", "yyyy-MM-dd"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(ZONE);
            format.setLenient(false);
            try {
                Calendar day = Calendar.getInstance(ZONE);
                day.setTime(format.parse(text.trim()));
                return day;
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /** yyyy-MM-dd'T'HH:mm:ssZ (also with a colon in the offset); null when it is not. */
    static Date parseTime(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ssXXX"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text.trim());
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(ZONE);
        return format.format(new Date(millis));
    }

    /** The plan as PlanModel reads it: data.city.name and one list of events a day. */
    static Map<String, Object> json(Store store, Store.Plan plan, String lang) {
        List<Object> days = new ArrayList<>();
        for (List<Store.Event> day : plan.days) {
            List<Object> events = new ArrayList<>();
            for (Store.Event e : day) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("type", e.type);
                o.put("start_time", time(e.start));
                o.put("end_time", time(e.end));
                o.put("google_direction_link", e.direction);
                if (e.attraction != null) {
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("id", String.valueOf(e.attraction.id));
                    model.put("name", e.attraction.name(lang));
                    model.put("offered_time", (int) ((e.end - e.start) / 60_000L));
                    model.put("google_link", "https://www.google.com/maps/search/?api=1&query=" + e.attraction.latitude + "," + e.attraction.longitude);
                    model.put("images", BackendServer.images(e.attraction.images));
                    o.put("model", model);
                } else if ("RestEvent".equals(e.type)) {
                    Map<String, Object> model = new LinkedHashMap<>();
                    // Persian: "lunch and rest".
                    model.put("name", "en".equals(lang) ? "Lunch break" : "\u0646\u0627\u0647\u0627\u0631 \u0648 \u0627\u0633\u062a\u0631\u0627\u062d\u062a");
                    model.put("offered_time", (int) ((e.end - e.start) / 60_000L));
                    model.put("google_link", "https://www.google.com/maps/search/restaurant/@" + e.lat + "," + e.lng + ",16z");
                    o.put("model", model);
                }
                if (e.travelMinutes != null) {
                    Map<String, Object> next = new LinkedHashMap<>();
                    next.put("duration", String.valueOf(e.travelMinutes * 60)); // seconds, as the app reads it
                    next.put("mode", e.travelMode);
                    o.put("duration_to_next", next);
                }
                events.add(o);
            }
            days.add(events);
        }
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("id", plan.cityId);
        city.put("name", store.city(plan.cityId).name(lang));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uuid", plan.uuid);
        data.put("city", city);
        data.put("plan", days);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("data", data);
        return answer;
    }

    /** The plan's text in English on A4 pages of Helvetica, as PDF 1.4 written by hand. */
    static byte[] pdf(Store store, Store.Plan plan) {
        List<String> lines = new ArrayList<>();
        lines.add("Travel plan: " + store.city(plan.cityId).name("en") + ", " + plan.days.size() + " day(s)");
        lines.add(plan.uuid == null ? "Not saved yet" : "Plan " + plan.uuid);
        for (int d = 0; d < plan.days.size(); d++) {
            List<Store.Event> day = plan.days.get(d);
            lines.add("");
            lines.add("Day " + (d + 1) + "  " + time(day.get(0).start).substring(0, 10));
            for (Store.Event e : day) {
                String what = e.attraction != null ? e.attraction.name("en")
                        : "RestEvent".equals(e.type) ? "Lunch break"
                        : "ArrangedEvent".equals(e.type) ? "Meeting" : "Free time";
                if (e.travelMinutes != null) what += "  (then " + e.travelMinutes + " min " + e.travelMode + ")";
                lines.add("   " + time(e.start).substring(11, 16) + " - " + time(e.end).substring(11, 16) + "   " + what);
            }
        }
        int perPage = 50;
        int pages = (lines.size() + perPage - 1) / perPage;
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td\n");
            for (String line : lines.subList(p * perPage, Math.min(lines.size(), (p + 1) * perPage))) {
                text.append('(').append(pdfText(line)).append(") Tj T*\n");
            }
            text.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Escapes a line for a PDF string; what Helvetica cannot show becomes '?'. */
    private static String pdfText(String line) {
        StringBuilder s = new StringBuilder();
        for (char c : line.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') s.append('\\').append(c);
            else s.append(c >= 32 && c < 127 ? c : '?');
        }
        return s.toString();
    }
}
