package com.seltevex.recruit.app.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.actions.assignpanel.AssignPanelActivity;
import com.seltevex.recruit.app.answer.sections.essay.EssaySectionFragment;
import com.seltevex.recruit.app.answer.sections.mcq.McqSectionFragment;
import com.seltevex.recruit.app.evaluation.evaluate.EvaluationFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A candidate's section opens the answer screen with the fragment of its type. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CandidateAnswerTest extends AppTest {

    private Fragment sectionFragment() {
        return ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void essayShowsTheStoredAnswerAndSwitchesToAnotherCompletedCandidate() {
        openTomBergSection("Written Communication");
        assertEquals(CandidateAnswerActivity.class, app.top().getClass());
        assertTrue(sectionFragment() instanceof EssaySectionFragment);
        String shown = shadowOf((WebView) app.findView("web_view_answer")).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("split the work by strengths"));

        app.click("drawer_icon"); // opens the side panel of the section's other completed candidates
        app.waitIdle();
        app.clickText("Ana Costa");
        app.waitIdle();
        app.click("btn_cancel");
        app.waitIdle();
        assertEquals("Ana  Costa", ((TextView) app.findView("tv_toolbar_title")).getText().toString());
        assertTrue(sectionFragment() instanceof EssaySectionFragment);
        assertEquals("Written Communication", ((TextView) app.findView("tv_header_title")).getText().toString());
    }

    @Test
    public void completedMcqShowsItsCountsAndScore() {
        openTomBergSection("Aptitude MCQ");
        assertEquals(CandidateAnswerActivity.class, app.top().getClass());
        assertTrue(sectionFragment() instanceof McqSectionFragment);
        assertEquals("Total questions \n 2", ((PieChart) app.findView("pie_chart")).getCenterText().toString());
        assertEquals(2, ((PieChart) app.findView("pie_chart")).getData().getEntryCount()); // 1 correct, 1 incorrect
        assertEquals("1 /2", ((TextView) app.findView("mcq_score")).getText().toString());
    }

    @Test
    public void videoAnswerListsItsAttachments() {
        openTomBergSection("Video Introduction");
        assertEquals(1, ((RecyclerView) app.findView("file_recyclerView")).getAdapter().getItemCount());
    }

    /** The empty-section layout shows only the state the fragment picks: a completed live section's invited one, whose assign-panel link opens the panel assignment. */
    @Test
    public void completedLiveSectionShowsOnlyItsInvitedState() {
        openTomBergSection("Technical Live Interview");
        assertEquals("Candidate not attended", ((TextView) app.findView("tv_invited_message")).getText().toString());
        assertNull(app.findView("button_invite_to_Section"));
        assertNull(app.findView("tv_attending_assign_panel"));
        assertNull(app.findView("no_question_container"));
        app.click("tv_assign_panel");
        app.waitIdle();
        assertEquals(AssignPanelActivity.class, app.top().getClass());
    }

    /** A live section's session shows the GMT offset of its own time zone. */
    @Test
    public void liveSessionShowsTheOffsetOfItsTimeZone() {
        openSaraLind();
        app.clickText("Overview");
        app.waitIdle();
        app.clickText("EVALUATED"); // the evaluated "Campus Live Interview" row, whose one session is in London
        app.waitIdle();
        String zone = ((TextView) app.findView("timeZone")).getText().toString();
        assertTrue(zone, zone.equals("GMT +0:00, Europe/London") || zone.equals("GMT +1:00, Europe/London")); // winter or summer time
    }

    /** The sheet's status change needs a choice, then stores it; the reload keeps one evaluation in the sheet. */
    @Test
    public void sectionStatusChangeIsStored() {
        openTomBergSection("Written Communication");
        app.click("item_options");
        app.waitIdle();
        app.clickText("Change section status");
        app.waitIdle();
        app.clickText("OK");
        assertEquals("No status selected", app.lastToast());
        app.clickText("Hold");
        app.clickText("OK");
        app.waitIdle();
        assertEquals(1, ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EvaluationFragment).count()); // the reload replaces the sheet's evaluation
        assertEquals(16, server.records("assessment-section-candidate").stream()
                .filter(o -> o.get("id").getAsLong() == 902).findFirst().get().get("status_id").getAsInt());

        app.click("item_options"); // OK on the pre-selected status sends that status again
        app.waitIdle();
        app.clickText("Change section status");
        app.waitIdle();
        app.clickText("OK");
        app.waitIdle();
        assertEquals(16, server.records("assessment-section-candidate").stream()
                .filter(o -> o.get("id").getAsLong() == 902).findFirst().get().get("status_id").getAsInt());
    }

    /** An evaluation link opens that assignment's section for the evaluator. */
    @Test
    public void evaluationLinkOpensTheAssignedSection() {
        signIn("eve.evaluator@acme.example", null);
        app.deepLink("https://app.hiring-platform.example/panel/candidate/evaluate/1");
        app.waitIdle();
        assertEquals(CandidateAnswerActivity.class, app.top().getClass());
        assertEquals("Priya  Sharma", ((TextView) app.findView("tv_toolbar_title")).getText().toString());
        assertEquals("Written Communication", ((TextView) app.findView("tv_header_title")).getText().toString());
        assertNotNull(app.findView("item_options")); // the panel check settles (no reload loop) and gives the options
    }

    @Test
    public void aSectionTypeWithoutAnAnswerViewIsRefused() {
        openTomBergSection("Typing Test");
        assertEquals("Unsupported Section.", app.lastToast());
        assertTrue(app.top() == null || app.top().getClass() != CandidateAnswerActivity.class);
    }
}
