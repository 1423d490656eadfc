// Stands in for the app's REST back end (https://api.hiring-platform.example/): a small working
// HTTP/HTTPS server over the in-memory Store, serving the routes of the app's Retrofit interfaces.
package com.seltevex.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.Executors;
import javax.net.ssl.SSLContext;

/**
 * Start with {@link #start(Path, int, SSLContext)} (TLS when a context is given) or from the
 * command line: {@code StubServer <seed.json> <port> [--tls <dir> <host>...]}.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RND = new SecureRandom();

    final Store store;
    private final HttpServer server;
    private final boolean tls;
    private final Actions actions;

    private StubServer(Store store, HttpServer server, boolean tls) {
        this.store = store;
        this.server = server;
        this.tls = tls;
        this.actions = new Actions(this);
    }

    /**
     * Loads the seed and starts serving on port (port 0 picks a free one) of the loopback address
     * that the app's host name points at (jdk.net.hosts.file), else 127.0.0.1.
     */
    public static StubServer start(Path seedJson, int port, SSLContext sslOrNull) throws IOException {
        Store store = Store.load(seedJson);
        InetAddress host;
        try {
            host = InetAddress.getByName(SelfSignedCert.APP_HOSTS.get(0));
        } catch (UnknownHostException e) {
            host = InetAddress.getLoopbackAddress();
        }
        InetSocketAddress addr = new InetSocketAddress(host.isLoopbackAddress() ? host : InetAddress.getLoopbackAddress(), port);
        HttpServer http;
        if (sslOrNull != null) {
            // The JDK's TLS classes settle their algorithms once: do it now, before a test host in
            // this JVM (Robolectric) puts its own security providers first.
            sslOrNull.createSSLEngine();
            HttpsServer https = HttpsServer.create(addr, 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslOrNull));
            http = https;
        } else {
            http = HttpServer.create(addr, 50);
        }
        StubServer s = new StubServer(store, http, sslOrNull != null);
        http.createContext("/", s::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return s;
    }

    public void stop() { server.stop(0); }

    public int port() { return server.getAddress().getPort(); }

    /** e.g. https://127.0.0.1:8443/ */
    public String baseUrl() { return (tls ? "https" : "http") + "://127.0.0.1:" + port() + "/"; }

    // ---- test hooks ----

    /** Moves the server's clock forward, so tokens and dates age. */
    public synchronized void advanceClock(Duration d) { store.advanceClock(d); }
    /** Makes every access token expired (refresh tokens stay valid). */
    public synchronized void expireAccessTokens() { store.tokens.access.values().forEach(v -> v[1] = Instant.EPOCH); }
    /** Drops every refresh token, so the next refresh is refused. */
    public synchronized void revokeRefreshTokens() { store.tokens.refresh.clear(); }
    /** The role (x-current-role, else the user's stored one) of the latest signed-in request. */
    public String lastRole() { return lastRole; }
    private volatile String lastRole;
    /** Sets how many records a list page holds when the request names no page size. */
    public synchronized void setPageSize(int n) { store.config.addProperty("page_size", n); }
    /** Deletes a stored record; false if there was none. */
    public synchronized boolean delete(String collection, long id) { return store.delete(collection, id); }
    /** A copy of the stored records of a collection, as served (no expands). */
    public synchronized List<JsonObject> records(String collection) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.all(collection)) out.add(store.view(collection, o, Collections.emptyList()));
        return out;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: StubServer <seed.json> <port> [--tls <keystore-dir> <host>...]");
            System.exit(2);
        }
        SSLContext ssl = null;
        if (args.length > 3 && args[2].equals("--tls")) {
            List<String> hosts = new ArrayList<>(Arrays.asList(args).subList(4, args.length));
            if (hosts.isEmpty()) hosts = SelfSignedCert.APP_HOSTS;
            ssl = SelfSignedCert.create(Paths.get(args[3]), hosts).sslContext;
        }
        StubServer s = start(Paths.get(args[0]), Integer.parseInt(args[1]), ssl);
        System.out.println("stub server on " + s.baseUrl());
    }

    // ---- request plumbing ----

    /** An error answered as JSON: {name, message, code, status} or a 422 list. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonElement body;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
            JsonObject o = new JsonObject();
            o.addProperty("name", status == 401 ? "Unauthorized" : status == 403 ? "Forbidden" : status == 404 ? "Not Found" : "Bad Request");
            o.addProperty("message", message);
            o.addProperty("code", 0);
            o.addProperty("status", status);
            this.body = o;
        }

        ApiError(String field, String message) {
            super(message);
            this.status = 422;
            JsonArray a = new JsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("field", field);
            o.addProperty("message", message);
            a.add(o);
            this.body = a;
        }
    }

    /** One request: its parts, the signed-in user and role once checked. */
    static final class Req {
        String method, path, host, scheme;
        String[] seg;
        Map<String, List<String>> query = new LinkedHashMap<>();
        Headers headers;
        byte[] body;
        JsonObject user;
        String role;
        JsonObject respHeaders = new JsonObject();

        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
        JsonObject json() {
            if (body == null || body.length == 0) return new JsonObject();
            String ct = headers.getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8);
            if (ct != null && ct.contains("x-www-form-urlencoded")) {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, List<String>> e : parseQuery(text).entrySet()) o.addProperty(e.getKey(), e.getValue().get(0));
                return o;
            }
            try {
                JsonElement e = JsonParser.parseString(text);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException ex) {
                throw new ApiError(400, "Body is not JSON.");
            }
        }
        /** Absolute URL on the host the client used. */
        String abs(String path) { return scheme + "://" + host + path; }
    }

    static Map<String, List<String>> parseQuery(String q) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        int status = 200;
        JsonElement out;
        try {
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.headers = ex.getRequestHeaders();
            r.scheme = tls ? "https" : "http";
            r.host = Optional.ofNullable(r.headers.getFirst("Host")).orElse("127.0.0.1:" + port());
            r.path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            r.seg = r.path.isEmpty() ? new String[0] : r.path.split("/");
            for (int i = 0; i < r.seg.length; i++) r.seg[i] = URLDecoder.decode(r.seg[i], StandardCharsets.UTF_8);
            r.query = parseQuery(ex.getRequestURI().getRawQuery());
            r.body = readAll(ex.getRequestBody());
            if (r.seg.length >= 2 && r.seg[0].equals("files")) { serveFile(ex, r); return; }
            synchronized (this) {
                store.base = r.abs("");
                out = route(r);
            }
            if (r.method.equals("POST") && out != null && !r.path.startsWith("oauth2") && !r.path.startsWith("aad")
                    && !r.path.startsWith("user/") && !r.path.startsWith("actions") && !r.path.startsWith("api/")
                    && !r.path.endsWith("logout") && !r.path.endsWith("remind")) status = 201;
        } catch (ApiError e) {
            status = e.status;
            out = e.body;
        } catch (RuntimeException e) {
            status = 500;
            out = new ApiError(500, String.valueOf(e)).body;
            e.printStackTrace();
        }
        byte[] bytes = out == null ? new byte[0] : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        if (System.getProperty("stub.log") != null) System.out.println("stub: " + r.method + " " + ex.getRequestURI() + " -> " + status);
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", "application/json; charset=UTF-8");
        for (Map.Entry<String, JsonElement> e : r.respHeaders.entrySet()) h.set(e.getKey(), e.getValue().getAsString());
        if (status == 401) h.set("WWW-Authenticate", "Bearer realm=\"api\"");
        if (bytes.length == 0) status = status == 200 || status == 201 ? 204 : status;
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        in.transferTo(bo);
        return bo.toByteArray();
    }

    /** GET files/{id}/{name}: the stored bytes of an uploaded or seeded file. */
    private void serveFile(HttpExchange ex, Req r) throws IOException {
        byte[] bytes;
        String name;
        synchronized (this) {
            long id = Long.parseLong(r.seg[1]);
            bytes = store.blobs.get(id);
            JsonObject f = store.get("file", id);
            name = f == null ? "file" : Optional.ofNullable(Store.str(f, "originalName")).orElse("file");
        }
        if (bytes == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String ct = ext.equals("pdf") ? "application/pdf" : ext.equals("mp4") ? "video/mp4" : ext.equals("png") ? "image/png"
                : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : ext.equals("txt") ? "text/plain" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", ct);
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }

    // ---- routing ----

    private JsonElement route(Req r) {
        String p = r.path;
        String m = r.method;
        // routes open without a token
        if (m.equals("POST") && p.equals("oauth2/token")) return Auth.token(this, r);
        if (m.equals("POST") && p.equals("aad/all-tenant")) return Auth.allTenant(this, r);
        if (m.equals("POST") && p.equals("user/activate")) return Auth.activate(this, r);
        if (m.equals("POST") && p.equals("user/reset-password/request")) return Auth.resetRequest(this, r);
        if (m.equals("POST") && p.equals("user/reset-password/change")) return Auth.resetChange(this, r);

        authenticate(r);
        if (p.equals("me") || p.equals("user/me")) {
            if (m.equals("GET")) return meView(r);
            if (m.equals("PUT") || m.equals("POST")) return Auth.updateMe(this, r);
        }
        if (m.equals("POST") && p.equals("user/me/update-password")) return Auth.changePassword(this, r);
        if (m.equals("GET") && (p.equals("user/me/permission") || p.equals("models/me/permission"))) return permissions(r);
        if (m.equals("GET") && p.equals("user/me/calendar")) return calendar(r);
        if (m.equals("GET") && r.seg.length == 3 && p.startsWith("user/organization/")) return organization(r, r.seg[2]);
        if (m.equals("GET") && r.seg.length == 2 && r.seg[0].equals("user")) return userById(r, r.seg[1]);
        if (m.equals("POST") && p.equals("models/user/logout")) return Auth.logout(this, r);
        if (m.equals("GET") && p.equals("dashboard/count")) return Dashboard.counts(this, r);
        if (p.equals("settings") && m.equals("GET")) return list(r, "settings");
        if (p.equals("settings_data")) return m.equals("GET") ? settingsData(r) : saveSettingData(r);
        if (m.equals("GET") && r.seg.length >= 1 && r.seg[0].equals("status")) return statuses(r);
        if (m.equals("POST") && p.equals("api/mobile/live/join")) return actions.join(r);
        if (m.equals("POST") && r.seg.length == 2 && r.seg[0].equals("actions")) return actions.run(r.seg[1], r);
        if (m.equals("POST") && p.equals("models/file")) return Uploads.uploadMultipart(this, r);
        if (m.equals("POST") && p.equals("models/file-upload")) return Uploads.uploadBase64(this, r);
        if (m.equals("POST") && r.seg.length == 4 && p.startsWith("models/panel-candidate/") && r.seg[3].equals("remind"))
            return actions.remindPanelCandidate(r, r.seg[2]);
        if (m.equals("GET") && p.equals("models/account-settings")) return list(r, "account-settings");
        if (r.seg.length >= 2 && r.seg[0].equals("models")) return models(r);
        throw new ApiError(404, "Page not found.");
    }

    private JsonElement models(Req r) {
        String c = r.seg[1];
        String m = r.method;
        if (r.seg.length == 2) {
            if (m.equals("GET")) return list(r, c);
            if (m.equals("POST")) return create(r, c);
        } else if (r.seg.length == 3) {
            String id = r.seg[2];
            if (m.equals("GET")) return one(r, c, id);
            if (m.equals("PUT") || m.equals("PATCH")) return updateModel(r, c, id);
            if (m.equals("DELETE")) {
                JsonObject rec = find(r, c, id);
                store.delete(c, Store.lng(rec, "id"));
                if (c.equals("candidate-file-attachment")) store.blobs.remove(Store.lng(rec, "file_id"));
                return null;
            }
        }
        throw new ApiError(405, "Method not allowed.");
    }

    // ---- auth ----

    void authenticate(Req r) {
        String h = r.headers.getFirst("Authorization");
        String token = null;
        if (r.headers.get("Authorization") != null)
            for (String v : r.headers.get("Authorization")) if (v.startsWith("Bearer ")) token = v.substring(7).trim();
        if (token == null && r.q("t") != null) token = r.q("t");
        if (token == null || token.isEmpty()) throw new ApiError(401, "Your request was made with invalid credentials.");
        Object[] t = store.tokens.access.get(token);
        if (t == null) throw new ApiError(401, "Your request was made with invalid credentials.");
        if (((Instant) t[1]).isBefore(store.now())) throw new ApiError(401, "The access token provided has expired.");
        r.user = store.get("user", (long) t[0]);
        if (r.user == null) throw new ApiError(401, "Unknown user.");
        List<String> roles = roles(r.user);
        String asked = r.headers.getFirst("x-current-role");
        if (asked != null && !asked.isEmpty() && !roles.contains(asked))
            throw new ApiError(403, "You are not allowed to act as " + asked + ".");
        r.role = asked != null && !asked.isEmpty() ? asked
                : Optional.ofNullable(Store.str(r.user, "current_role")).orElse(roles.isEmpty() ? null : roles.get(0));
        r.respHeaders.addProperty("x-current-role", String.valueOf(r.role));
        lastRole = r.role;
    }

    static List<String> roles(JsonObject user) {
        List<String> out = new ArrayList<>();
        if (user.has("roles") && user.get("roles").isJsonArray()) for (JsonElement e : user.getAsJsonArray("roles")) out.add(e.getAsString());
        return out;
    }

    boolean isEvaluator(Req r) { return "Evaluator".equals(r.role); }
    long me(Req r) { return Store.lng(r.user, "id"); }
    Long orgOf(Req r) { return Store.lng(r.user, "organization_id"); }

    static String randomToken() {
        byte[] b = new byte[20];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Issues an access/refresh pair for a user: the OAuth2Success shape. */
    JsonObject issueTokens(long userId) {
        String access = randomToken(), refresh = randomToken();
        long ttl = store.tokenTtl();
        store.tokens.put(access, refresh, userId, store.now().plusSeconds(ttl));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("expires_in", ttl);
        o.addProperty("token_type", "Bearer");
        o.addProperty("scope", "");
        o.addProperty("refresh_token", refresh);
        return o;
    }

    JsonObject meView(Req r) {
        JsonObject u = store.view("user", r.user, Collections.singletonList("organization"));
        u.addProperty("current_role", r.role);
        if (r.user.has("reset_token")) u.add("password_reset_token", r.user.get("reset_token"));
        return u;
    }

    // ---- users, orgs, permissions ----

    private JsonElement permissions(Req r) {
        String type = r.q("type") == null ? "2" : r.q("type");
        JsonArray a = new JsonArray();
        for (JsonObject p : store.where("permission", o -> Objects.equals(Store.lng(o, "user_id"), me(r)) && type.equals(Store.str(o, "type"))))
            a.add(store.view("permission", p, Collections.emptyList()));
        int size = r.q("pageSize") == null ? 100 : Integer.parseInt(r.q("pageSize"));
        while (a.size() > size) a.remove(a.size() - 1);
        return a;
    }

    private JsonElement organization(Req r, String id) {
        JsonObject o = store.get("organization", new JsonPrimitive(id));
        if (o == null) throw new ApiError(404, "Organization not found.");
        if (!Objects.equals(Store.lng(o, "id"), orgOf(r))) throw new ApiError(403, "You are not a member of this organization.");
        return store.view("organization", o, Collections.emptyList());
    }

    private JsonElement userById(Req r, String id) {
        JsonObject u = store.get("user", new JsonPrimitive(id));
        if (u == null || !Objects.equals(Store.lng(u, "organization_id"), orgOf(r))) throw new ApiError(404, "User not found.");
        return store.view("user", u, Collections.singletonList("organization"));
    }

    /** The signed-in user's calendar: one entry per live session they attend. */
    private JsonElement calendar(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject att : store.where("live-attendee", "user_id", me(r))) {
            JsonObject s = store.get("live-session", att.get("live_session_id"));
            if (s == null) continue;
            Instant from = Store.parseTime(r.q("from")), to = Store.parseTime(r.q("to"));
            Instant st = Store.parseTime(Store.str(s, "starts_at"));
            if (st != null && ((from != null && st.isBefore(from)) || (to != null && st.isAfter(to)))) continue;
            JsonObject e = new JsonObject();
            e.add("id", s.get("id"));
            e.addProperty("type", "live-session");
            e.add("event", s.get("name"));
            e.add("from", s.get("starts_at"));
            e.add("to", s.get("ends_at"));
            e.addProperty("user_id", me(r));
            JsonObject self = new JsonObject(), links = new JsonObject();
            self.addProperty("href", "/models/live-session/" + Store.str(s, "id"));
            links.add("self", self);
            e.add("_links", links);
            a.add(e);
        }
        return a;
    }

    // ---- settings and statuses ----

    private JsonElement settingsData(Req r) {
        JsonArray a = new JsonArray();
        String sid = r.q("settings_id");
        for (JsonObject d : store.where("settings-data", o -> Objects.equals(Store.lng(o, "user_id"), me(r))
                && (sid == null || sid.equals(Store.str(o, "settings_id")))))
            a.add(store.view("settings-data", d, Collections.emptyList()));
        return a;
    }

    private JsonElement saveSettingData(Req r) {
        JsonObject b = r.json();
        Long sid = Store.lng(b, "settings_id");
        if (sid == null || store.get("settings", sid) == null) throw new ApiError("settings_id", "Settings ID is invalid.");
        JsonObject existing = store.first("settings-data", o -> Objects.equals(Store.lng(o, "user_id"), me(r)) && Objects.equals(Store.lng(o, "settings_id"), sid));
        b.addProperty("user_id", me(r));
        JsonObject saved = existing == null ? store.insert("settings-data", b) : store.update("settings-data", Store.lng(existing, "id"), b);
        return store.view("settings-data", saved, Collections.emptyList());
    }

    private JsonElement statuses(Req r) {
        if (r.seg.length == 2) {
            JsonObject s = store.get("status", new JsonPrimitive(r.seg[1]));
            if (s == null) throw new ApiError(404, "Status not found.");
            return store.view("status", s, Collections.emptyList());
        }
        return list(r, "status");
    }

    // ---- generic models ----

    /** Records of a collection visible to this user and role (organisation, then evaluator scope). */
    List<JsonObject> visible(Req r, String c) {
        Long org = orgOf(r);
        List<JsonObject> list = store.where(c, o -> org == null || ownedBy(o, org));
        if (!isEvaluator(r)) return list;
        long me = me(r);
        Set<Long> myPanels = new HashSet<>();
        for (JsonObject p : store.where("panel", "user_id", me)) myPanels.add(Store.lng(p, "id"));
        Set<Long> myAcs = new HashSet<>();
        for (JsonObject pc : store.all("panel-candidate")) if (myPanels.contains(Store.lng(pc, "panel_id"))) myAcs.add(Store.lng(pc, "assessment_candidate_id"));
        switch (c) {
            case "panel-candidate": list.removeIf(pc -> !myPanels.contains(Store.lng(pc, "panel_id"))); break;
            case "assessment-candidate": list.removeIf(ac -> !myAcs.contains(Store.lng(ac, "id"))); break;
            case "candidate": {
                Set<Long> cands = new HashSet<>();
                for (Long ac : myAcs) cands.add(Store.lng(store.get("assessment-candidate", ac), "candidate_id"));
                list.removeIf(cd -> !cands.contains(Store.lng(cd, "id")));
                break;
            }
            case "live-session": {
                Set<Long> sessions = new HashSet<>();
                for (JsonObject a : store.where("live-attendee", "user_id", me)) sessions.add(Store.lng(a, "live_session_id"));
                list.removeIf(s -> !sessions.contains(Store.lng(s, "id")));
                break;
            }
            default:
        }
        return list;
    }

    /** A record belongs to its organisation_id, else to that of the assessment or candidate it points at (invitations). */
    private boolean ownedBy(JsonObject o, Long org) {
        if (o.has("organization_id")) return org.equals(Store.lng(o, "organization_id"));
        for (String parent : new String[]{"assessment", "candidate"}) {
            JsonObject p = Store.lng(o, parent + "_id") == null ? null : store.get(parent, Store.lng(o, parent + "_id"));
            if (p != null && p.has("organization_id")) return org.equals(Store.lng(p, "organization_id"));
        }
        return true;
    }

    static List<String> expandOf(Req r) {
        List<String> out = new ArrayList<>();
        List<String> vals = r.query.get("expand");
        if (vals != null) for (String v : vals) for (String x : v.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    JsonArray list(Req r, String c) {
        List<JsonObject> list = visible(r, c);
        for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
            String k = e.getKey();
            if (Store.RESERVED.contains(k)) continue;
            String field = k.endsWith("[]") ? k.substring(0, k.length() - 2) : k;
            if (field.equals("ids")) field = "id";
            else if (field.endsWith("_ids")) field = field.substring(0, field.length() - 1);
            if (c.equals("assessment-section") && field.equals("section_type_id")) field = "section.section_type_id";
            List<String> vals = new ArrayList<>();
            for (String v : e.getValue()) vals.addAll(Arrays.asList(v.split(",")));
            if (field.equals("mine")) { final long me = me(r); list.removeIf(o -> !Objects.equals(Store.lng(store.toOne(c, o, "panel") == null ? o : store.toOne(c, o, "panel"), "user_id"), me)); continue; }
            if (!store.knowsField(c, field)) continue;
            final String f = field;
            list.removeIf(o -> !store.matches(c, o, f, vals));
        }
        Dashboard.classify(this, r, c, list);
        String s = r.q("s");
        if (s != null && !s.trim().isEmpty()) {
            String needle = s.trim().toLowerCase(Locale.ROOT);
            list.removeIf(o -> !store.searchText(c, o).contains(needle));
        }
        Store.sort(list, r.q("sort") != null ? r.q("sort") : Store.defaultSort(c));
        int per = firstInt(r, store.defaultPageSize(), "per-page", "per_page", "pageSize");
        per = Math.max(1, Math.min(per, 200));
        int total = list.size();
        int pages = Math.max(1, (total + per - 1) / per);
        int page = Math.max(1, firstInt(r, 1, "page"));
        r.respHeaders.addProperty("X-Pagination-Total-Count", String.valueOf(total));
        r.respHeaders.addProperty("X-Pagination-Page-Count", String.valueOf(pages));
        r.respHeaders.addProperty("X-Pagination-Current-Page", String.valueOf(page));
        r.respHeaders.addProperty("X-Pagination-Per-Page", String.valueOf(per));
        JsonArray a = new JsonArray();
        List<String> expand = expandOf(r);
        for (int i = (page - 1) * per; i < Math.min(total, page * per); i++) a.add(store.view(c, list.get(i), expand));
        return a;
    }

    static int firstInt(Req r, int def, String... keys) {
        for (String k : keys) if (r.q(k) != null) try { return Integer.parseInt(r.q(k)); } catch (NumberFormatException ignored) { }
        return def;
    }

    /** Finds a visible record by id (or, for live attendees, by their join code). */
    JsonObject find(Req r, String c, String id) {
        for (JsonObject o : visible(r, c)) {
            if (id.equals(Store.str(o, "id"))) return o;
            if (!id.matches("\\d+") && (id.equals(Store.str(o, "c")) || id.equals(Store.str(o, "passcode")) || id.equals(Store.str(o, "external_id")))) return o;
        }
        throw new ApiError(404, "Object not found: " + id);
    }

    private JsonElement one(Req r, String c, String id) {
        return store.view(c, find(r, c, id), expandOf(r));
    }

    private JsonElement create(Req r, String c) {
        JsonObject b = r.json();
        Validation.check(this, r, c, b, null);
        if (!b.has("organization_id") && orgOf(r) != null && Arrays.asList("candidate", "assessment", "panel").contains(c))
            b.addProperty("organization_id", orgOf(r));
        if (!b.has("created_by")) b.addProperty("created_by", me(r));
        if (c.equals("candidate") && !b.has("status_id")) b.addProperty("status_id", 25);
        JsonObject saved = store.insert(c, stripEmbedded(b));
        // an attached file is the candidate's, as the seed's are: the candidate's resume link (file?candidate_id=) finds it
        if (c.equals("candidate-file-attachment")) store.get("file", saved.get("file_id")).add("candidate_id", saved.get("candidate_id"));
        return store.view(c, saved, expandOf(r));
    }

    private JsonElement updateModel(Req r, String c, String id) {
        JsonObject rec = find(r, c, id);
        JsonObject b = r.json();
        Validation.check(this, r, c, b, rec);
        b.addProperty("updated_by", me(r));
        JsonObject saved = store.update(c, Store.lng(rec, "id"), stripEmbedded(b));
        return store.view(c, saved, expandOf(r));
    }

    /** Drops embedded objects and nulls-for-computed a client echoes back (they are not stored). */
    static JsonObject stripEmbedded(JsonObject b) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (e.getKey().equals("_links") || e.getValue().isJsonObject()) continue;
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }
}
