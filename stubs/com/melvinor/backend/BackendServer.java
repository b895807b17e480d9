// Stand-in for the app's backend server (the REST API of interactors/api/AppApi.java): a JDK HTTP server on 127.0.0.1 that answers every endpoint under /fa-IR/api/v2/ and /en/api/v2/ from the in-memory Store.
package com.melvinor.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Start it in a test with {@code new BackendServer().start(0)} (any free port) and point the app at
 * it with the system properties melvinor.api.fa / melvinor.api.en set to getBaseUrlFa() /
 * getBaseUrlEn(); {@code stop()} ends it. Alone: {@code main [port]} (8089 by default). Each start
 * reads the seed afresh. Errors answer 4xx with {"message", "detail"}, as RequestException reads
 * them. The JDK server's default executor answers one request at a time, so the store needs no lock.
 */
public class BackendServer {
    private static final String[] PREFIXES = {"/fa-IR/api/v2/", "/en/api/v2/"};
    private static final int PER_PAGE = 10;
    private static final double NEARBY_KM = 50;
    private static final int TOKEN_SECONDS = 365 * 24 * 3600;
    private static volatile Integer minimumVersion;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private Store store;

    /**
     * The lowest app version that is not told to update: this value when set, else
     * -Dmelvinor.backend.minVersion, else the seed's app.min_version. null clears it.
     */
    public static void setMinimumVersion(Integer version) {
        minimumVersion = version;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer();
        int port = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + port);
        System.out.println("  -Dmelvinor.api.fa=" + backend.getBaseUrlFa());
        System.out.println("  -Dmelvinor.api.en=" + backend.getBaseUrlEn());
    }

    /** Listens on 127.0.0.1:port (0 = any free port) and gives the port; a restart keeps the data. */
    public int start(int port) throws IOException {
        if (store == null) store = new Store();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrlFa() {
        return "http://127.0.0.1:" + getPort() + PREFIXES[0];
    }

    public String getBaseUrlEn() {
        return "http://127.0.0.1:" + getPort() + PREFIXES[1];
    }

    /** An answer that is not JSON. */
    private static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** A 4xx answer. */
    private static class ApiError extends RuntimeException {
        final int status;
        final String detail;

        ApiError(int status, String message, String detail) {
            super(message);
            this.status = status;
            this.detail = detail;
        }
    }

    /** An uploaded file of a multipart body. */
    private static class Part {
        String name;
        String filename;
        byte[] body;
    }

    /** One request: its path under the prefix, query, form or JSON or multipart body, token and user. */
    private class Call {
        String method;
        String lang;
        String[] segments;
        Map<String, List<String>> query = new LinkedHashMap<>();
        Map<String, List<String>> form = new LinkedHashMap<>();
        JsonObject json;
        List<Part> files;
        String token;
        Store.User user;

        /** The path's "*" segments when method and path match the pattern, else null. A "*" needs a non-empty segment. */
        String[] on(String method, String pattern) {
            String[] p = pattern.split("/");
            if (!this.method.equals(method) || p.length != segments.length) return null;
            List<String> found = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*") && !segments[i].isEmpty()) found.add(segments[i]);
                else if (!p[i].equals(segments[i])) return null;
            }
            return found.toArray(new String[0]);
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String field(String name) {
            List<String> values = form.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String need(String name) {
            String value = field(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(422, "The " + name + " field is required.", "Send " + name + " as a form field.");
            }
            return value;
        }

        int page() {
            String page = query("page");
            return page == null ? 1 : Math.max(1, number(page, "page"));
        }

        String needToken() {
            if (token == null || !store.tokens.containsKey(token)) {
                throw new ApiError(401, "Unauthenticated.", token == null ? "No token in the Authorization header."
                        : "The token in the Authorization header is unknown.");
            }
            return token;
        }

        Store.User needUser() {
            needToken();
            if (user == null) throw new ApiError(401, "Unauthenticated.", "This needs a signed-in user's token, not a guest's.");
            return user;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = route(read(exchange));
        } catch (ApiError e) {
            status = e.status;
            answer = obj("success", false, "message", e.getMessage(), "detail", e.detail);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = obj("success", false, "message", "Server error.", "detail", String.valueOf(e));
        }
        byte[] body;
        String type;
        if (answer instanceof Raw) {
            body = ((Raw) answer).body;
            type = ((Raw) answer).type;
        } else {
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Call read(HttpExchange exchange) throws IOException {
        Call c = new Call();
        c.method = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getPath();
        for (String prefix : PREFIXES) {
            if (path.startsWith(prefix)) {
                c.lang = prefix.startsWith("/en/") ? "en" : "fa";
                path = path.substring(prefix.length());
            }
        }
        if (c.lang == null) throw new ApiError(404, "Not found.", "Paths start with /fa-IR/api/v2/ or /en/api/v2/.");
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        c.segments = path.split("/");
        parseForm(exchange.getRequestURI().getRawQuery(), c.query);
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
        c.token = token == null || token.trim().isEmpty() || token.equals("null") ? null : token.trim();
        c.user = store.userOfToken(c.token);

        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) return c;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), c.form);
        } else if (type.startsWith("multipart/form-data")) {
            c.files = new ArrayList<>();
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), c);
        } else {
            try {
                JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) c.json = json.getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "The body is not valid JSON.", e.getMessage());
            }
        }
        return c;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, List<String>> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    /** Files go to c.files, plain fields to c.form. */
    private static void parseMultipart(byte[] body, String boundary, Call c) {
        byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, dash, 0);
        while (at >= 0) {
            int headersStart = at + dash.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, dash, headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int end = next - 2; // the CRLF before the boundary
            byte[] content = new byte[Math.max(0, end - (headersEnd + 4))];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                Part part = new Part();
                part.name = name;
                part.filename = filename;
                part.body = content;
                c.files.add(part);
            } else if (name != null) {
                c.form.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int i = headers.indexOf(key);
        if (i < 0) i = headers.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int start = i + key.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Object route(Call c) {
        String[] a;
        // tokens
        if (c.on("GET", "token") != null) return guestToken();
        if (c.on("POST", "token/register") != null) return register(c);
        if (c.on("POST", "token/login") != null) return login(c);
        if (c.on("POST", "token/devices") != null) return device(c);
        if (c.on("GET", "app/info") != null) return appInfo(c);
        // reference data
        if (c.on("GET", "countries") != null) return countries(c);
        if ((a = c.on("GET", "countries/*")) != null) return citiesOfCountry(c, number(a[0], "country id"));
        if (c.on("GET", "cities") != null) return cities(c);
        if (c.on("GET", "country/provinces") != null) return provinces(c);
        if (c.on("GET", "province/cities") != null) return citiesOfProvinces(c);
        if (c.on("GET", "passions") != null) return named(store.seed.passions, c.lang);
        if (c.on("GET", "place-types") != null) return named(store.seed.place_types, c.lang);
        if (c.on("GET", "city-place-types") != null) return cityPlaceTypes(c);
        if (c.on("GET", "attraction/season") != null) return season(c);
        if (c.on("GET", "advertising") != null) return banners();
        if (c.on("GET", "marketplace/products") != null) return tours(c);
        // attractions
        if (c.on("GET", "attractions") != null) return attractions(c);
        if ((a = c.on("GET", "attractions/*")) != null) return attraction(c, number(a[0], "attraction id"));
        if (c.on("POST", "attractions") != null) return addAttraction(c);
        if ((a = c.on("POST", "attractions/*")) != null) return updateAttraction(c, number(a[0], "attraction id"));
        if ((a = c.on("GET", "city/*/attractions")) != null) return cityAttractions(c, number(a[0], "city id"));
        if (c.on("GET", "attraction/nearby") != null) return nearby(c);
        // users
        if ((a = c.on("GET", "user/*/profile")) != null) return profile(c, a[0]);
        if ((a = c.on("GET", "user/*/score")) != null) return obj("success", true, "data", store.score(known(a[0])));
        if ((a = c.on("GET", "user/*/attractions")) != null) return userAttractions(c, a[0]);
        if ((a = c.on("GET", "user/*/postable/plans")) != null) return userPlans(c, a[0]);
        if ((a = c.on("GET", "user/*/search")) != null) return searchUsers(c, a[0]);
        if (c.on("POST", "user") != null) return updateUser(c);
        if ((a = c.on("PUT", "user/*/phone-number")) != null) return changePhone(c, a[0]);
        if (c.on("GET", "tour-leaders") != null) return tourLeaders(c);
        if (c.on("GET", "notifications") != null) return notifications(c);
        // social
        if (c.on("GET", "posts") != null) return posts(c);
        if ((a = c.on("GET", "post/*/comments")) != null) return comments(c, number(a[0], "post id"));
        if (c.on("POST", "comments") != null) return addComment(c);
        if (c.on("POST", "likes") != null) return like(c);
        // plans
        if (c.on("POST", "plan/new") != null) return newPlan(c);
        if ((a = c.on("GET", "plans/*")) != null) return plan(c, a[0]);
        if (c.on("POST", "plans") != null) return savePlan(c);
        if (c.on("GET", "plan/pdf") != null) return new Raw("application/pdf", PlanBuilder.pdf(store, latestPlan(c)));
        throw new ApiError(404, "Not found.", "No endpoint " + c.method + " " + String.join("/", c.segments) + ".");
    }

    // ---- tokens and app info

    private Object guestToken() {
        String token = store.newToken();
        store.tokens.put(token, "");
        return obj("success", true, "data", obj("token", token));
    }

    private Object register(Call c) {
        grantMulti(c);
        String credential = c.need("credential").trim();
        String username = c.need("username").trim();
        String password = c.need("password");
        boolean email = credential.contains("@");
        if (email ? !credential.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !credential.matches("\\+?[0-9]{10,13}")) {
            throw new ApiError(422, "The credential must be an email address or a phone number.", credential);
        }
        if (!username.matches("[A-Za-z0-9_-]+")) {
            throw new ApiError(422, "The username may only hold English letters, digits, - and _.", username);
        }
        if (password.length() < 5) throw new ApiError(422, "The password must be at least 5 characters.", "password");
        if (store.user(username) != null) throw new ApiError(422, "The username has already been taken.", username);
        if (store.userByCredential(credential) != null) {
            throw new ApiError(422, "The " + (email ? "email" : "phone number") + " has already been taken.", credential);
        }
        Store.User u = new Store.User();
        u.id = store.nextId();
        u.username = username;
        u.password = password;
        if (email) {
            u.email = credential;
            u.verified = true;
            store.users.add(u);
            return signedIn(c, u);
        }
        u.phone_number = credential;
        store.users.add(u);
        sendCode(u, credential);
        return obj("success", true, "message", "A verification code was sent to " + credential + ".",
                "data", obj("user", userJson(u)));
    }

    private Object login(Call c) {
        grantMulti(c);
        String credential = c.need("credential").trim();
        Store.User u = store.userByCredential(credential);
        if (u == null) throw new ApiError(404, "User not found.", "No account has the email, phone number or username " + credential + ".");
        String code = c.field("verification_code");
        if (code != null) {
            if (u.code == null || !u.code.equals(code.trim())) throw new ApiError(401, "Wrong verification code.", credential);
            if (credential.equals(u.pendingPhone)) u.phone_number = u.pendingPhone;
            u.pendingPhone = null;
            u.code = null;
            u.verified = true;
            return signedIn(c, u);
        }
        if (!c.need("password").equals(u.password)) throw new ApiError(401, "Wrong password.", credential);
        if (!u.verified) {
            throw new ApiError(403, "The phone number is not verified yet.", "Log in with the verification code sent to " + u.phone_number + ".");
        }
        return signedIn(c, u);
    }

    private static void grantMulti(Call c) {
        String grant = c.need("grantType");
        if (grant.equals("google")) {
            throw new ApiError(400, "Google sign-in is not available.", "This server cannot check Google ID tokens; use an email or a phone number.");
        }
        if (!grant.equals("multi")) throw new ApiError(400, "Unknown grantType.", grant);
    }

    private void sendCode(Store.User u, String phone) {
        u.code = store.newCode();
        System.out.println("[backend] verification code for " + phone + " (user " + u.username + "): " + u.code);
    }

    private Object signedIn(Call c, Store.User u) {
        String token = store.newToken();
        store.tokens.put(token, u.username);
        // The plan last built with the caller's (guest) token stays the latest under the new one.
        if (c.token != null && store.latestPlans.containsKey(c.token)) store.latestPlans.put(token, store.latestPlans.get(c.token));
        return obj("success", true, "data", obj("token", token, "expires_in", TOKEN_SECONDS, "user", userJson(u)));
    }

    private Object device(Call c) {
        String device = c.need("token");
        store.devices.put(c.needToken(), device);
        return obj("success", true, "data", obj("token", device));
    }

    private Object appInfo(Call c) {
        String version = c.query("version");
        if (version == null) throw new ApiError(422, "The version field is required.", "Send version as a query parameter.");
        double v;
        try {
            v = Double.parseDouble(version.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(422, "The version must be a number.", version);
        }
        Store.App app = store.seed.app;
        Integer min = minimumVersion != null ? minimumVersion : Integer.getInteger("melvinor.backend.minVersion", app.min_version);
        return obj("success", true, "message", "", "data", obj(
                "build_version", app.latest_version,
                "version", app.version_name,
                "download_url", app.download_url,
                "package_name", "com.melvinor.android",
                "is_critical_update", v < min,
                "lottery_max", app.lottery_max,
                "multi_lingual", app.multi_lingual,
                "current_version_changelog", app.changelog));
    }

    // ---- reference data

    private Object countries(Call c) {
        List<Object> list = new ArrayList<>();
        for (Store.Named n : store.seed.countries) list.add(obj("id", n.id, "name", n.name(c.lang)));
        return obj("success", true, "data", list);
    }

    private Map<String, Object> cityJson(Store.Named city, String lang) {
        return obj("id", city.id, "name", city.name(lang), "code", city.code, "province_id", city.province_id,
                "images", images(city.image == null ? Collections.<String>emptyList() : Collections.singletonList(city.image)));
    }

    private Object cities(Call c) {
        String limit = c.query("limit");
        int max = limit == null ? Integer.MAX_VALUE : number(limit, "limit");
        List<Object> list = new ArrayList<>();
        for (Store.Named city : store.seed.cities) if (list.size() < max) list.add(cityJson(city, c.lang));
        return obj("success", true, "data", list);
    }

    private Object citiesOfCountry(Call c, int countryId) {
        if (store.country(countryId) == null) throw new ApiError(404, "Country not found.", "No country has the id " + countryId + ".");
        List<Object> list = new ArrayList<>();
        for (Store.Named city : store.seed.cities) {
            if (store.province(city.province_id).country_id == countryId) list.add(cityJson(city, c.lang));
        }
        return obj("success", true, "data", list);
    }

    private Object provinces(Call c) {
        List<Integer> countries = ints(c.query.get("countries[]"), "countries[]");
        List<Object> list = new ArrayList<>();
        for (Store.Named p : store.seed.provinces) {
            if (countries.isEmpty() || countries.contains(p.country_id)) {
                list.add(obj("id", p.id, "country_id", p.country_id, "name", p.name(c.lang), "images", new ArrayList<>()));
            }
        }
        return obj("success", true, "message", "", "data", list);
    }

    private Object citiesOfProvinces(Call c) {
        List<Integer> provinces = ints(c.query.get("province_id[]"), "province_id[]");
        List<Object> list = new ArrayList<>();
        for (Store.Named city : store.seed.cities) {
            if (provinces.isEmpty() || provinces.contains(city.province_id)) list.add(cityJson(city, c.lang));
        }
        return obj("success", true, "data", list);
    }

    private static Object named(List<Store.Named> kinds, String lang) {
        List<Object> list = new ArrayList<>();
        for (Store.Named n : kinds) {
            list.add(obj("id", n.id, "name", n.name(lang),
                    "images", images(n.image == null ? Collections.<String>emptyList() : Collections.singletonList(n.image))));
        }
        return obj("success", true, "data", list);
    }

    /** The place types of the city's accepted attractions. */
    private Object cityPlaceTypes(Call c) {
        String city = c.query("cities");
        if (city == null) throw new ApiError(422, "The cities field is required.", "Send cities as a query parameter.");
        int cityId = number(city, "cities");
        if (store.city(cityId) == null) throw new ApiError(404, "City not found.", "No city has the id " + cityId + ".");
        List<Store.Named> used = new ArrayList<>();
        for (Store.Named type : store.seed.place_types) {
            for (Store.Attraction a : store.attractions) {
                if (a.city_id == cityId && a.status == 1 && a.place_types.contains(type.id) && !used.contains(type)) used.add(type);
            }
        }
        return named(used, c.lang);
    }

    /** The accepted attractions of the season this month (Tehran time) falls in. */
    private Object season(Call c) {
        int month = Calendar.getInstance(PlanBuilder.ZONE).get(Calendar.MONTH) + 1;
        Store.Named season = null;
        for (Store.Named s : store.seed.seasons) if (s.months.contains(month)) season = s;
        List<Object> list = new ArrayList<>();
        for (Store.Attraction a : store.attractions) {
            if (season != null && a.status == 1 && a.seasons.contains(season.id)) {
                list.add(obj("id", String.valueOf(a.id), "name", a.name(c.lang), "images", images(a.images)));
            }
        }
        return obj("success", true, "season", season == null ? null : season.name(c.lang), "data", list);
    }

    private Object banners() {
        List<Object> list = new ArrayList<>();
        for (Store.Banner b : store.seed.banners) list.add(obj("url", b.url, "img", obj("cover", b.covers)));
        return obj("success", true, "data", obj("advertising", list));
    }

    private Object tours(Call c) {
        Map<String, Object> page = page(new ArrayList<Object>(store.seed.tours), c.page());
        page.put("success", true);
        return page;
    }

    // ---- attractions

    /** The fields of AllAttraction and NearBy.DataBean. */
    private Map<String, Object> attractionJson(Store.Attraction a, String lang) {
        Store.Named city = store.city(a.city_id);
        Store.User u = store.user(a.user);
        List<Object> types = new ArrayList<>();
        for (int id : a.place_types) {
            types.add(obj("place_type_id", id, "name", Store.find(store.seed.place_types, id).name(lang)));
        }
        List<Integer> months = new ArrayList<>();
        for (int id : a.seasons) months.addAll(Store.find(store.seed.seasons, id).months);
        Collections.sort(months);
        return obj("id", String.valueOf(a.id), "name", a.name(lang), "address", a.address,
                "description", a.description, "formatted_description", a.description,
                "latitude", String.valueOf(a.latitude), "longitude", String.valueOf(a.longitude),
                "offered_time", String.valueOf(a.offered_time),
                "start_from_first_half", a.start_from_first_half, "end_at_first_half", a.end_at_first_half,
                "famous_rate", a.famous_rate, "popular", a.famous_rate, "people_rate", likesOf(a), "status", a.status,
                "city", cityJson(city, lang),
                "user", obj("username", u.username, "first_name", u.first_name, "last_name", u.last_name,
                        "image", u.image, "images", images(u.image.isEmpty() ? Collections.<String>emptyList() : Collections.singletonList(u.image))),
                "images", images(a.images), "confirm_images", images(a.images),
                "place_types", types, "best_months", months, "closed_at", new ArrayList<>());
    }

    private int likesOf(Store.Attraction a) {
        Store.Post post = store.post(a.post_id);
        return post == null ? 0 : post.likers.size();
    }

    /** Accepted attractions; any of the ids of each filter given, and a name holding search_name. */
    private Object attractions(Call c) {
        List<Integer> cities = ints(c.query.get("cities[]"), "cities[]");
        List<Integer> provinces = ints(c.query.get("provinces[]"), "provinces[]");
        List<Integer> countries = ints(c.query.get("countries[]"), "countries[]");
        List<Integer> types = ints(c.query.get("placeTypes[]"), "placeTypes[]");
        List<Integer> passions = ints(c.query.get("passions[]"), "passions[]");
        String search = c.query("search_name");
        search = search == null ? "" : search.trim().toLowerCase();
        List<Store.Attraction> found = new ArrayList<>();
        for (Store.Attraction a : store.attractions) {
            Store.Named province = store.province(store.city(a.city_id).province_id);
            if (a.status == 1
                    && (cities.isEmpty() || cities.contains(a.city_id))
                    && (provinces.isEmpty() || provinces.contains(province.id))
                    && (countries.isEmpty() || countries.contains(province.country_id))
                    && (types.isEmpty() || !Collections.disjoint(types, a.place_types))
                    && (passions.isEmpty() || !Collections.disjoint(passions, a.passions))
                    && (search.isEmpty() || a.name.toLowerCase().contains(search)
                    || (a.name_en != null && a.name_en.toLowerCase().contains(search)))) found.add(a);
        }
        found.sort((x, y) -> x.famous_rate != y.famous_rate ? y.famous_rate - x.famous_rate : x.id - y.id);
        List<Object> list = new ArrayList<>();
        for (Store.Attraction a : found) list.add(attractionJson(a, c.lang));
        return paged(list, c.page());
    }

    /** Accepted ones to all; one under review only to its owner. */
    private Store.Attraction visible(Call c, int id) {
        Store.Attraction a = store.attraction(id);
        if (a == null || (a.status != 1 && (c.user == null || !c.user.username.equals(a.user)))) {
            throw new ApiError(404, "Attraction not found.", "No attraction has the id " + id + ".");
        }
        return a;
    }

    private Object attraction(Call c, int id) {
        Store.Attraction a = visible(c, id);
        Store.Named city = store.city(a.city_id);
        Store.Named province = store.province(city.province_id);
        Store.Named country = store.country(province.country_id);
        Store.User u = store.user(a.user);
        Map<String, Object> data = attractionJson(a, c.lang);
        data.put("city", obj("id", city.id, "name", city.name(c.lang), "province", obj("id", province.id,
                "name", province.name(c.lang), "country", obj("id", country.id, "name", country.name(c.lang)))));
        data.put("user", obj("username", u.username, "full_name", u.fullName(), "image", u.image));
        data.put("posts", obj("id", a.post_id));
        List<Object> passions = new ArrayList<>();
        for (int p : a.passions) passions.add(obj("id", p, "name", Store.find(store.seed.passions, p).name(c.lang)));
        data.put("passions", passions);
        return obj("success", true, "data", data);
    }

    private Object cityAttractions(Call c, int cityId) {
        if (store.city(cityId) == null) throw new ApiError(404, "City not found.", "No city has the id " + cityId + ".");
        List<Object> list = new ArrayList<>();
        for (Store.Attraction a : store.attractions) {
            if (a.city_id == cityId && a.status == 1) list.add(obj("id", a.id, "name", a.name(c.lang), "images", images(a.images)));
        }
        return paged(list, c.page());
    }

    /** Accepted attractions within NEARBY_KM of the point, nearest first. */
    private Object nearby(Call c) {
        double lat = decimal(c.query("latitude"), "latitude");
        double lng = decimal(c.query("longitude"), "longitude");
        List<Store.Attraction> near = new ArrayList<>();
        for (Store.Attraction a : store.attractions) {
            if (a.status == 1 && a.located() && PlanBuilder.distanceKm(lat, lng, a.latitude, a.longitude) <= NEARBY_KM) near.add(a);
        }
        near.sort((x, y) -> Double.compare(PlanBuilder.distanceKm(lat, lng, x.latitude, x.longitude),
                PlanBuilder.distanceKm(lat, lng, y.latitude, y.longitude)));
        List<Object> list = new ArrayList<>();
        for (Store.Attraction a : near) {
            Map<String, Object> o = attractionJson(a, c.lang);
            o.put("distance", Math.round(PlanBuilder.distanceKm(lat, lng, a.latitude, a.longitude) * 100) / 100.0);
            list.add(o);
        }
        return obj("success", true, "message", "", "data", list);
    }

    /** A new attraction, under review and owned by the caller, with its post. */
    private Object addAttraction(Call c) {
        Store.User u = c.needUser();
        if (c.json == null) throw new ApiError(422, "The attraction is missing.", "Send the attraction's fields as a JSON body.");
        if (text(c.json, "name") == null) throw new ApiError(422, "The name field is required.", "name");
        if (text(c.json, "city") == null) throw new ApiError(422, "The city field is required.", "city");
        Store.Attraction a = new Store.Attraction();
        a.user = u.username;
        a.status = 0;
        a.offered_time = 60;
        a.start_from_first_half = "00:00";
        a.end_at_first_half = "00:00";
        apply(a, c.json);
        a.id = store.nextId();
        store.attractions.add(a);
        a.post_id = store.addPost("Attraction", a.id, u.username, a.description, false, System.currentTimeMillis()).id;
        return obj("success", true, "message", "The attraction was saved and waits for review.",
                "data", obj("id", String.valueOf(a.id), "status", a.status));
    }

    /** JSON fields change the attraction; a multipart body adds its images[] files to it. */
    private Object updateAttraction(Call c, int id) {
        c.needUser();
        Store.Attraction a = visible(c, id);
        if (c.files != null) {
            List<String> added = new ArrayList<>();
            for (Part part : c.files) {
                if (!part.name.equals("images[]") || part.body.length == 0) continue;
                String name = "attraction-" + a.id + "-" + (a.images.size() + 1) + "-" + safeName(part.filename);
                a.images.add(name);
                added.add(name);
            }
            if (added.isEmpty()) throw new ApiError(422, "The images[] field is required.", "Send the image as a multipart images[] part.");
            return obj("success", true, "data", obj("id", String.valueOf(a.id), "images", images(added)));
        }
        if (c.json == null) throw new ApiError(422, "Nothing to change.", "Send the fields as a JSON body or images[] as multipart.");
        apply(a, c.json);
        return obj("success", true, "data", obj("id", String.valueOf(a.id), "status", a.status));
    }

    /** The AddFeildModel fields that are present (blank texts count as absent; placeTypes may not be empty). */
    private void apply(Store.Attraction a, JsonObject json) {
        if (text(json, "city") != null) {
            int city = number(text(json, "city"), "city");
            if (store.city(city) == null) throw new ApiError(422, "The selected city is invalid.", "No city has the id " + city + ".");
            a.city_id = city;
        }
        if (text(json, "name") != null) a.name = text(json, "name");
        if (text(json, "address") != null) a.address = text(json, "address");
        if (text(json, "description") != null) a.description = text(json, "description");
        if (text(json, "start_from_first_half") != null) a.start_from_first_half = text(json, "start_from_first_half");
        if (text(json, "end_at_first_half") != null) a.end_at_first_half = text(json, "end_at_first_half");
        if (text(json, "offered_time") != null) a.offered_time = number(text(json, "offered_time"), "offered_time");
        if (text(json, "latitude") != null) a.latitude = decimal(text(json, "latitude"), "latitude");
        if (text(json, "longitude") != null) a.longitude = decimal(text(json, "longitude"), "longitude");
        if (json.has("placeTypes") && json.get("placeTypes").isJsonArray()) {
            if (json.getAsJsonArray("placeTypes").size() == 0) {
                throw new ApiError(422, "The place types field is required.", "Send at least one place type id.");
            }
            List<Integer> types = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray("placeTypes")) {
                if (Store.find(store.seed.place_types, e.getAsInt()) == null) {
                    throw new ApiError(422, "The selected place type is invalid.", "No place type has the id " + e.getAsInt() + ".");
                }
                types.add(e.getAsInt());
            }
            a.place_types = types;
        }
    }

    // ---- users

    private Store.User known(String username) {
        Store.User u = store.user(username);
        if (u == null) throw new ApiError(404, "User not found.", "No user is named " + username + ".");
        return u;
    }

    private static Map<String, Object> userInfo(Store.User u) {
        if (u.bio == null && u.birth_date == null && u.gender == null) return null;
        return obj("bio", u.bio, "birth_date", u.birth_date, "gender", u.gender == null ? 0 : u.gender);
    }

    /** The account as UserRegister and UserUpdate read it. */
    private static Map<String, Object> userJson(Store.User u) {
        return obj("id", u.id, "username", u.username, "first_name", u.first_name, "last_name", u.last_name,
                "full_name", u.fullName(), "email", u.email, "phone_number", u.phone_number, "image", u.image,
                "jobs", u.jobs, "user_info", userInfo(u));
    }

    private Object profile(Call c, String username) {
        Store.User u = known(username);
        int attractions = 0;
        for (Store.Attraction a : store.attractions) if (u.username.equals(a.user) && a.status == 1) attractions++;
        return obj("success", true, "data", obj("profile", obj("id", u.id, "username", u.username,
                "first_name", u.first_name, "last_name", u.last_name, "full_name", u.fullName(), "image", u.image,
                "attractions_count", attractions, "plans_count", planPosts(c, u).size(), "jobs", u.jobs,
                "user_info", userInfo(u))));
    }

    /** All of one's own attractions; only accepted ones of others. */
    private Object userAttractions(Call c, String username) {
        Store.User u = known(username);
        boolean own = c.user == u;
        List<Object> list = new ArrayList<>();
        for (int i = store.attractions.size() - 1; i >= 0; i--) {
            Store.Attraction a = store.attractions.get(i);
            if (u.username.equals(a.user) && (own || a.status == 1)) {
                list.add(obj("id", a.id, "name", a.name(c.lang), "status", a.status, "images", images(a.images)));
            }
        }
        return obj("success", true, "data", obj("attractions", page(list, c.page())));
    }

    private List<Store.Post> planPosts(Call c, Store.User u) {
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : newestFirst()) {
            if ("Plan".equals(p.type) && u.username.equals(p.user) && (!p.isPrivate || c.user == u)) list.add(p);
        }
        return list;
    }

    private Object userPlans(Call c, String username) {
        List<Object> list = new ArrayList<>();
        for (Store.Post p : planPosts(c, known(username))) list.add(postJson(p, c));
        return obj("success", true, "data", obj("posts", page(list, c.page())));
    }

    private Object searchUsers(Call c, String q) {
        String query = q.trim().toLowerCase();
        List<Object> list = new ArrayList<>();
        for (Store.User u : store.users) {
            if (u.username.toLowerCase().contains(query) || u.fullName().toLowerCase().contains(query)) {
                list.add(obj("username", u.username, "full_name", u.fullName(), "image", u.image, "jobs", u.jobs));
            }
        }
        return obj("success", true, "data", obj("matched_users", page(list, c.page())));
    }

    /** Multipart: a new profile image. JSON (UserModel): the fields given; the phone number changes by PUT only. */
    private Object updateUser(Call c) {
        Store.User u = c.needUser();
        if (c.files != null) {
            Part image = null;
            for (Part part : c.files) if (part.name.equals("images[]") && part.body.length > 0) image = part;
            if (image == null) throw new ApiError(422, "The images[] field is required.", "Send the image as a multipart images[] part.");
            u.image = "user-" + u.username + "-" + store.nextId() + "-" + safeName(image.filename);
        } else if (c.json != null) {
            String email = text(c.json, "email");
            if (email != null && !email.equalsIgnoreCase(u.email)) {
                // A user with a phone number may leave the email empty.
                if (!email.isEmpty() || u.phone_number.isEmpty()) {
                    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(422, "The email is not valid.", email);
                    if (store.userByCredential(email) != null) throw new ApiError(422, "The email has already been taken.", email);
                }
                u.email = email;
            }
            if (text(c.json, "first_name") != null) u.first_name = text(c.json, "first_name");
            if (text(c.json, "last_name") != null) u.last_name = text(c.json, "last_name");
            if (text(c.json, "birthday") != null) u.birth_date = gregorianDate(text(c.json, "birthday"));
            if (c.json.has("gender")) u.gender = c.json.get("gender").getAsInt();
        } else {
            throw new ApiError(422, "Nothing to change.", "Send the fields as a JSON body or images[] as multipart.");
        }
        return obj("success", true, "data", obj("user", userJson(u)));
    }

    /** The app sends a birthday as a Persian date, year/month/day, and reads birth_date as a Gregorian yyyy-MM-dd. */
    private static String gregorianDate(String persian) {
        if (!persian.trim().matches("\\d{3,4}/\\d{1,2}/\\d{1,2}")) throw new ApiError(422, "The birthday is not a date.", persian);
        String[] ymd = persian.trim().split("/");
        int year = Integer.parseInt(ymd[0]), month = Integer.parseInt(ymd[1]), day = Integer.parseInt(ymd[2]);
        LocalDate date = LocalDate.of(2024, 3, 20); // 1 Farvardin 1403
        for (int y = year; y < 1403; y++) date = date.minusDays(persianLeap(y) ? 366 : 365);
        for (int y = 1403; y < year; y++) date = date.plusDays(persianLeap(y) ? 366 : 365);
        return date.plusDays((month <= 7 ? (month - 1) * 31 : 186 + (month - 7) * 30) + day - 1).toString();
    }

    /** The 33-year cycle's leap years. */
    private static boolean persianLeap(int year) {
        int r = year % 33;
        return r == 1 || r == 5 || r == 9 || r == 13 || r == 17 || r == 22 || r == 26 || r == 30;
    }

    /** Keeps the new number aside and sends it a code; logging in with it and the code makes it the user's. */
    private Object changePhone(Call c, String username) {
        Store.User u = c.needUser();
        if (!u.username.equalsIgnoreCase(username)) throw new ApiError(403, "Forbidden.", "Only " + username + " can change this phone number.");
        String phone = c.need("phoneNumber").trim();
        if (!phone.matches("\\+?[0-9]{10,13}")) throw new ApiError(422, "The phone number is not valid.", phone);
        Store.User owner = store.userByCredential(phone);
        if (owner != null && owner != u) throw new ApiError(422, "The phone number has already been taken.", phone);
        u.pendingPhone = phone;
        sendCode(u, phone);
        return "A verification code was sent to " + phone + ".";
    }

    private Object tourLeaders(Call c) {
        List<Object> list = new ArrayList<>();
        for (Store.User u : store.users) {
            if (!u.jobs.isEmpty()) list.add(obj("username", u.username, "full_name", u.fullName(), "image", u.image, "jobs", u.jobs, "bio", u.bio));
        }
        return paged(list, c.page());
    }

    private Object notifications(Call c) {
        Store.User u = c.needUser();
        List<Object> list = new ArrayList<>();
        for (int i = store.notifications.size() - 1; i >= 0; i--) {
            Store.Notification n = store.notifications.get(i);
            if (n.to.equals(u.username)) {
                list.add(obj("type", n.type, "comment", n.comment, "username", n.from, "post_id", n.post_id,
                        "noty_created", PlanBuilder.time(n.created), "user_image", store.user(n.from).image, "images", n.image));
            }
        }
        return paged(list, c.page());
    }

    // ---- social

    private List<Store.Post> newestFirst() {
        List<Store.Post> list = new ArrayList<>(store.posts);
        list.sort((x, y) -> x.created != y.created ? Long.compare(y.created, x.created) : y.id - x.id);
        return list;
    }

    private String postImage(Store.Post p) {
        for (Store.Attraction a : store.attractionsOf(p)) if (a != null && !a.images.isEmpty()) return a.images.get(0);
        return null;
    }

    /** The fields of Post and UserPlan; likes holds the caller's own like, if any. */
    private Map<String, Object> postJson(Store.Post p, Call c) {
        Store.User u = store.user(p.user);
        Map<String, Object> postable;
        if ("Attraction".equals(p.type)) {
            Store.Attraction a = store.attraction(p.postable_id);
            postable = obj("id", a.id, "name", a.name(c.lang), "formatted_description", a.description,
                    "city", obj("id", a.city_id, "name", store.city(a.city_id).name(c.lang)));
        } else {
            Store.Plan plan = store.planById(p.postable_id);
            postable = obj("id", plan.id, "uuid", plan.uuid,
                    "city", obj("id", plan.cityId, "name", store.city(plan.cityId).name(c.lang)));
        }
        int comments = 0;
        for (Store.Comment comment : store.comments) if (comment.post_id == p.id) comments++;
        List<Object> likes = new ArrayList<>();
        if (c.user != null && p.likers.contains(c.user.username)) likes.add(obj("username", c.user.username));
        return obj("id", p.id, "type", p.type, "content", p.content, "image", postImage(p), "postable_id", p.postable_id,
                "likes_count", p.likers.size(), "likes", likes, "comments_count", comments,
                "created_at", PlanBuilder.time(p.created), "postable", postable,
                "user", obj("username", u.username, "first_name", u.first_name, "last_name", u.last_name,
                        "full_name", u.fullName(), "image", u.image));
    }

    /** Shared plans and accepted attractions, newest first; filter[] keeps those with one of the place types. */
    private Object posts(Call c) {
        List<Integer> filter = ints(c.query.get("filter[]"), "filter[]");
        List<Object> list = new ArrayList<>();
        for (Store.Post p : newestFirst()) {
            List<Store.Attraction> about = store.attractionsOf(p);
            boolean shown = "Plan".equals(p.type) ? !p.isPrivate || (c.user != null && c.user.username.equals(p.user))
                    : about.get(0).status == 1;
            boolean matches = filter.isEmpty();
            for (Store.Attraction a : about) matches |= !Collections.disjoint(filter, a.place_types);
            if (shown && matches) list.add(postJson(p, c));
        }
        return obj("success", true, "data", obj("posts", page(list, c.page())));
    }

    private Store.Post knownPost(int id) {
        Store.Post p = store.post(id);
        if (p == null) throw new ApiError(404, "Post not found.", "No post has the id " + id + ".");
        return p;
    }

    private Object comments(Call c, int postId) {
        knownPost(postId);
        List<Object> list = new ArrayList<>();
        for (int i = store.comments.size() - 1; i >= 0; i--) {
            Store.Comment comment = store.comments.get(i);
            if (comment.post_id == postId) {
                Store.User u = store.user(comment.user);
                list.add(obj("id", comment.id, "content", comment.content, "created_at", PlanBuilder.time(comment.created),
                        "user", obj("username", u.username, "full_name", u.fullName(), "image", u.image)));
            }
        }
        return paged(list, c.page());
    }

    private Object addComment(Call c) {
        Store.User u = c.needUser();
        String type = c.field("commentableType");
        if (type != null && !type.equals("post")) throw new ApiError(422, "Only posts take comments.", type);
        Store.Post p = knownPost(number(c.need("commentableId"), "commentableId"));
        Store.Comment comment = new Store.Comment();
        comment.id = store.nextId();
        comment.post_id = p.id;
        comment.user = u.username;
        comment.content = c.need("content").trim();
        comment.created = System.currentTimeMillis();
        store.comments.add(comment);
        notify(p, u, "App\\Notifications\\Comment", comment.content);
        return obj("success", true, "message", "The comment was saved.",
                "data", obj("id", comment.id, "content", comment.content, "created_at", PlanBuilder.time(comment.created)));
    }

    /** Likes the post, or takes the caller's like back when there is one. */
    private Object like(Call c) {
        Store.User u = c.needUser();
        String type = c.field("likeableType");
        if (type != null && !type.equals("post")) throw new ApiError(422, "Only posts take likes.", type);
        Store.Post p = knownPost(number(c.need("likeableId"), "likeableId"));
        boolean liked = p.likers.add(u.username);
        if (liked) {
            notify(p, u, "App\\Notifications\\Like", null);
        } else {
            p.likers.remove(u.username);
            store.notifications.removeIf(n -> n.post_id == p.id && n.from.equals(u.username) && n.type.endsWith("Like"));
        }
        return obj("success", true, "data", obj("isLike", liked, "likes_count", p.likers.size()));
    }

    /** Tells the post's owner, unless the owner did it. */
    private void notify(Store.Post p, Store.User from, String type, String comment) {
        if (p.user.equals(from.username)) return;
        Store.Notification n = new Store.Notification();
        n.to = p.user;
        n.from = from.username;
        n.type = type;
        n.comment = comment;
        n.image = postImage(p);
        n.post_id = p.id;
        n.created = System.currentTimeMillis();
        store.notifications.add(n);
    }

    // ---- plans

    /** A JSON body is a ManualPlan; a form asks for an automatic plan. Either becomes the token's latest plan. */
    private Object newPlan(Call c) {
        String token = c.needToken();
        Store.Plan plan;
        if (c.json != null) {
            if (!c.json.has("attractions") || !c.json.get("attractions").isJsonArray() || c.json.getAsJsonArray("attractions").size() == 0) {
                throw new ApiError(422, "The attractions field is required.", "Send the chosen attraction ids.");
            }
            List<Store.Attraction> chosen = new ArrayList<>();
            for (JsonElement e : c.json.getAsJsonArray("attractions")) chosen.add(visible(c, e.getAsInt()));
            int days = c.json.has("duration") ? c.json.get("duration").getAsInt() : 0;
            plan = PlanBuilder.manual(store, chosen, checkDays(days), meetings(c.json));
        } else {
            int cityId = number(c.need("destination"), "destination");
            Store.Named city = store.city(cityId);
            if (city == null) throw new ApiError(422, "The selected destination is invalid.", "No city has the id " + cityId + ".");
            Calendar from = PlanBuilder.parseDay(c.need("from"));
            if (from == null) throw new ApiError(422, "The from field must be a date like 2019/04/10.", c.field("from"));
            int days = checkDays(number(c.need("duration"), "duration"));
            String speed = c.field("visitingSpeed");
            List<Integer> types = ints(c.form.get("favoritePlaceTypes[]"), "favoritePlaceTypes[]");
            plan = PlanBuilder.auto(store, city, from, days, speed == null ? 2 : number(speed, "visitingSpeed"), types);
        }
        plan.owner = c.user == null ? null : c.user.username;
        store.latestPlans.put(token, plan);
        return PlanBuilder.json(store, plan, c.lang);
    }

    private static int checkDays(int days) {
        if (days < 1 || days > PlanBuilder.MAX_DAYS) {
            throw new ApiError(422, "The duration must be 1 to " + PlanBuilder.MAX_DAYS + " days.", String.valueOf(days));
        }
        return days;
    }

    /** The meetings in ManualPlan.data, if any. */
    private static List<PlanBuilder.Meeting> meetings(JsonObject json) {
        List<PlanBuilder.Meeting> meetings = new ArrayList<>();
        if (!json.has("data") || !json.get("data").isJsonArray()) return meetings;
        for (JsonElement e : json.getAsJsonArray("data")) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            Date start = PlanBuilder.parseTime(String.valueOf(text(o, "start")));
            Date end = PlanBuilder.parseTime(String.valueOf(text(o, "end")));
            if (start == null || end == null) throw new ApiError(422, "A meeting's start and end must be times like 2019-04-10T15:00:00+0430.", o.toString());
            PlanBuilder.Meeting meeting = new PlanBuilder.Meeting();
            meeting.start = start.getTime();
            meeting.end = Math.max(end.getTime(), start.getTime());
            meeting.lat = decimal(text(o, "lat"), "lat");
            meeting.lng = decimal(text(o, "lng"), "lng");
            meetings.add(meeting);
        }
        return meetings;
    }

    private Object plan(Call c, String uuid) {
        Store.Plan plan = store.savedPlans.get(uuid);
        if (plan == null) throw new ApiError(404, "Plan not found.", "No saved plan has the id " + uuid + ".");
        return PlanBuilder.json(store, plan, c.lang);
    }

    private Store.Plan latestPlan(Call c) {
        Store.Plan plan = store.latestPlans.get(c.needToken());
        if (plan == null) throw new ApiError(404, "No plan has been built yet.", "Build one with plan/new first.");
        return plan;
    }

    /** No body: saves the latest plan. A form (postable, content, isPrivate): also shares it as the caller's post. */
    private Object savePlan(Call c) {
        if (c.form.isEmpty()) {
            String uuid = store.save(latestPlan(c));
            return obj("success", true, "data", obj("plan_uuid", uuid));
        }
        Store.User u = c.needUser();
        Store.Plan plan = latestPlan(c);
        if (plan.owner == null) plan.owner = u.username;
        String uuid = store.save(plan);
        Integer postId = null;
        if ("1".equals(c.field("postable"))) {
            Store.Post post = null;
            for (Store.Post p : store.posts) if ("Plan".equals(p.type) && p.postable_id == plan.id) post = p;
            String content = c.field("content") == null ? "" : c.field("content").trim();
            boolean isPrivate = "1".equals(c.field("isPrivate"));
            if (post == null) post = store.addPost("Plan", plan.id, u.username, content, isPrivate, System.currentTimeMillis());
            post.content = content;
            post.isPrivate = isPrivate;
            postId = post.id;
        }
        return obj("success", true, "message", "", "data", obj("plan_uuid", uuid, "post_id", postId));
    }

    // ---- helpers

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    /** [{image_url}] for image names. */
    static List<Object> images(List<String> names) {
        List<Object> list = new ArrayList<>();
        for (String name : names) list.add(obj("image_url", name));
        return list;
    }

    /** One page of the list: current_page, last_page, per_page, total and data. */
    private static Map<String, Object> page(List<Object> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PER_PAGE);
        return obj("current_page", page, "last_page", Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE),
                "per_page", PER_PAGE, "total", all.size(), "data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + PER_PAGE))));
    }

    /** As PaginationAll reads it. */
    private static Map<String, Object> paged(List<Object> all, int page) {
        return obj("success", true, "message", "", "data", page(all, page));
    }

    private static int number(String text, String name) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(422, "The " + name + " must be a whole number.", text);
        }
    }

    private static double decimal(String text, String name) {
        if (text == null) throw new ApiError(422, "The " + name + " field is required.", name);
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(422, "The " + name + " must be a number.", text);
        }
    }

    private static List<Integer> ints(List<String> values, String name) {
        List<Integer> list = new ArrayList<>();
        if (values != null) for (String v : values) if (!v.trim().isEmpty()) list.add(number(v, name));
        return list;
    }

    /** A JSON member as text, null when absent, null or blank. */
    private static String text(JsonObject json, String name) {
        JsonElement e = json.get(name);
        if (e == null || e.isJsonNull()) return null;
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.trim().isEmpty() ? null : s;
    }

    private static String safeName(String filename) {
        String name = filename == null ? "" : filename.replaceAll("[^A-Za-z0-9._-]", "");
        return name.isEmpty() ? "image.jpg" : name;
    }
}
