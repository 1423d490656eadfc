// Stands in for the app's REST back end: the in-memory store behind StubServer (collections of
// models loaded from a JSON seed, relations, expands, links, filters, search, paging, tokens).
package com.seltevex.stubserver;

import com.google.gson.*;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;

/**
 * Holds every collection as id-keyed JSON records in the shape the app's pojos read
 * (snake_case fields as in their @SerializedName). Relations are found by naming convention:
 * a record's field {@code <name>_id} points into collection {@code <name>} (kebab case), and a
 * plural camel name such as {@code liveAttendees} lists the records of {@code live-attendee}
 * whose {@code live_session_id} is this record's id. Not thread safe: StubServer serialises calls.
 */
public final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss'+00'");
    /** Fields kept in the store but never served. */
    static final Set<String> HIDDEN = new HashSet<>(Arrays.asList("password", "activation_token", "reset_token"));
    /** Query parameters that are not field filters. */
    static final Set<String> RESERVED = new HashSet<>(Arrays.asList("page", "per-page", "per_page", "pageSize",
            "s", "expand", "sort", "fields", "t", "type_filter", "isPending", "isPendingInvite", "isPendingEval",
            "isRecentEval", "isUnassigned", "tries", "total", "success", "deviceType", "appVersion", "v"));

    final Map<String, LinkedHashMap<Long, JsonObject>> data = new LinkedHashMap<>();
    final Map<String, Long> nextIds = new HashMap<>();
    final JsonObject config;
    final Map<Long, byte[]> blobs = new HashMap<>();
    final Tokens tokens = new Tokens();
    private Duration clockOffset = Duration.ZERO;
    /** Scheme and host of the request being served, for absolute file URLs. */
    String base = "";

    Store(JsonObject seed) {
        this.config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
        JsonObject models = seed.has("models") ? seed.getAsJsonObject("models") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : models.entrySet()) {
            writable(e.getKey());
            for (JsonElement el : e.getValue().getAsJsonArray()) insertRaw(e.getKey(), (JsonObject) relative(el.deepCopy()));
        }
        if (seed.has("files")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet())
                blobs.put(Long.parseLong(e.getKey()), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        if (seed.has("tokens")) {
            for (JsonElement el : seed.getAsJsonArray("tokens")) {
                JsonObject t = el.getAsJsonObject();
                tokens.put(str(t, "access_token"), str(t, "refresh_token"), t.get("user_id").getAsLong(),
                        now().plusSeconds(t.has("expires_in") ? t.get("expires_in").getAsLong() : tokenTtl()));
            }
        }
    }

    /** Replaces seed strings "@now", "@now+2d", "@now-3h", "@now+30m" by that time (yyyy-MM-dd HH:mm:ss+00). */
    private JsonElement relative(JsonElement e) {
        if (e.isJsonObject()) { for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(relative(x.getValue())); return e; }
        if (e.isJsonArray()) { JsonArray a = e.getAsJsonArray(); for (int i = 0; i < a.size(); i++) a.set(i, relative(a.get(i))); return e; }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("@now(?:([+-]\\d+)([dhm]))?").matcher(e.getAsString());
            if (m.matches()) {
                Instant t = now();
                if (m.group(1) != null) {
                    long n = Long.parseLong(m.group(1));
                    t = t.plus(Duration.ofMinutes(m.group(2).equals("d") ? n * 1440 : m.group(2).equals("h") ? n * 60 : n));
                }
                return new JsonPrimitive(fmt(t));
            }
        }
        return e;
    }

    static Store load(Path seedJson) throws IOException {
        String text = new String(Files.readAllBytes(seedJson), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    // ---- clock and config ----

    Instant now() { return Instant.now().plus(clockOffset); }
    String nowText() { return fmt(now()); }
    void advanceClock(Duration d) { clockOffset = clockOffset.plus(d); }
    static String fmt(Instant i) { return TS.format(i.atOffset(ZoneOffset.UTC)); }
    long tokenTtl() { return config.has("token_ttl_seconds") ? config.get("token_ttl_seconds").getAsLong() : 3600; }
    int defaultPageSize() { return config.has("page_size") ? config.get("page_size").getAsInt() : 20; }
    String cfg(String key, String def) { return config.has(key) ? config.get(key).getAsString() : def; }

    /** Reads a date the app or the seed sent: epoch seconds or millis, ISO, or "yyyy-MM-dd HH:mm:ss+00". */
    static Instant parseTime(String s) {
        if (s == null || s.isEmpty()) return null;
        s = s.trim();
        try {
            if (s.matches("-?\\d+")) {
                long v = Long.parseLong(s);
                return v > 100_000_000_000L ? Instant.ofEpochMilli(v) : Instant.ofEpochSecond(v);
            }
            if (s.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant();
            String t = s.replace(' ', 'T');
            if (t.matches(".*[+-]\\d{2}$")) t = t + ":00";
            if (t.matches(".*[+-]\\d{4}$")) t = t.substring(0, t.length() - 2) + ":" + t.substring(t.length() - 2);
            if (t.endsWith("Z") || t.matches(".*[+-]\\d{2}:\\d{2}$")) return OffsetDateTime.parse(t).toInstant();
            return LocalDateTime.parse(t).toInstant(ZoneOffset.UTC);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Normalises a client date to the store's "yyyy-MM-dd HH:mm:ss+00" form (null if unreadable). */
    static String normTime(String s) {
        Instant i = parseTime(s);
        return i == null ? null : fmt(i);
    }

    // ---- raw access ----

    /** A collection for reading (an unknown name reads as empty and is not created). */
    LinkedHashMap<Long, JsonObject> coll(String name) { return data.getOrDefault(name, new LinkedHashMap<>()); }
    private LinkedHashMap<Long, JsonObject> writable(String name) { return data.computeIfAbsent(name, k -> new LinkedHashMap<>()); }
    boolean hasColl(String name) { return data.containsKey(name); }
    JsonObject get(String c, long id) { return coll(c).get(id); }
    JsonObject get(String c, JsonElement id) {
        Long l = asLong(id);
        return l == null ? null : get(c, l);
    }
    List<JsonObject> all(String c) { return new ArrayList<>(coll(c).values()); }
    List<JsonObject> where(String c, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : coll(c).values()) if (p.test(o)) out.add(o);
        return out;
    }
    List<JsonObject> where(String c, String field, Object value) {
        String v = String.valueOf(value);
        return where(c, o -> v.equals(str(o, field)));
    }
    JsonObject first(String c, Predicate<JsonObject> p) {
        for (JsonObject o : coll(c).values()) if (p.test(o)) return o;
        return null;
    }

    private void insertRaw(String c, JsonObject o) {
        long id;
        if (o.has("id") && asLong(o.get("id")) != null) id = asLong(o.get("id"));
        else { id = nextId(c); o.addProperty("id", id); }
        writable(c).put(id, o);
        nextIds.put(c, Math.max(nextIds.getOrDefault(c, 1L), id + 1));
    }

    long nextId(String c) {
        long id = nextIds.getOrDefault(c, 1L);
        nextIds.put(c, id + 1);
        return id;
    }

    /** Adds a record with a fresh id and timestamps; returns it. */
    JsonObject insert(String c, JsonObject o) {
        o.remove("id");
        o.remove("_links");
        long id = nextId(c);
        o.addProperty("id", id);
        String now = nowText();
        if (!o.has("created_at") || o.get("created_at").isJsonNull()) o.addProperty("created_at", now);
        o.addProperty("updated_at", now);
        writable(c).put(id, o);
        return o;
    }

    /** Copies the patch's fields (but id, _links and computed names) onto the stored record. */
    JsonObject update(String c, long id, JsonObject patch) {
        JsonObject o = get(c, id);
        if (o == null) return null;
        for (Map.Entry<String, JsonElement> e : patch.entrySet()) {
            String k = e.getKey();
            if (k.equals("id") || k.equals("_links") || k.equals("created_at")) continue;
            if (e.getValue().isJsonObject() || (e.getValue().isJsonArray() && !o.has(k))) continue; // embedded relations
            o.add(k, e.getValue());
        }
        o.addProperty("updated_at", nowText());
        return o;
    }

    boolean delete(String c, long id) { return data.containsKey(c) && data.get(c).remove(id) != null; }

    // ---- helpers ----

    static Long asLong(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        try {
            return e.getAsJsonPrimitive().isNumber() ? e.getAsLong() : Long.valueOf(e.getAsString().trim());
        } catch (RuntimeException ex) {
            return null;
        }
    }
    static Long lng(JsonObject o, String f) { return o == null ? null : asLong(o.get(f)); }
    static String str(JsonObject o, String f) {
        if (o == null) return null;
        JsonElement e = o.get(f);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
            }
            return p.getAsString();
        }
        return e.toString();
    }
    static String kebab(String camel) {
        return camel.replaceAll("([a-z0-9])([A-Z])", "$1-$2").replace('_', '-').toLowerCase(Locale.ROOT);
    }
    static String snake(String name) { return kebab(name).replace('-', '_'); }
    static String singular(String plural) {
        if (plural.endsWith("ies")) return plural.substring(0, plural.length() - 3) + "y";
        if (plural.endsWith("ses")) return plural.substring(0, plural.length() - 2);
        if (plural.endsWith("s")) return plural.substring(0, plural.length() - 1);
        return plural;
    }

    // ---- statuses ----

    /** The status record of a type with the given sort key. */
    JsonObject statusBySortKey(int type, int sortKey) {
        return first("status", s -> Objects.equals(lng(s, "type"), (long) type) && Objects.equals(lng(s, "sort_key"), (long) sortKey));
    }
    long statusId(int type, int sortKey) {
        JsonObject s = statusBySortKey(type, sortKey);
        if (s == null) throw new IllegalStateException("seed has no status of type " + type + " with sort_key " + sortKey);
        return lng(s, "id");
    }
    /** Sort key of a record's status_id (0 when unknown). */
    int sortKeyOf(JsonObject rec) {
        JsonObject s = get("status", rec.get("status_id"));
        Long k = lng(s, "sort_key");
        return k == null ? 0 : k.intValue();
    }

    // ---- relations ----

    /** Resolves a to-one relation: {@code <name>_id} here, or through the ASSC / AC this record belongs to. */
    JsonObject toOne(String c, JsonObject rec, String name) {
        String base = snake(name);
        String[][] aliases = {{"ownedBy", "owned_by", "user"}, {"owned_by", "owned_by", "user"}, {"master_section", "section_id", "section"},
                {"hostedBy", "hosted_by", "user"}, {"evaluatedBy", "evaluated_by", "user"}, {"invitedBy", "invited_by", "user"},
                {"addedBy", "added_by", "user"}};
        for (String[] a : aliases) if (a[0].equals(name)) return rec.has(a[1]) ? get(a[2], rec.get(a[1])) : null;
        // an invitation's "section" is its assessment section, which brings its section along (master_section is the section)
        if (c.equals("assessment-section-candidate") && name.equals("section")) return get("assessment-section", rec.get("assessment_section_id"));
        String target = kebab(base);
        if (rec.has(base + "_id") && hasColl(target)) return get(target, rec.get(base + "_id"));
        if (!hasColl(target)) return null;
        if (rec.has("assessment_section_candidate_id") && !c.equals("assessment-section-candidate")) {
            JsonObject assc = get("assessment-section-candidate", rec.get("assessment_section_candidate_id"));
            if (assc != null) return toOne("assessment-section-candidate", assc, name);
        }
        if (rec.has("assessment_candidate_id") && !c.equals("assessment-candidate")) {
            JsonObject ac = get("assessment-candidate", rec.get("assessment_candidate_id"));
            if (ac != null) return toOne("assessment-candidate", ac, name);
        }
        return null;
    }

    /** Resolves a to-many relation by the plural name the pojos use. */
    List<JsonObject> toMany(String c, JsonObject rec, String name) {
        long id = lng(rec, "id");
        if (c.equals("panel-candidate") && name.equals("evaluations")) {
            return where("evaluation", e -> Objects.equals(lng(e, "assessment_section_candidate_id"), lng(rec, "assessment_section_candidate_id"))
                    && Objects.equals(lng(e, "panel_id"), lng(rec, "panel_id")));
        }
        if (c.equals("assessment") && name.equals("assessmentCandidates")) return where("assessment-candidate", "assessment_id", id);
        String target = kebab(singular(name));
        if (!hasColl(target)) return null;
        String fk = snake(c) + "_id";
        return where(target, fk, id);
    }

    /** The fields computed on every read, whatever the expand. */
    void addComputed(String c, JsonObject rec, JsonObject out) {
        long id = lng(rec, "id");
        switch (c) {
            case "panel-candidate":
                out.addProperty("isEvaluated", !toMany(c, rec, "evaluations").isEmpty());
                break;
            case "section":
                out.addProperty("questionsCount", where("section-question", "section_id", id).size());
                if (!rec.has("type_id") && rec.has("section_type_id")) out.add("type_id", rec.get("section_type_id"));
                break;
            case "file":
                if (blobs.containsKey(id)) {
                    String name = Optional.ofNullable(str(rec, "originalName")).orElse("file");
                    String url = base + "/files/" + id + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
                    out.addProperty("resourceUrl", url);
                    out.addProperty("pdfUrl", "pdf".equalsIgnoreCase(str(rec, "extension")) ? url : null);
                    out.addProperty("size", blobs.get(id).length);
                }
                break;
            case "live-session":
                out.addProperty("startRecording", Boolean.TRUE.equals(bool(rec, "is_record")));
                break;
            default:
        }
    }

    static Boolean bool(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        if (e == null || e.isJsonNull()) return null;
        String s = e.getAsString();
        return s.equals("true") || s.equals("1");
    }

    /** Counts computed on request (expand names that are not relations). */
    JsonElement computedExpand(String c, JsonObject rec, String name) {
        long id = lng(rec, "id");
        if (c.equals("assessment")) {
            List<JsonObject> acs = where("assessment-candidate", "assessment_id", id);
            int lo, hi;
            switch (name) {
                case "count": return new JsonPrimitive(acs.size());
                case "invitedCount": lo = 20; hi = 200; break;
                case "inProgressCount": lo = 30; hi = 30; break;
                case "attendedCount": lo = 50; hi = 90; break;
                case "assessedCount": lo = 60; hi = 90; break;
                case "selectedCount": lo = 70; hi = 70; break;
                case "rejectedCount": lo = 90; hi = 90; break;
                default: return null;
            }
            int n = 0;
            for (JsonObject ac : acs) { int k = sortKeyOf(ac); if (k >= lo && k <= hi) n++; }
            return new JsonPrimitive(n);
        }
        if (c.equals("panel") && name.endsWith("Count")) {
            List<JsonObject> pcs = where("panel-candidate", "panel_id", id);
            int n = 0;
            for (JsonObject pc : pcs) {
                List<JsonObject> ev = toMany("panel-candidate", pc, "evaluations");
                String rec0 = ev.isEmpty() ? null : str(ev.get(0), "recommendation");
                switch (name) {
                    case "assignedCount": n++; break;
                    case "evaluatedCount": if (!ev.isEmpty()) n++; break;
                    case "selectedCount": if ("select".equalsIgnoreCase(rec0)) n++; break;
                    case "rejectedCount": if ("reject".equalsIgnoreCase(rec0)) n++; break;
                    case "holdCount": if ("hold".equalsIgnoreCase(rec0)) n++; break;
                    default: return null;
                }
            }
            return new JsonPrimitive(n);
        }
        return null;
    }

    // ---- links ----

    private static final Map<String, String[]> LINKS = new HashMap<>();
    static {
        LINKS.put("candidate", new String[]{"image=/models/candidate-image/{id}", "resume=/models/file?candidate_id={id}&file_type_id=11",
                "calendar=/models/candidate-calendar?candidate_id={id}", "assessmentCandidates=/models/assessment-candidate?candidate_id={id}",
                "candidateFileAttachments=/models/candidate-file-attachment?candidate_id={id}", "formInstances=/models/form-instance?candidate_id={id}"});
        LINKS.put("assessment-candidate", new String[]{"assessmentSectionCandidates=/models/assessment-section-candidate?assessment_candidate_id={id}",
                "evaluations=/models/evaluation?assessment_candidate_id={id}", "assessment=/models/assessment/{assessment_id}",
                "candidate=/models/candidate/{candidate_id}", "files=/models/file?assessment_candidate_id={id}",
                "tbiReport=/models/file?assessment_candidate_id={id}&file_type_id=40"});
        LINKS.put("assessment", new String[]{"all=/models/assessment-candidate?assessment_id={id}",
                "assessmentSummary=/models/assessment/{id}?expand=invitedCount,inProgressCount,attendedCount,assessedCount,selectedCount,rejectedCount,count",
                "assessmentSections=/models/assessment-section?assessment_id={id}&expand=section",
                "added=/models/assessment-candidate?assessment_id={id}&status.sort_key=10", "invited=/models/assessment-candidate?assessment_id={id}&status.sort_key=20",
                "inProgress=/models/assessment-candidate?assessment_id={id}&status.sort_key=30", "attended=/models/assessment-candidate?assessment_id={id}&status.sort_key=50",
                "evaluated=/models/assessment-candidate?assessment_id={id}&status.sort_key=60", "selected=/models/assessment-candidate?assessment_id={id}&status.sort_key=70",
                "rejected=/models/assessment-candidate?assessment_id={id}&status.sort_key=90",
                "publicSection=/models/assessment-section?assessment_id={id}&is_public=true"});
        LINKS.put("assessment-section", new String[]{"assessment=/models/assessment/{assessment_id}",
                "parameters=/models/section-parameter?section_id={section_id}&expand=parameter",
                "unassigned=/models/assessment-section-candidate?assessment_section_id={id}&isUnassigned=1"});
        LINKS.put("assessment-section-candidate", new String[]{"self=/models/assessment-section-candidate/{id}",
                "answers=/models/answer?assessment_section_candidate_id={id}", "formInstances=/models/form-instance?assessment_section_candidate_id={id}",
                "preFormInstances=/models/form-instance?assessment_section_candidate_id={id}&type=1",
                "evaluationFormInstances=/models/form-instance?assessment_section_candidate_id={id}&type=2",
                "evaluations=/models/evaluation?assessment_section_candidate_id={id}", "selfEvaluations=/models/evaluation?assessment_section_candidate_id={id}&mine=1",
                "panelCandidates=/models/panel-candidate?assessment_section_candidate_id={id}", "status=/status/{status_id}",
                "index=/models/assessment-section-candidate?assessment_candidate_id={assessment_candidate_id}",
                "reports=/models/file?assessment_section_candidate_id={id}&file_type_id=40",
                "liveSessions=/models/live-session?assessment_section_candidate_id={id}",
                "liveSessionsWithRecording=/models/live-session?assessment_section_candidate_id={id}&expand=webRTCRecordings"});
        LINKS.put("evaluation", new String[]{"evaluationComments=/models/evaluation-comment?evaluation_id={id}",
                "evaluationRatings=/models/evaluation-rating?evaluation_id={id}", "formInstance=/models/form-instance?evaluation_id={id}"});
        LINKS.put("file", new String[]{"fileType=/models/file-type/{file_type_id}"});
        LINKS.put("form-instance", new String[]{"file=/models/file?form_instance_id={id}"});
        LINKS.put("live-attendee", new String[]{"candidate=/models/candidate/{candidate_id}", "liveAttendeeFlash=/models/live-attendee/{id}",
                "liveSession=/models/live-session/{live_session_id}"});
        LINKS.put("live-session", new String[]{"assessmentSectionCandidate=/models/assessment-section-candidate/{assessment_section_candidate_id}",
                "candidate=/models/live-attendee?live_session_id={id}&role=1", "liveAttendees=/models/live-attendee?live_session_id={id}",
                "liveRecordingFlash=/models/file?live_session_id={id}&file_type_id=41", "webRTCRecordings=/models/file?live_session_id={id}&file_type_id=41"});
        LINKS.put("panel-candidate", new String[]{"evaluations=/models/evaluation?assessment_section_candidate_id={assessment_section_candidate_id}&panel_id={panel_id}"});
        LINKS.put("panel", new String[]{"self=/models/panel/{id}", "pending=/models/panel-candidate?panel_id={id}&isPending=1",
                "evaluated=/models/panel-candidate?panel_id={id}&isPending=0", "selected=/models/evaluation?panel_id={id}&recommendation=select",
                "rejected=/models/evaluation?panel_id={id}&recommendation=reject", "hold=/models/evaluation?panel_id={id}&recommendation=hold"});
        LINKS.put("question", new String[]{"files=/models/file?question_id={id}", "skills=/models/skill?question_id={id}", "categories=/models/category?question_id={id}"});
        LINKS.put("section", new String[]{"sectionParameters=/models/section-parameter?section_id={id}", "sectionQuestions=/models/section-question?section_id={id}",
                "sectionSkills=/models/section-skill?section_id={id}", "parameters=/models/section-parameter?section_id={id}&expand=parameter",
                "questions=/models/question?section_id={id}", "skills=/models/skill?section_id={id}", "combined=/models/section-question?section_id={id}"});
        LINKS.put("answer", new String[]{"question=/models/question/{question_id}", "thumbnails=/models/file?answer_id={id}&file_type_id=24",
                "videos=/models/file?answer_id={id}&file_type_id=20", "attachments=/models/file?answer_id={id}&file_type_id=21",
                "vmRecordings=/models/file?answer_id={id}&file_type_id=22", "vmAttachment=/models/file?answer_id={id}&file_type_id=23",
                "answerCodeSubmissions=/models/answer-code-submission?answer_id={id}"});
        LINKS.put("candidate-file-attachment", new String[]{"candidate=/models/candidate/{candidate_id}", "file=/models/file/{file_id}"});
    }

    JsonObject links(String c, JsonObject rec) {
        String[] spec = LINKS.get(c);
        JsonObject l = new JsonObject();
        if (spec == null) {
            JsonObject self = new JsonObject();
            self.addProperty("href", "/models/" + c + "/" + str(rec, "id"));
            l.add("self", self);
            return l;
        }
        outer:
        for (String s : spec) {
            int eq = s.indexOf('=');
            String href = s.substring(eq + 1);
            int i;
            while ((i = href.indexOf('{')) >= 0) {
                int j = href.indexOf('}', i);
                String v = str(rec, href.substring(i + 1, j));
                if (v == null) continue outer; // no link when its key is missing
                href = href.substring(0, i) + v + href.substring(j + 1);
            }
            JsonObject h = new JsonObject();
            h.addProperty("href", href);
            l.add(s.substring(0, eq), h);
        }
        return l;
    }

    // ---- serving ----

    /** The served form of a record: hidden fields dropped, computed fields, links and expands added. */
    JsonObject view(String c, JsonObject rec, Collection<String> expand) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : rec.entrySet())
            if (!HIDDEN.contains(e.getKey())) out.add(e.getKey(), e.getValue().deepCopy());
        addComputed(c, rec, out);
        // an invitation's status rides along: the app reads its label and sort key without asking
        if ((c.equals("assessment-section-candidate") || c.equals("assessment-candidate")) && !out.has("status") && rec.has("status_id") && get("status", rec.get("status_id")) != null)
            out.add("status", get("status", rec.get("status_id")).deepCopy());
        // and an assessment section brings its section: the answer screen reads its type from there
        if (c.equals("assessment-section") && !out.has("section") && rec.has("section_id") && get("section", rec.get("section_id")) != null)
            out.add("section", get("section", rec.get("section_id")).deepCopy());
        out.add("_links", links(c, rec));
        Map<String, List<String>> nested = new LinkedHashMap<>();
        for (String x : expand) {
            if (x.isEmpty()) continue;
            int dot = x.indexOf('.');
            String head = dot < 0 ? x : x.substring(0, dot);
            List<String> rest = nested.computeIfAbsent(head, k -> new ArrayList<>());
            if (dot >= 0) rest.add(x.substring(dot + 1));
        }
        for (Map.Entry<String, List<String>> e : nested.entrySet()) {
            String name = e.getKey();
            JsonElement comp = computedExpand(c, rec, name);
            if (comp != null) { out.add(name, comp); continue; }
            JsonObject one = toOne(c, rec, name);
            if (one != null) { out.add(name, view(collOf(one, name), one, e.getValue())); continue; }
            List<JsonObject> many = toMany(c, rec, name);
            if (many != null) {
                JsonArray arr = new JsonArray();
                String tc = c.equals("panel-candidate") && name.equals("evaluations") ? "evaluation"
                        : name.equals("assessmentCandidates") ? "assessment-candidate" : kebab(singular(name));
                for (JsonObject m : many) arr.add(view(tc, m, e.getValue()));
                out.add(name, arr);
            }
        }
        return out;
    }

    /** Finds which collection a resolved record came from (by identity). */
    String collOf(JsonObject rec, String hint) {
        String guess = kebab(snake(hint));
        if (Arrays.asList("ownedBy", "owned_by", "hostedBy", "evaluatedBy", "invitedBy", "addedBy").contains(hint)) guess = "user";
        if (hint.equals("master_section")) guess = "section";
        if (hasColl(guess) && get(guess, rec.get("id")) == rec) return guess;
        for (Map.Entry<String, LinkedHashMap<Long, JsonObject>> e : data.entrySet())
            if (e.getValue().get(lng(rec, "id")) == rec) return e.getKey();
        return guess;
    }

    // ---- querying ----

    /** Whether the record passes one filter (field, values); dotted fields follow to-one relations. */
    boolean matches(String c, JsonObject rec, String field, List<String> values) {
        int dot = field.indexOf('.');
        if (dot > 0) {
            JsonObject rel = toOne(c, rec, field.substring(0, dot));
            return rel != null && matches(collOf(rel, field.substring(0, dot)), rel, field.substring(dot + 1), values);
        }
        JsonElement list = rec.get(field);
        if (list != null && list.isJsonArray()) { // a list field (a user's roles) matches when it holds a wanted value
            for (JsonElement x : list.getAsJsonArray()) if (x.isJsonPrimitive() && values.contains(x.getAsString())) return true;
            return false;
        }
        String v = str(rec, field);
        for (String want : values) {
            if (want == null) continue;
            if (v == null) { if (want.isEmpty() || want.equals("null")) return true; continue; }
            if (v.equals(want) || v.equalsIgnoreCase(want)) return true;
            if ((v.equals("true") && want.equals("1")) || (v.equals("false") && want.equals("0"))) return true;
            if (want.matches("-?\\d+") && !v.matches("-?\\d+(\\.0+)?")) {
                // a number against a date field: a lower bound for start fields, an upper bound otherwise
                Instant have = parseTime(v), bound = parseTime(want);
                if (have != null && bound != null)
                    return field.startsWith("start") ? !have.isBefore(bound) : !have.isAfter(bound);
            }
        }
        return false;
    }

    /** Whether any record of the collection carries the field (unknown filters are ignored). */
    boolean knowsField(String c, String field) {
        if (field.contains(".")) return true;
        // a file or form belongs to what its *_id fields name: asking for another owner finds none
        if ((c.equals("file") || c.equals("form-instance")) && field.endsWith("_id")) return true;
        for (JsonObject o : coll(c).values()) if (o.has(field)) return true;
        return false;
    }

    /** Text searched by {@code s}: the record's own strings and those of its candidate, user and assessment. */
    String searchText(String c, JsonObject rec) {
        StringBuilder sb = new StringBuilder();
        appendStrings(sb, rec);
        if (rec.has("first_name")) sb.append(str(rec, "first_name")).append(' ').append(str(rec, "last_name")).append(' ');
        for (String rel : new String[]{"candidate", "user", "assessment"}) {
            JsonObject r = c.equals(rel) ? null : toOne(c, rec, rel);
            if (r != null) {
                appendStrings(sb, r);
                if (r.has("first_name")) sb.append(str(r, "first_name")).append(' ').append(str(r, "last_name")).append(' ');
            }
        }
        if (c.equals("live-session")) for (JsonObject a : where("live-attendee", "live_session_id", lng(rec, "id"))) appendStrings(sb, a);
        if (c.equals("assessment-section")) appendStrings(sb, toOne(c, rec, "section"));
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    private static void appendStrings(StringBuilder sb, JsonObject o) {
        if (o == null) return;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (HIDDEN.contains(e.getKey()) || e.getKey().endsWith("_at")) continue;
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) sb.append(v.getAsString()).append(' ');
        }
    }

    /** Sorts by a comma list such as "-id,starts_at". */
    static void sort(List<JsonObject> list, String spec) {
        Comparator<JsonObject> cmp = null;
        for (String part : spec.split(",")) {
            if (part.isEmpty()) continue;
            boolean desc = part.startsWith("-");
            String f = desc ? part.substring(1) : part;
            Comparator<JsonObject> one = (a, b) -> compareValues(str(a, f), str(b, f));
            if (desc) one = one.reversed();
            cmp = cmp == null ? one : cmp.thenComparing(one);
        }
        if (cmp != null) list.sort(cmp);
    }

    static int compareValues(String a, String b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** Default order of a list when the request names none. */
    static String defaultSort(String c) {
        switch (c) {
            case "live-session": return "starts_at";
            case "status": return "sort_key";
            case "assessment-section": case "section-parameter": case "answer": case "question": case "section-question":
            case "evaluation-rating": case "settings": case "live-attendee": case "permission": return "id";
            default: return "-id";
        }
    }

    /** Simple token table: access token -> (user, expiry), refresh token -> user. */
    static final class Tokens {
        final Map<String, Object[]> access = new HashMap<>();
        final Map<String, Long> refresh = new HashMap<>();

        void put(String accessToken, String refreshToken, long userId, Instant expires) {
            access.put(accessToken, new Object[]{userId, expires});
            if (refreshToken != null) refresh.put(refreshToken, userId);
        }
        void revokeUser(long userId) {
            access.values().removeIf(v -> (long) v[0] == userId);
            refresh.values().removeIf(v -> v == userId);
        }
    }
}
