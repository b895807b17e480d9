// Stand-in for the app's backend server: its state, held in memory and seeded from seed.json at each start.
package com.melvinor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The seeded reference data, the users and their tokens, attractions, posts, comments, likes,
 * notifications and plans. Not thread-safe: BackendServer serves one request at a time.
 */
public class Store {

    /** A country, province, city, passion, place type or season: whichever fields the kind has. */
    static class Named {
        int id;
        int country_id;
        int province_id;
        String name;
        String name_en;
        String code;
        String image;
        List<Integer> months = new ArrayList<>();

        String name(String lang) {
            return "en".equals(lang) && name_en != null ? name_en : name;
        }
    }

    static class App {
        int min_version;
        int latest_version;
        String version_name;
        int lottery_max;
        boolean multi_lingual;
        String download_url;
        List<String> changelog = new ArrayList<>();
    }

    static class Banner {
        String url;
        List<String> covers = new ArrayList<>();
    }

    static class User {
        int id;
        String username;
        String first_name;
        String last_name;
        /** "" when the account has none, as the app reads these three. */
        String email = "";
        String phone_number = "";
        String password;
        String image = "";
        String bio;
        String birth_date;
        Integer gender;
        List<String> jobs = new ArrayList<>();
        boolean verified;
        /** The verification code waiting to be sent back, and the phone number it confirms. */
        String code;
        String pendingPhone;

        String fullName() {
            String full = ((first_name == null ? "" : first_name) + " " + (last_name == null ? "" : last_name)).trim();
            return full.isEmpty() ? username : full;
        }
    }

    static class Attraction {
        int id;
        String name;
        String name_en;
        String address;
        String description;
        int city_id;
        String user;
        /** 0 under review, 1 accepted. */
        int status;
        int famous_rate;
        double latitude;
        double longitude;
        int offered_time;
        String start_from_first_half;
        String end_at_first_half;
        List<Integer> place_types = new ArrayList<>();
        List<Integer> passions = new ArrayList<>();
        List<Integer> seasons = new ArrayList<>();
        List<String> images = new ArrayList<>();
        int post_id;

        String name(String lang) {
            return "en".equals(lang) && name_en != null ? name_en : name;
        }

        boolean located() {
            return latitude != 0 || longitude != 0;
        }
    }

    static class Post {
        int id;
        /** "Attraction" or "Plan". */
        String type;
        int postable_id;
        String user;
        String content;
        boolean isPrivate;
        long created;
        Set<String> likers = new LinkedHashSet<>();
    }

    static class Comment {
        int id;
        int post_id;
        String user;
        String content;
        long created;
    }

    static class Notification {
        String to;
        String type;
        String from;
        String comment;
        String image;
        int post_id;
        long created;
    }

    /** One timed event of a plan's day. */
    static class Event {
        String type;
        long start;
        long end;
        Attraction attraction;
        /** Where a rest or a meeting takes place. */
        double lat;
        double lng;
        String direction;
        Integer travelMinutes;
        String travelMode;
    }

    static class Plan {
        int id;
        String uuid;
        String owner;
        int cityId;
        List<List<Event>> days = new ArrayList<>();
    }

    static class SharedPlan {
        String user;
        int destination;
        String from;
        int duration;
        int visitingSpeed;
        List<Integer> favoritePlaceTypes = new ArrayList<>();
        String content;
    }

    static class Seed {
        App app;
        List<Named> countries;
        List<Named> provinces;
        List<Named> cities;
        List<Named> passions;
        List<Named> place_types;
        List<Named> seasons;
        List<Banner> banners;
        List<User> users;
        List<JsonObject> tours;
        List<Attraction> attractions;
        List<SharedPlan> shared_plans;
    }

    final Seed seed;
    final List<User> users;
    final List<Attraction> attractions;
    final List<Post> posts = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Notification> notifications = new ArrayList<>();
    /** token -> username, or "" for a guest. */
    final Map<String, String> tokens = new HashMap<>();
    /** token -> the device token registered with it. */
    final Map<String, String> devices = new HashMap<>();
    /** token -> the latest plan built with it; uuid -> a saved plan. */
    final Map<String, Plan> latestPlans = new HashMap<>();
    final Map<String, Plan> savedPlans = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastId;

