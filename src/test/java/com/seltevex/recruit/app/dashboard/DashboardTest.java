/*
 * Signs in as the campus tenant's admin and checks the dashboard against the seeded server data:
 * the three count cards, the upcoming live sessions and the assigned candidates. count reads the
 * tv_count text inside a card, and rows reads a list's adapter size, which counts bound items
 * rather than visible rows. Each card or "see more" tap is followed by a check of the activity on
 * top.
 */
package com.seltevex.recruit.app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.assessmentcandidate.classified.ClassifiedAssessmentCandidateActivity;
import com.seltevex.recruit.app.dashboard.livelist.DashboardLiveListActivity;
import com.seltevex.recruit.app.evaluator.candidates.EvaluationCandidateListActivity;
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailActivity;

import org.junit.Test;

/** The dashboard's counts, upcoming live sessions and assigned candidates. */
public class DashboardTest extends AppTest {

    private String count(String card) {
        return ((TextView) app.findView(card).findViewById(R.id.tv_count)).getText().toString();
    }

    private int rows(String list) {
        return ((RecyclerView) app.findView(list)).getAdapter().getItemCount();
    }

    @Test
    public void countCardsShowTheServersCountsAndOpenTheirTab() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        // The counts are compared as the text the cards show.
        assertEquals("1", count("card_pending_invites"));
        assertEquals("2", count("card_unassigned_candidates"));
        assertEquals("0", count("card_pending_evaluations"));
        app.click("card_unassigned_candidates");
        app.waitIdle();
        assertEquals(ClassifiedAssessmentCandidateActivity.class, app.top().getClass());
        // The unassigned card opens the classified list on its second page, index 1, and that page
        // must hold the 2 candidates the card counted.
        assertEquals(1, ((ViewPager) app.findView("viewpager")).getCurrentItem());
        assertEquals(2, rows("recycler_assessment_candidate"));
    }

    @Test
    public void upcomingLiveSessionOpensItsDetailAndSeeMoreTheList() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        assertEquals(5, rows("recycler_live_session_list"));
        // The tapped row must open the detail of Sara Lind's campus stand-up session.
        app.clickText("live interview has been scheduled");
        app.waitIdle();
        assertEquals(LiveSessionDetailActivity.class, app.top().getClass());
        assertNotNull(app.findText("Campus stand-up: Sara Lind"));
        app.back();
        app.waitIdle();
        app.click("tv_see_more_sessions");
        app.waitIdle();
        assertEquals(DashboardLiveListActivity.class, app.top().getClass());
        // For this seed, the full list shows the same 5 sessions as the dashboard preview.
        assertEquals(5, rows("recycler_live_session_list"));
    }

    @Test
    public void evaluatorRoleListsAssignedCandidatesAndSeeMoreOpensThem() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        // The admin also holds an evaluator role here, so assigned candidates appear on the
        // dashboard and again in the list opened by see more.
        assertNotNull(app.findText("Sara Lind"));
        app.click("tv_see_more_candidates");
        app.waitIdle();
        assertEquals(EvaluationCandidateListActivity.class, app.top().getClass());
        assertNotNull(app.findText("Sara Lind"));
    }
}
