// Stands in for the back end's dashboard classification: dashboard/count and the isPendingInvite,
// isPendingEval, isRecentEval, isUnassigned (assessment candidates), isPending (panel) filters and the
// dashboard's upcoming live sessions.
package com.seltevex.stubserver;

import com.google.gson.JsonObject;
import com.seltevex.stubserver.StubServer.Req;
import java.time.Duration;
import java.time.Instant;
import java.util.List;

/**
 * Classes computed from the stored invitations: a section invitation (ASSC) is pending while
 * invited and not started; once completed it is unassigned without a panel, pending evaluation
 * with a panel but no evaluation; an invitation evaluated in the last 7 days is recent.
 */
final class Dashboard {
    private Dashboard() { }

    static boolean pendingInvite(Store st, JsonObject assc) { return st.sortKeyOf(assc) == 20; }

    static boolean unassigned(Store st, JsonObject assc) {
        return st.sortKeyOf(assc) == 50 && st.where("panel-candidate", "assessment_section_candidate_id", Store.lng(assc, "id")).isEmpty();
    }

    static boolean pendingEval(Store st, JsonObject assc) {
        long id = Store.lng(assc, "id");
        return st.sortKeyOf(assc) == 50 && !st.where("panel-candidate", "assessment_section_candidate_id", id).isEmpty()
                && st.where("evaluation", "assessment_section_candidate_id", id).isEmpty();
    }

    static boolean recentEval(Store st, JsonObject ac) {
        Instant since = st.now().minus(Duration.ofDays(7));
        for (JsonObject e : st.where("evaluation", "assessment_candidate_id", Store.lng(ac, "id"))) {
            Instant at = Store.parseTime(Store.str(e, "evaluated_at"));
            if (at != null && at.isAfter(since)) return true;
        }
        return false;
    }

    interface AsscTest { boolean test(Store st, JsonObject assc); }

    static boolean anyAssc(Store st, JsonObject ac, AsscTest t) {
        for (JsonObject a : st.where("assessment-section-candidate", "assessment_candidate_id", Store.lng(ac, "id"))) if (t.test(st, a)) return true;
        return false;
    }

    private static boolean on(Req r, String k) {
        String v = r.q(k);
        return v != null && (v.equals("1") || v.equalsIgnoreCase("true"));
    }

    /** Applies the classification query flags to a list being served. */
    static void classify(StubServer s, Req r, String c, List<JsonObject> list) {
        Store st = s.store;
        if (c.equals("assessment-candidate")) {
            if (on(r, "isPendingInvite")) list.removeIf(ac -> !anyAssc(st, ac, Dashboard::pendingInvite));
            if (on(r, "isPendingEval")) list.removeIf(ac -> !anyAssc(st, ac, Dashboard::pendingEval));
            if (on(r, "isUnassigned")) list.removeIf(ac -> !anyAssc(st, ac, Dashboard::unassigned));
            if (on(r, "isRecentEval")) list.removeIf(ac -> !recentEval(st, ac));
        } else if (c.equals("assessment-section-candidate")) {
            if (on(r, "isUnassigned")) list.removeIf(a -> !unassigned(st, a));
            if (on(r, "isPendingEval")) list.removeIf(a -> !pendingEval(st, a));
        } else if (c.equals("live-session") && r.q("v") != null) {
            // the dashboard's list (the only query sending v): upcoming sessions, those not yet ended
            list.removeIf(ls -> { Instant end = Store.parseTime(Store.str(ls, "ends_at")); return end != null && end.isBefore(st.now()); });
        } else if (c.equals("panel-candidate") && r.q("isPending") != null) {
            // the caller's own assignments (an evaluator's, or a recruiter's who also evaluates)
            boolean pending = on(r, "isPending");
            long me = s.me(r);
            list.removeIf(pc -> st.toMany("panel-candidate", pc, "evaluations").isEmpty() != pending
                    || !Long.valueOf(me).equals(Store.lng(st.get("panel", Store.lng(pc, "panel_id")), "user_id")));
        }
    }

    /** GET dashboard/count: the four card counts over the invitations this user and role can see. */
    static JsonObject counts(StubServer s, Req r) {
        Store st = s.store;
        int pending = 0, evalPending = 0, recent = 0, unassigned = 0;
        for (JsonObject ac : s.visible(r, "assessment-candidate")) {
            if (anyAssc(st, ac, Dashboard::pendingInvite)) pending++;
            if (anyAssc(st, ac, Dashboard::unassigned)) unassigned++;
            if (recentEval(st, ac)) recent++;
            if (!s.isEvaluator(r) && anyAssc(st, ac, Dashboard::pendingEval)) evalPending++;
        }
        if (s.isEvaluator(r)) {
            for (JsonObject pc : s.visible(r, "panel-candidate"))
                if (st.toMany("panel-candidate", pc, "evaluations").isEmpty()) evalPending++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("pendingCandidateCount", pending);
        o.addProperty("evaluationPendingCount", evalPending);
        o.addProperty("recentEvaluationCount", recent);
        o.addProperty("unassignedCount", unassigned);
        return o;
    }
}
