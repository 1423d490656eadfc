/*
 * Both tests reach the invite form through openInviteAndPickAssessment: sign in, open the
 * pending-invites card, open the swipe row's buttons, start an invitation and pick an assessment
 * by its text. One test then sets a date, submits and reads the newest
 * assessment-section-candidate record of section 62. The other opens the section picker and checks
 * that typing narrows its list.
 */
package com.seltevex.recruit.app.actions.invitetoassessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.daimajia.swipe.SwipeLayout;
import com.seltevex.recruit.AppTest;

import org.junit.Test;

/** Invite a candidate, picking the assessment and section through the search screen. */
public class InviteToAssessmentTest extends AppTest {

    @Test
    public void invitesTheSwipedCandidateToAPickedSection() {
        openInviteAndPickAssessment("Campus Data Analyst");
        // For this assessment the section field is already filled with Aptitude MCQ before any
        // section is picked.
        assertEquals("Aptitude MCQ", ((android.widget.TextView) app.findView("container_assessment_section").findViewById(com.seltevex.recruit.R.id.tv_field)).getText().toString());
        app.click("container_date");
        app.waitIdle();
        pickDate2030January15();
        app.click("button_submit");
        app.waitIdle();
        // reduce((a, b) -> b) keeps the last matching record, so earlier seeded rows of section 62
        // are passed over; get() throws if none matched.
        com.google.gson.JsonObject assc = server.records("assessment-section-candidate").stream()
                .filter(o -> o.get("assessment_section_id").getAsInt() == 62).reduce((a, b) -> b).get();
        assertEquals(true, assc.get("end_date").getAsString().startsWith("2030-01-15"));
    }

    @Test
    public void typingInTheSectionPickerNarrowsTheList() {
        openInviteAndPickAssessment("Campus Hiring Drive");
        app.click("container_assessment_section");
        app.waitIdle();
        assertNotNull(app.findText("Campus Essay"));
        // Lowercase "live" keeps "Technical Live Interview" and drops "Campus Essay", so the
        // filter ignores case.
        app.type("et_search", "live");
        app.waitIdle();
        assertNull(app.findText("Campus Essay"));
        assertNotNull(app.findText("Technical Live Interview"));
    }

    /** Opens the invite screen from a pending invite's swipe row and picks this assessment. */
    private void openInviteAndPickAssessment(String assessment) {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("card_pending_invites");
        app.waitIdle();
        ((SwipeLayout) app.findView("swipe_ac_list")).open(false);
        app.waitIdle();
        // invite_candidate belongs to the swipe row opened above with open(false), which opens it
        // at once without animation.
        app.click("invite_candidate");
        app.waitIdle();
        app.click("container_assessment");
        app.waitIdle();
        app.clickText(assessment);
        app.waitIdle();
    }
}
