package com.seltevex.recruit.app.candidate.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.actions.schedulelivesession.ScheduleLiveSessionActivity;
import com.seltevex.recruit.app.answer.CandidateAnswerActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The Overview tab lists the candidate's sections from the server; a row opens its answers, a send icon schedules. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CandidateOverviewTest extends AppTest {

    @Test
    public void overviewListsSectionsOpensAnswersAndSends() {
        openSaraLind();
        app.clickText("Overview");
        app.waitIdle();
        assertNotNull(app.findView("tbiSkilletReportView"));
        assertNotNull(app.findText("Proview index"));
        app.clickText("Campus Aptitude");
        app.waitIdle();
        assertEquals(CandidateAnswerActivity.class, app.top().getClass());
        assertEquals("Campus Aptitude", ((TextView) app.findView("tv_header_title")).getText().toString());
        app.back();
        app.waitIdle();
        app.clickIn("Campus Live Interview", "ic_icon_navigate");
        app.waitIdle();
        assertEquals(ScheduleLiveSessionActivity.class, app.top().getClass());
        TextView section = app.findView("container_assessment_section").findViewById(R.id.tv_field);
        assertEquals("Campus Live Interview", section.getText().toString());
    }

    /** A candidate with a resume but no resume-match score still gets the sections of her assessment listed. */
    @Test
    public void overviewListsSectionsWhileTheResumeScoreIsMissing() {
        signIn("alex.admin@acme.example", "Acme Talent");
        app.check("cBoxTermsNPrivacy"); // this tenant asks for the terms first
        app.check("cBoxCaptureData");
        app.click("btnProceed");
        app.waitIdle();
        openCandidate("sharma", "Priya Sharma");
        app.clickText("Overview");
        app.waitIdle();
        assertNotNull(app.findText("Aptitude MCQ"));
    }

    /** An invitation that has no section invitations yet still lists the sections of its assessment. */
    @Test
    public void overviewListsSectionsOfAnAssessmentWithoutSectionInvites() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        openCandidate("patel", "Aarav Patel");
        app.clickText("Overview");
        app.waitIdle();
        assertNotNull(app.findText("Aptitude MCQ"));
    }
}
