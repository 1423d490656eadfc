package com.seltevex.recruit.app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.assessmentcandidate.classified.ClassifiedAssessmentCandidateActivity;
import com.seltevex.recruit.app.dashboard.livelist.DashboardLiveListActivity;
import com.seltevex.recruit.app.evaluator.candidates.EvaluationCandidateListActivity;
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailActivity;

import org.junit.Test;

/** Jobs 10-12: the dashboard's counts, upcoming live sessions and assigned candidates. */
public class DashboardTest extends AppTest {

    private String count(String card) {
        View c = app.findView(card);
        return ((TextView) c.findViewById(com.seltevex.recruit.R.id.tv_count)).getText().toString();
    }

    @Test
    public void countCardsShowTheServersCountsAndOpenTheirTab() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        assertEquals("3", count("card_pending_invites"));
        assertEquals("3", count("card_unassigned_candidates"));
        assertEquals("1", count("card_pending_evaluations"));
        assertEquals("1", count("card_recent_evaluations"));
        app.click("card_recent_evaluations");
        app.waitIdle();
        assertEquals(ClassifiedAssessmentCandidateActivity.class, app.top().getClass());
        assertEquals(3, app.top().getIntent().getIntExtra("page_no", -1));
    }

    @Test
    public void upcomingLiveSessionOpensItsDetailAndSeeMoreTheList() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.clickText("Priya sharma's live interview has been scheduled");
        app.waitIdle();
        assertEquals(LiveSessionDetailActivity.class, app.top().getClass());
        app.back();
        app.waitIdle();
        app.click("tv_see_more_sessions");
        app.waitIdle();
        assertEquals(DashboardLiveListActivity.class, app.top().getClass());
    }

    @Test
    public void evaluatorRoleListsAssignedCandidatesAndSeeMoreOpensThem() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        assertNotNull(app.findText("Sara"));
        app.click("tv_see_more_candidates");
        app.waitIdle();
        assertEquals(EvaluationCandidateListActivity.class, app.top().getClass());
        assertNotNull(app.findText("Sara"));
    }
}
