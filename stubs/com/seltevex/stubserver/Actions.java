// Stands in for the back end's bulk actions (POST actions/{name}), the live join route
// (POST /api/mobile/live/join) and POST models/panel-candidate/{id}/remind.
package com.seltevex.stubserver;

import com.google.gson.*;
import com.seltevex.stubserver.StubServer.ApiError;
import com.seltevex.stubserver.StubServer.Req;
import java.time.Instant;
import java.util.*;

/** Each action validates its body, changes the stored models and answers with the action record. */
final class Actions {
    static final int SECTION_LIVE = 7;
    static final int ROLE_CANDIDATE = 1, ROLE_PANEL = 2, ROLE_ORGANIZER = 3;
    static final int SESSION_SCHEDULED = 1, SESSION_CANCELLED = 10, ATTENDEE_INACTIVE = 1, ATTENDEE_ACTIVE = 2, ATTENDEE_CANCELLED = 10;

    private final StubServer s;
    private final Store st;

    Actions(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    JsonElement run(String name, Req r) {
        JsonObject b = r.json();
        switch (name) {
            case "invite": return invite(r, b);
            case "re-invite": return reInvite(r, b);
            case "change-status": return changeStatus(r, b);
            case "extend-date": return extendDate(r, b);
            case "add-panel": return addPanel(r, b);
            case "remind-candidate": return remindCandidate(r, b);
            case "remind-panel": return remindPanel(r, b);
            case "live-schedule": return liveSchedule(r, b);
            case "live-reschedule": return liveReschedule(r, b);
            case "live-change-panel": return liveChangePanel(r, b);
            case "live-cancel": return liveCancel(r, b);
            case "live-reminder": return liveReminder(r, b);
            case "evaluate": return evaluate(r, b);
            case "create-assessment": return createAssessment(r, b);
            default: throw new ApiError(404, "Unknown action " + name + ".");
        }
    }

    // ---- helpers ----

    /** Stores the action and answers with the body plus its bookkeeping fields. */
    private JsonObject done(String name, Req r, JsonObject b, int total, int success, String message) {
        JsonObject a = b.deepCopy();
        a.addProperty("name", name);
        a.addProperty("status", 3);
        a.addProperty("requested_by", s.me(r));
        String now = st.nowText();
        a.addProperty("requested_at", now);
        a.addProperty("started_at", now);
        a.addProperty("completed_at", now);
        a.addProperty("total_count", total);
        a.addProperty("success_count", success);
        a.addProperty("error_count", total - success);
        if (message != null) a.addProperty("message", message);
        JsonObject saved = st.insert("action", a);
        return saved.deepCopy();
    }

    /** Ids from a list of numbers, strings or {id} objects (or a single value). */
    static List<Long> ids(JsonElement e) {
        List<Long> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (!e.isJsonArray()) { Long l = Store.asLong(e.isJsonObject() ? e.getAsJsonObject().get("id") : e); if (l != null) out.add(l); return out; }
        for (JsonElement x : e.getAsJsonArray()) {
            Long l = Store.asLong(x.isJsonObject() ? x.getAsJsonObject().get("id") : x);
            if (l != null) out.add(l);
        }
        return out;
    }

    private JsonObject need(String coll, Long id, String field) {
        JsonObject o = id == null ? null : st.get(coll, id);
        if (o == null) throw new ApiError(field, field + " is invalid.");
        return o;
    }

    private int sectionType(JsonObject assessmentSection) {
        JsonObject sec = st.get("section", assessmentSection.get("section_id"));
        Long t = Store.lng(sec, "section_type_id");
        return t == null ? 0 : t.intValue();
    }

    private String futureDate(JsonObject b, String field, boolean required) {
        String raw = Store.str(b, field);
        if (raw == null || raw.isEmpty()) {
            if (required) throw new ApiError(field, "End date cannot be blank.");
            return null;
        }
        Instant t = Store.parseTime(raw);
        if (t == null) throw new ApiError(field, "The date is invalid.");
        if (!t.isAfter(st.now())) throw new ApiError(field, "The date must be in the future.");
        return Store.fmt(t);
    }

    private void setAcStatusAtLeast(JsonObject ac, int sortKey) {
        if (st.sortKeyOf(ac) < sortKey) {
            ac.addProperty("status_id", st.statusId(10, sortKey));
            ac.addProperty("updated_at", st.nowText());
        }
    }

    private JsonObject ensureAc(Req r, long assessmentId, long candidateId) {
        JsonObject ac = st.first("assessment-candidate", o -> Objects.equals(Store.lng(o, "assessment_id"), assessmentId)
                && Objects.equals(Store.lng(o, "candidate_id"), candidateId));
        if (ac != null) return ac;
        JsonObject n = new JsonObject();
        n.addProperty("assessment_id", assessmentId);
        n.addProperty("candidate_id", candidateId);
        n.addProperty("status_id", st.statusId(10, 10));
        n.addProperty("invited_by", s.me(r));
        n.add("invited_at", JsonNull.INSTANCE);
        n.add("attended_at", JsonNull.INSTANCE);
        n.add("evaluated_at", JsonNull.INSTANCE);
        return st.insert("assessment-candidate", n);
    }

    /** The ASSC of an invitation for a section, created as "Added" when missing. */
    private JsonObject ensureAssc(JsonObject ac, JsonObject as) {
        long acId = Store.lng(ac, "id"), asId = Store.lng(as, "id");
        JsonObject a = st.first("assessment-section-candidate", o -> Objects.equals(Store.lng(o, "assessment_candidate_id"), acId)
                && Objects.equals(Store.lng(o, "assessment_section_id"), asId));
        if (a != null) return a;
        JsonObject n = new JsonObject();
        n.addProperty("assessment_candidate_id", acId);
        n.addProperty("assessment_section_id", asId);
        n.add("section_id", as.get("section_id"));
        n.add("assessment_id", as.get("assessment_id"));
        n.addProperty("status_id", st.statusId(20, 10));
        n.addProperty("verification_code", StubServer.randomToken().substring(0, 8));
        return st.insert("assessment-section-candidate", n);
    }

    private void inviteAssc(JsonObject assc, JsonObject ac, String endDate) {
        String now = st.nowText();
        if (st.sortKeyOf(assc) <= 20 || st.sortKeyOf(assc) >= 100) assc.addProperty("status_id", st.statusId(20, 20));
        assc.addProperty("invited_at", now);
        if (endDate != null) assc.addProperty("end_date", endDate);
        assc.addProperty("updated_at", now);
        if (!ac.has("invited_at") || ac.get("invited_at").isJsonNull()) ac.addProperty("invited_at", now);
        setAcStatusAtLeast(ac, 20);
    }

    /** A candidate named by id, or found / created by email within the user's organisation. */
    private JsonObject candidateOf(Req r, JsonObject c) {
        Long id = Store.lng(c, "id");
        if (id != null) {
            JsonObject cand = st.get("candidate", id);
            if (cand == null) throw new ApiError("candidates", "Candidate " + id + " does not exist.");
            return cand;
        }
        String email = Store.str(c, "email");
        if (email == null || !email.matches(Validation.EMAIL)) throw new ApiError("candidates", "Each candidate needs an id or a valid email.");
        for (JsonObject o : s.visible(r, "candidate")) if (email.equalsIgnoreCase(Store.str(o, "email"))) return o;
        JsonObject n = new JsonObject();
        for (String f : new String[]{"email", "first_name", "last_name", "phone"}) if (c.has(f)) n.add(f, c.get(f));
        n.addProperty("organization_id", s.orgOf(r));
        n.addProperty("status_id", 25);
        n.addProperty("created_by", s.me(r));
        return st.insert("candidate", n);
    }

    private void remind(String type, JsonObject target, String coll, Req r) {
        JsonObject rem = new JsonObject();
        rem.addProperty("type", type);
        rem.addProperty("target", coll);
        rem.add("target_id", target.get("id"));
        rem.addProperty("by", s.me(r));
        st.insert("reminder", rem);
        target.addProperty("reminded_at", st.nowText());
        target.addProperty("reminder_count", Optional.ofNullable(Store.lng(target, "reminder_count")).orElse(0L) + 1);
    }

    // ---- invitations ----

    private JsonObject invite(Req r, JsonObject b) {
        JsonObject as = need("assessment-section", Store.lng(b, "assessmentSectionID"), "assessmentSectionID");
        Long aid = Store.lng(b, "assessmentID");
        if (aid != null && !aid.equals(Store.lng(as, "assessment_id"))) throw new ApiError("assessmentSectionID", "The section is not part of this assessment.");
        if (sectionType(as) == SECTION_LIVE) throw new ApiError("assessmentSectionID", "Live sections are scheduled, not invited.");
        JsonArray cands = b.has("candidates") && b.get("candidates").isJsonArray() ? b.getAsJsonArray("candidates") : new JsonArray();
        if (cands.size() == 0) throw new ApiError("candidates", "Select at least one candidate.");
        String end = futureDate(b, "endDate", true);
        int ok = 0;
        for (JsonElement e : cands) {
            JsonObject cand = candidateOf(r, e.isJsonObject() ? e.getAsJsonObject() : idObj(e));
            JsonObject ac = ensureAc(r, Store.lng(as, "assessment_id"), Store.lng(cand, "id"));
            inviteAssc(ensureAssc(ac, as), ac, end);
            ok++;
        }
        return done("invite", r, b, cands.size(), ok, null);
    }

    private static JsonObject idObj(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("id", e);
        return o;
    }

    private JsonObject reInvite(Req r, JsonObject b) {
        JsonObject as = need("assessment-section", Store.lng(b, "assessmentSectionID"), "assessmentSectionID");
        String end = futureDate(b, "endDate", false);
        List<Long> acs = ids(b.get("assessmentCandidates"));
        int ok = 0;
        for (Long id : acs) {
            JsonObject ac = st.get("assessment-candidate", id);
            if (ac == null) continue;
            JsonObject assc = ensureAssc(ac, as);
            assc.addProperty("status_id", st.statusId(20, 20));
            inviteAssc(assc, ac, end);
            ok++;
        }
        return done("re-invite", r, b, acs.size(), ok, null);
    }

    private JsonObject changeStatus(Req r, JsonObject b) {
        Long key = Store.asLong(b.get("statusSortKey"));
        JsonObject status = key == null ? null : st.statusBySortKey(10, key.intValue());
        if (status == null) throw new ApiError("statusSortKey", "Please select a status.");
        List<Long> acs = ids(b.get("assessmentCandidates"));
        if (acs.isEmpty()) throw new ApiError("assessmentCandidates", "Select at least one invitation.");
        String reason = Optional.ofNullable(b.get("reasonText")).map(JsonElement::getAsString).orElse(null);
        int ok = 0;
        for (Long id : acs) {
            JsonObject ac = st.get("assessment-candidate", id);
            if (ac == null) continue;
            ac.add("status_id", status.get("id"));
            if (reason != null && !reason.isEmpty()) ac.addProperty("status_reason", reason);
            ac.addProperty("updated_at", st.nowText());
            ok++;
        }
        return done("change-status", r, b, acs.size(), ok, null);
    }

    private JsonObject extendDate(Req r, JsonObject b) {
        String end = futureDate(b, "endDate", true);
        List<Long> acs = ids(b.get("assessmentCandidates"));
        if (acs.isEmpty()) throw new ApiError("assessmentCandidates", "Select at least one invitation.");
        int ok = 0;
        for (Long id : acs) {
            boolean any = false;
            for (JsonObject assc : st.where("assessment-section-candidate", "assessment_candidate_id", id)) {
                if (st.sortKeyOf(assc) <= 30) { assc.addProperty("end_date", end); assc.addProperty("updated_at", st.nowText()); any = true; }
            }
            if (any) ok++;
        }
        return done("extend-date", r, b, acs.size(), ok, null);
    }

    // ---- panels ----

    private JsonObject ensurePanel(long assessmentSectionId, long userId, Req r) {
        JsonObject p = st.first("panel", o -> Objects.equals(Store.lng(o, "assessment_section_id"), assessmentSectionId)
                && Objects.equals(Store.lng(o, "user_id"), userId));
        if (p != null) return p;
        JsonObject n = new JsonObject();
        n.addProperty("assessment_section_id", assessmentSectionId);
        n.addProperty("user_id", userId);
        n.addProperty("created_by", s.me(r));
        return st.insert("panel", n);
    }

    private void assign(JsonObject panel, JsonObject assc, Req r, String endDate) {
        long pid = Store.lng(panel, "id"), aid = Store.lng(assc, "id");
        if (st.first("panel-candidate", o -> Objects.equals(Store.lng(o, "panel_id"), pid)
                && Objects.equals(Store.lng(o, "assessment_section_candidate_id"), aid)) != null) return;
        JsonObject pc = new JsonObject();
        pc.addProperty("panel_id", pid);
        pc.add("assessment_candidate_id", assc.get("assessment_candidate_id"));
        pc.addProperty("assessment_section_candidate_id", aid);
        pc.addProperty("added_by", s.me(r));
        pc.addProperty("created_by", s.me(r));
        if (endDate != null) pc.addProperty("end_date", endDate);
        st.insert("panel-candidate", pc);
    }

    private List<Long> userIds(JsonElement panel) {
        List<Long> out = ids(panel);
        for (Long id : out) if (st.get("user", id) == null) throw new ApiError("panel", "User " + id + " does not exist.");
        return out;
    }

    private JsonObject addPanel(Req r, JsonObject b) {
        List<Long> acs = ids(b.get("assessmentCandidates"));
        List<Long> sections = ids(b.get("assessmentSections"));
        List<Long> panel = userIds(b.get("panel"));
        List<Long> old = userIds(b.get("oldPanel"));
        if (acs.isEmpty()) throw new ApiError("assessmentCandidates", "Select at least one candidate.");
        if (sections.isEmpty()) throw new ApiError("assessmentSections", "Select at least one section.");
        if (panel.isEmpty() && old.isEmpty()) throw new ApiError("panel", "Select at least one panelist.");
        String end = panel.isEmpty() ? null : futureDate(b, "endDate", true);
        int ok = 0;
        for (Long acId : acs) {
            JsonObject ac = need("assessment-candidate", acId, "assessmentCandidates");
            boolean changed = false;
            for (Long asId : sections) {
                JsonObject as = need("assessment-section", asId, "assessmentSections");
                JsonObject assc = st.first("assessment-section-candidate", o -> Objects.equals(Store.lng(o, "assessment_candidate_id"), acId)
                        && Objects.equals(Store.lng(o, "assessment_section_id"), asId));
                if (assc == null) assc = ensureAssc(ac, as);
                for (Long u : panel) { assign(ensurePanel(asId, u, r), assc, r, end); changed = true; }
                for (Long u : old) {
                    if (panel.contains(u)) continue;
                    JsonObject p = st.first("panel", o -> Objects.equals(Store.lng(o, "assessment_section_id"), asId) && Objects.equals(Store.lng(o, "user_id"), u));
                    if (p == null) continue;
                    long asscId = Store.lng(assc, "id"), pid = Store.lng(p, "id");
                    for (JsonObject pc : st.where("panel-candidate", o -> Objects.equals(Store.lng(o, "panel_id"), pid)
                            && Objects.equals(Store.lng(o, "assessment_section_candidate_id"), asscId))) {
                        st.delete("panel-candidate", Store.lng(pc, "id"));
                        changed = true;
                    }
                }
            }
            if (changed) ok++;
        }
        JsonObject out = done("add-panel", r, b, acs.size(), ok, null);
        out.addProperty("id", Store.str(out, "id"));
        return out;
    }

    private JsonObject remindCandidate(Req r, JsonObject b) {
        List<Long> acs = ids(b.get("assessmentCandidates"));
        List<Long> sections = ids(b.get("assessmentSections"));
        if (acs.isEmpty() && sections.isEmpty()) throw new ApiError("assessmentCandidates", "Select at least one invitation.");
        int total = 0, ok = 0;
        for (JsonObject assc : st.all("assessment-section-candidate")) {
            boolean inAc = acs.contains(Store.lng(assc, "assessment_candidate_id"));
            boolean inSec = sections.contains(Store.lng(assc, "assessment_section_id"));
            if (!(acs.isEmpty() ? inSec : inAc && (sections.isEmpty() || inSec))) continue;
            total++;
            int k = st.sortKeyOf(assc);
            if (k == 20 || k == 30) { remind("candidate", assc, "assessment-section-candidate", r); ok++; }
        }
        return done("remind-candidate", r, b, total, ok, ok + " candidate(s) reminded.");
    }

    private JsonObject remindPanel(Req r, JsonObject b) {
        List<Long> acs = ids(b.get("assessmentCandidates"));
        List<Long> panel = ids(b.get("panel"));
        List<Long> assessments = ids(b.get("assessment"));
        int total = 0, ok = 0;
        for (JsonObject pc : st.all("panel-candidate")) {
            JsonObject p = st.get("panel", pc.get("panel_id"));
            JsonObject ac = st.get("assessment-candidate", pc.get("assessment_candidate_id"));
            if (p == null || ac == null) continue;
            if (!acs.isEmpty() && !acs.contains(Store.lng(ac, "id"))) continue;
            if (!assessments.isEmpty() && !assessments.contains(Store.lng(ac, "assessment_id"))) continue;
            if (!panel.isEmpty() && !panel.contains(Store.lng(p, "user_id")) && !panel.contains(Store.lng(p, "id"))) continue;
            if (acs.isEmpty() && assessments.isEmpty() && panel.isEmpty()) continue;
            total++;
            if (st.toMany("panel-candidate", pc, "evaluations").isEmpty()) { remind("panel", pc, "panel-candidate", r); ok++; }
        }
        if (total == 0) throw new ApiError("panel", "No panelist is assigned to the selection.");
        return done("remind-panel", r, b, total, ok, ok + " panelist(s) reminded.");
    }

    JsonElement remindPanelCandidate(Req r, String id) {
        JsonObject pc = s.find(r, "panel-candidate", id);
        remind("panel", pc, "panel-candidate", r);
        JsonObject b = new JsonObject();
        b.add("id", pc.get("id"));
        return done("remind-panel", r, b, 1, 1, null);
    }

    // ---- live sessions ----

    private JsonObject attendee(JsonObject session, int role, JsonObject user, JsonObject cand) {
        JsonObject a = new JsonObject();
        a.add("live_session_id", session.get("id"));
        a.addProperty("role", role);
        a.addProperty("status", ATTENDEE_INACTIVE);
        if (user != null) {
            a.add("user_id", user.get("id"));
            a.add("email", user.get("email"));
            a.add("fullName", user.get("name"));
        } else {
            a.add("candidate_id", cand.get("id"));
            a.add("email", cand.get("email"));
            a.addProperty("fullName", (Optional.ofNullable(Store.str(cand, "first_name")).orElse("") + " "
                    + Optional.ofNullable(Store.str(cand, "last_name")).orElse("")).trim());
        }
        String code = StubServer.randomToken();
        a.addProperty("passcode", code.substring(0, 10));
        a.addProperty("c", code.substring(10, 26));
        a.addProperty("token", StubServer.randomToken());
        a = st.insert("live-attendee", a);
        // The app opens /live-session/join/{n} by the attendee's numeric id (models/live-attendee/{n}).
        a.addProperty("joinUrl", "/live-session/join/" + Store.str(a, "id"));
        return a;
    }

    private JsonObject session(Long id) {
        JsonObject ls = need("live-session", id, "liveSessionID");
        if (Objects.equals(Store.lng(ls, "status"), (long) SESSION_CANCELLED)) throw new ApiError("liveSessionID", "The session has been cancelled.");
        return ls;
    }

    private String[] window(JsonObject b) {
        String start = futureDate(b, "startDate", true);
        String endRaw = Store.str(b, "endDate");
        Instant end = Store.parseTime(endRaw);
        if (end == null) throw new ApiError("endDate", "End time cannot be blank.");
        if (!end.isAfter(Store.parseTime(start))) throw new ApiError("endDate", "The end time must be after the start time.");
        return new String[]{start, Store.fmt(end)};
    }

    private JsonObject liveSchedule(Req r, JsonObject b) {
        JsonObject as = need("assessment-section", Store.lng(b, "assessmentSectionID"), "assessmentSectionID");
        if (sectionType(as) != SECTION_LIVE) throw new ApiError("assessmentSectionID", "Select a Live section.");
        List<Long> panel = userIds(b.get("panel"));
        if (panel.isEmpty()) throw new ApiError("panel", "Select at least one panelist.");
        String[] w = window(b);
        JsonObject ac;
        if (Store.lng(b, "assessmentCandidateID") != null) ac = need("assessment-candidate", Store.lng(b, "assessmentCandidateID"), "assessmentCandidateID");
        else {
            JsonObject c = new JsonObject();
            if (b.has("candidateID")) c.add("id", b.get("candidateID"));
            if (b.has("email")) c.add("email", b.get("email"));
            if (!c.has("id") && !c.has("email")) throw new ApiError("candidateID", "Select a candidate.");
            ac = ensureAc(r, Store.lng(as, "assessment_id"), Store.lng(candidateOf(r, c), "id"));
        }
        JsonObject assc = ensureAssc(ac, as);
        inviteAssc(assc, ac, w[1]);
        JsonObject cand = st.get("candidate", ac.get("candidate_id"));
        JsonObject ls = new JsonObject();
        ls.add("assessment_section_candidate_id", assc.get("id"));
        ls.addProperty("name", "Live interview: " + Optional.ofNullable(Store.str(cand, "first_name")).orElse("candidate")
                + " " + Optional.ofNullable(Store.str(cand, "last_name")).orElse(""));
        ls.addProperty("starts_at", w[0]);
        ls.addProperty("ends_at", w[1]);
        ls.addProperty("duration", String.valueOf((Store.parseTime(w[1]).getEpochSecond() - Store.parseTime(w[0]).getEpochSecond()) / 60));
        ls.add("timezone", b.get("timezone"));
        ls.addProperty("status", SESSION_SCHEDULED);
        ls.addProperty("domain", st.cfg("live_domain", "meet.hiring-platform.example"));
        ls.addProperty("hosted_by", s.me(r));
        ls.addProperty("created_by", s.me(r));
        ls.addProperty("is_record", true);
        ls.addProperty("isOffline", false);
        ls.addProperty("version", 1);
        ls.add("description", b.get("panelMessage"));
        ls = st.insert("live-session", ls);
        attendee(ls, ROLE_ORGANIZER, r.user, null);
        for (Long u : panel) {
            attendee(ls, ROLE_PANEL, st.get("user", u), null);
            assign(ensurePanel(Store.lng(as, "id"), u, r), assc, r, null);
        }
        attendee(ls, ROLE_CANDIDATE, null, cand);
        JsonObject out = done("live-schedule", r, b, 1, 1, null);
        out.add("liveSessionID", ls.get("id"));
        return out;
    }

    private JsonObject liveReschedule(Req r, JsonObject b) {
        JsonObject ls = session(Store.lng(b, "liveSessionID"));
        // A time the app leaves out keeps the session's own ("rescheduled for the original ... time").
        if (Store.str(b, "startDate") == null) b.add("startDate", ls.get("starts_at"));
        if (Store.str(b, "endDate") == null) b.add("endDate", ls.get("ends_at"));
        String[] w = window(b);
        ls.addProperty("starts_at", w[0]);
        ls.addProperty("ends_at", w[1]);
        if (b.has("timezone")) ls.add("timezone", b.get("timezone"));
        ls.addProperty("version", Optional.ofNullable(Store.lng(ls, "version")).orElse(1L) + 1);
        ls.addProperty("updated_at", st.nowText());
        JsonObject out = done("live-reschedule", r, b, 1, 1, null);
        out.remove("name"); // RescheduleLiveSession reads name as a number; the action's name is text
        return out;
    }

    /** Panel users given by id or, as ManageAttendees sends them, by email within the caller's organisation. */
    private List<Long> panelUserIds(Req r, JsonElement panel) {
        if (panel == null || !panel.isJsonArray()) return userIds(panel);
        JsonArray byId = new JsonArray();
        for (JsonElement x : panel.getAsJsonArray()) {
            String email = x.isJsonObject() && !x.getAsJsonObject().has("id") ? Store.str(x.getAsJsonObject(), "email") : null;
            if (email == null) { byId.add(x); continue; }
            JsonObject u = st.first("user", o -> email.equalsIgnoreCase(Store.str(o, "email"))
                    && Objects.equals(Store.lng(o, "organization_id"), Store.lng(r.user, "organization_id")));
            if (u == null) throw new ApiError("panel", "No user has the email " + email + ".");
            byId.add(u.get("id"));
        }
        return userIds(byId);
    }

    private JsonObject liveChangePanel(Req r, JsonObject b) {
        JsonObject ls = session(Store.lng(b, "liveSessionID"));
        List<Long> panel = panelUserIds(r, b.get("panel"));
        if (panel.isEmpty()) throw new ApiError("panel", "Select at least one panelist.");
        long sid = Store.lng(ls, "id");
        List<JsonObject> current = st.where("live-attendee", a -> Objects.equals(Store.lng(a, "live_session_id"), sid)
                && Objects.equals(Store.lng(a, "role"), (long) ROLE_PANEL));
        Set<Long> have = new HashSet<>();
        for (JsonObject a : current) {
            Long u = Store.lng(a, "user_id");
            if (!panel.contains(u)) st.delete("live-attendee", Store.lng(a, "id"));
            else have.add(u);
        }
        JsonObject assc = st.get("assessment-section-candidate", ls.get("assessment_section_candidate_id"));
        for (Long u : panel) {
            if (have.contains(u)) continue;
            attendee(ls, ROLE_PANEL, st.get("user", u), null);
            if (assc != null) assign(ensurePanel(Store.lng(assc, "assessment_section_id"), u, r), assc, r, null);
        }
        JsonObject out = done("live-change-panel", r, b, panel.size(), panel.size(), null);
        out.remove("name"); // ManageAttendees reads name as a number; the action's name is text
        return out;
    }

    private JsonObject liveCancel(Req r, JsonObject b) {
        JsonObject ls = session(Store.lng(b, "liveSessionID"));
        ls.addProperty("status", SESSION_CANCELLED);
        ls.addProperty("updated_at", st.nowText());
        for (JsonObject a : st.where("live-attendee", "live_session_id", Store.lng(ls, "id"))) a.addProperty("status", ATTENDEE_CANCELLED);
        return done("live-cancel", r, b, 1, 1, null);
    }

    private JsonObject liveReminder(Req r, JsonObject b) {
        List<Long> sessions = ids(b.get("liveSessionID"));
        if (sessions.isEmpty()) throw new ApiError("liveSessionID", "Select a session.");
        int total = 0, ok = 0;
        JsonArray reminded = new JsonArray();
        for (Long id : sessions) {
            session(id);
            for (JsonObject a : st.where("live-attendee", "live_session_id", id)) {
                if (Objects.equals(Store.lng(a, "role"), (long) ROLE_ORGANIZER)) continue;
                total++;
                remind("live", a, "live-attendee", r);
                reminded.add(a.get("id"));
                ok++;
            }
        }
        JsonObject out = done("live-reminder", r, b, total, ok, null);
        out.add("liveAttendees", reminded);
        return out;
    }

    /** POST /api/mobile/live/join {passcode}: marks the attendee joined and hands out the meeting details. */
    JsonElement join(Req r) {
        String code = Store.str(r.json(), "passcode");
        JsonObject a = code == null ? null : st.first("live-attendee", o -> code.equals(Store.str(o, "passcode")) || code.equals(Store.str(o, "c")));
        if (a == null) throw new ApiError("passcode", "The passcode is invalid.");
        JsonObject ls = session(Store.lng(a, "live_session_id"));
        if (Store.parseTime(Store.str(ls, "ends_at")).isBefore(st.now())) throw new ApiError("passcode", "The session has ended.");
        a.addProperty("status", ATTENDEE_ACTIVE);
        a.addProperty("joined_at", st.nowText());
        JsonObject org = st.get("organization", r.user.get("organization_id"));
        JsonObject o = new JsonObject();
        o.add("id", a.get("id"));
        o.add("token", a.get("token"));
        o.addProperty("live_session_domain", Store.str(ls, "domain"));
        o.add("live_session_name", ls.get("name"));
        o.add("live_session_id", ls.get("id"));
        o.add("organization_id", r.user.get("organization_id"));
        o.addProperty("organization_name", Store.str(org, "name"));
        o.addProperty("organization_logo", Store.str(org, "logo"));
        o.add("user_name", a.get("fullName"));
        return o;
    }

    // ---- evaluation and assessments ----

    private JsonObject evaluate(Req r, JsonObject b) {
        JsonObject assc = need("assessment-section-candidate", Store.lng(b, "assessmentSectionCandidateID"), "assessmentSectionCandidateID");
        String rec = Store.str(b, "recommendation");
        if (rec == null || !Arrays.asList("select", "hold", "reject").contains(rec.toLowerCase(Locale.ROOT)))
            throw new ApiError("recommendation", "Recommendation must be select, hold or reject.");
        JsonObject panel = ensurePanel(Store.lng(assc, "assessment_section_id"), s.me(r), r);
        assign(panel, assc, r, null);
        long asscId = Store.lng(assc, "id"), pid = Store.lng(panel, "id");
        JsonObject ev = st.first("evaluation", o -> Objects.equals(Store.lng(o, "assessment_section_candidate_id"), asscId) && Objects.equals(Store.lng(o, "panel_id"), pid));
        if (ev == null) {
            ev = new JsonObject();
            ev.addProperty("panel_id", pid);
            ev.add("assessment_candidate_id", assc.get("assessment_candidate_id"));
            ev.add("assessment_section_id", assc.get("assessment_section_id"));
            ev.addProperty("assessment_section_candidate_id", asscId);
            ev = st.insert("evaluation", ev);
        }
        long evId = Store.lng(ev, "id");
        ev.addProperty("recommendation", rec.toLowerCase(Locale.ROOT));
        ev.addProperty("evaluated_at", st.nowText());
        ev.addProperty("evaluated_by", s.me(r));
        for (JsonObject old : st.where("evaluation-rating", "evaluation_id", evId)) st.delete("evaluation-rating", Store.lng(old, "id"));
        if (b.has("rating") && b.get("rating").isJsonArray()) for (JsonElement e : b.getAsJsonArray("rating")) {
            JsonObject ro = e.getAsJsonObject();
            JsonObject pr = st.get("parameter", ro.get("parameter_id"));
            Long v = Store.lng(ro, "rating");
            if (pr == null || v == null) throw new ApiError("rating", "Each rating needs a valid parameter and value.");
            Long max = Store.lng(pr, "max_value");
            if (v < 0 || (max != null && v > max)) throw new ApiError("rating", "Rating for " + Store.str(pr, "name") + " must be 0 to " + max + ".");
            JsonObject n = new JsonObject();
            n.addProperty("evaluation_id", evId);
            n.add("parameter_id", ro.get("parameter_id"));
            n.addProperty("rating", v);
            st.insert("evaluation-rating", n);
        }
        String comment = Store.str(b, "evaluationComment");
        if (comment != null && !comment.trim().isEmpty()) {
            JsonObject n = new JsonObject();
            n.addProperty("evaluation_id", evId);
            n.addProperty("content", comment.trim());
            n.addProperty("created_by", s.me(r));
            st.insert("evaluation-comment", n);
        }
        if (b.has("formData") && b.get("formData").isJsonArray() && b.getAsJsonArray("formData").size() > 0) {
            JsonObject fi = new JsonObject();
            fi.addProperty("evaluation_id", evId);
            fi.addProperty("assessment_section_candidate_id", asscId);
            fi.add("assessment_candidate_id", assc.get("assessment_candidate_id"));
            fi.add("assessment_section_id", assc.get("assessment_section_id"));
            fi.add("data", b.get("formData"));
            fi.addProperty("type", 2);
            fi.addProperty("status", 1);
            JsonObject saved = st.insert("form-instance", fi);
            ev.add("form_instance_id", saved.get("id"));
            for (Long fid : ids(b.get("files"))) { JsonObject f = st.get("file", fid); if (f != null) f.add("form_instance_id", saved.get("id")); }
        }
        ev.addProperty("updated_at", st.nowText());
        if (st.sortKeyOf(assc) == 50) assc.addProperty("status_id", st.statusId(20, 60));
        assc.addProperty("evaluated_at", st.nowText());
        JsonObject ac = st.get("assessment-candidate", assc.get("assessment_candidate_id"));
        if (ac != null && st.sortKeyOf(ac) == 50) { ac.addProperty("status_id", st.statusId(10, 60)); ac.addProperty("evaluated_at", st.nowText()); }
        JsonObject out = done("evaluate", r, b, 1, 1, null);
        JsonObject links = new JsonObject(), href = new JsonObject();
        href.addProperty("href", "/models/evaluation/" + evId);
        links.add("evaluation", href);
        out.add("_links", links);
        return out;
    }

    private JsonObject createAssessment(Req r, JsonObject b) {
        String title = Store.str(b, "title");
        if (title == null || title.trim().isEmpty()) throw new ApiError("title", "Title cannot be blank.");
        JsonObject tpl = need("assessment", Store.lng(b, "templateID"), "templateID");
        if (title.trim().equalsIgnoreCase(Store.str(tpl, "title"))) throw new ApiError("title", "The title must differ from the original.");
        List<JsonObject> sections = st.where("assessment-section", "assessment_id", Store.lng(tpl, "id"));
        List<Long> pick = ids(b.get("sections"));
        if (!pick.isEmpty()) sections.removeIf(x -> !pick.contains(Store.lng(x, "id")));
        if (sections.isEmpty()) throw new ApiError("sections", "The assessment has no sections to copy.");
        JsonObject a = new JsonObject();
        for (Map.Entry<String, JsonElement> e : tpl.entrySet()) if (!e.getKey().equals("id")) a.add(e.getKey(), e.getValue().deepCopy());
        a.addProperty("title", title.trim());
        a.addProperty("status_id", 1);
        a.addProperty("owned_by", s.me(r));
        a.addProperty("created_by", s.me(r));
        a.remove("created_at");
        a = st.insert("assessment", a);
        for (JsonObject sec : sections) {
            JsonObject c = sec.deepCopy();
            c.add("assessment_id", a.get("id"));
            c.remove("created_at");
            st.insert("assessment-section", c);
        }
        JsonObject out = done("create-assessment", r, b, sections.size(), sections.size(), null);
        out.add("assessmentID", a.get("id"));
        out.add("id", a.get("id"));
        out.addProperty("title", title.trim());
        JsonArray secs = new JsonArray();
        for (JsonObject x : st.where("assessment-section", "assessment_id", Store.lng(a, "id"))) secs.add(x.get("id"));
        out.add("sections", secs);
        return out;
    }
}