    Store() throws IOException {
        seed = new Gson().fromJson(readSeed(), Seed.class);
        users = seed.users;
        attractions = seed.attractions;
        for (User u : users) lastId = Math.max(lastId, u.id);
        for (Attraction a : attractions) lastId = Math.max(lastId, a.id);
        for (JsonObject t : seed.tours) lastId = Math.max(lastId, t.get("id").getAsInt());
        // Seeded posts are dated an hour apart, the first attraction the oldest.
        long time = System.currentTimeMillis() - 3600_000L * (attractions.size() + seed.shared_plans.size() + 1);
        for (Attraction a : attractions) {
            a.post_id = addPost("Attraction", a.id, a.user, a.description, false, time += 3600_000L).id;
        }
        for (SharedPlan s : seed.shared_plans) {
            Plan plan = PlanBuilder.auto(this, city(s.destination), PlanBuilder.parseDay(s.from), s.duration,
                    s.visitingSpeed, s.favoritePlaceTypes);
            plan.owner = s.user;
            save(plan);
            addPost("Plan", plan.id, s.user, s.content, false, time += 3600_000L);
        }
    }

    /** seed.json beside this class on the classpath. */
    private static String readSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    int nextId() {
        return ++lastId;
    }

    String newToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) token.append(Integer.toHexString(random.nextInt(16)));
        return token.toString();
    }

    String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    Post addPost(String type, int postableId, String user, String content, boolean isPrivate, long created) {
        Post p = new Post();
        p.id = nextId();
        p.type = type;
        p.postable_id = postableId;
        p.user = user;
        p.content = content;
        p.isPrivate = isPrivate;
        p.created = created;
        posts.add(p);
        return p;
    }

    /** Gives the plan a uuid, once, and keeps it among the saved plans. */
    String save(Plan plan) {
        if (plan.uuid == null) plan.uuid = java.util.UUID.randomUUID().toString();
        savedPlans.put(plan.uuid, plan);
        return plan.uuid;
    }

    User user(String username) {
        for (User u : users) if (u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    /** By email, phone number (also one waiting for its code) or username. */
    User userByCredential(String credential) {
        for (User u : users) {
            if (credential.equalsIgnoreCase(u.email) || credential.equals(u.phone_number)
                    || credential.equals(u.pendingPhone) || credential.equalsIgnoreCase(u.username)) return u;
        }
        return null;
    }

    /** The user a token names; null for a guest's, an unknown or a missing token. */
    User userOfToken(String token) {
        String username = token == null ? null : tokens.get(token);
        return username == null || username.isEmpty() ? null : user(username);
    }

    static Named find(List<Named> list, int id) {
        for (Named n : list) if (n.id == id) return n;
        return null;
    }

    Named city(int id) {
        return find(seed.cities, id);
    }

    Named province(int id) {
        return find(seed.provinces, id);
    }

    Named country(int id) {
        return find(seed.countries, id);
    }

    Attraction attraction(int id) {
        for (Attraction a : attractions) if (a.id == id) return a;
        return null;
    }

    Post post(int id) {
        for (Post p : posts) if (p.id == id) return p;
        return null;
    }

    Plan planById(int id) {
        for (Plan p : savedPlans.values()) if (p.id == id) return p;
        return null;
    }

    /** The attractions a post is about: its attraction, or the attractions of its plan. */
    List<Attraction> attractionsOf(Post p) {
        List<Attraction> list = new ArrayList<>();
        if ("Attraction".equals(p.type)) {
            list.add(attraction(p.postable_id));
        } else {
            Plan plan = planById(p.postable_id);
            if (plan != null) {
                for (List<Event> day : plan.days) {
                    for (Event e : day) if (e.attraction != null) list.add(e.attraction);
                }
            }
        }
        return list;
    }

    /** 10 for each accepted attraction, 5 for each shared plan, 2 for each comment, 1 for each like given. */
    int score(User u) {
        int score = 0;
        for (Attraction a : attractions) if (u.username.equals(a.user) && a.status == 1) score += 10;
        for (Post p : posts) {
            if ("Plan".equals(p.type) && u.username.equals(p.user)) score += 5;
            if (p.likers.contains(u.username)) score += 1;
        }
        for (Comment c : comments) if (u.username.equals(c.user)) score += 2;
        return score;
    }
}
