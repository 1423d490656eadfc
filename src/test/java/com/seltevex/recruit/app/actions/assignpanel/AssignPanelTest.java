/*
 * Drives the Invites list of the candidates tab as a user would, and checks the result in the stub
 * server's stored records rather than on screen. A selection of two invitations from different
 * assessments is sent to panel assignment and must be refused with a warning. A selection of one
 * invitation then goes through the form: section, panel member and end date, then submit.
 * assignPanelToSelection is the shared menu path, and each use of it follows a long-click that has
 * started a selection.
 */
package com.seltevex.recruit.app.actions.assignpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Assign a panel to selected invitations; invitations of several assessments get a warning. */
@Config(qualifiers = "w360dp-h640dp-xhdpi") // two invitation rows show
public class AssignPanelTest extends AppTest {

    private void assignPanelToSelection() {
        app.click("item_options");
        app.waitIdle();
        app.clickText("Assign panel");
        app.waitIdle();
    }

    @Test
    public void warnsAboutSeveralAssessmentsThenAssignsThePanel() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("bottombaritem_candidates");
        app.waitIdle();
        app.clickText("Invites");
        app.waitIdle();
        // The long-click starts the selection; the plain click that follows adds the second row to
        // it instead of opening that row.
        app.longClick("Ana Costa"); // Campus Hiring Drive
        app.waitIdle();
        app.clickText("Aarav Patel"); // Campus Data Analyst
        app.waitIdle();
        assignPanelToSelection();
        assertNotNull(app.findText("You cannot assign a panel to the candidates of different assessments at the same time."));
        app.click("btn_ok");
        app.waitIdle();

        app.longClick("Ana Costa"); // the warning ended the selection
        app.waitIdle();
        assignPanelToSelection();
        // The form opens with the one selected invitation already filled in as its candidate.
        assertEquals("Ana Costa", ((android.widget.TextView) app.findView("container_candidate")
                .findViewById(com.seltevex.recruit.R.id.tv_field)).getText().toString());
        app.click("container_assessment_section");
        app.waitIdle();
        app.clickText("Campus Essay");
        app.waitIdle();
        app.click("container_panel");
        app.waitIdle();
        app.clickText("Cara Campus");
        // Clicking the name only marks the panel member; the tap at the end of the search field
        // confirms the pick.
        app.tapEnd("et_search");
        app.waitIdle();
        app.click("container_date");
        app.waitIdle();
        pickDate2030January15();
        app.click("button_submit");
        app.waitIdle();

        // The panel is found by section 20 and user 181 from the seeded data, and its assignment
        // must point at invitation 902 with the date picked above; findFirst().get() throws if no
        // such panel was stored, which fails the test.
        JsonObject panel = server.records("panel").stream().filter(p -> p.get("assessment_section_id").getAsLong() == 20
                && p.get("user_id").getAsLong() == 181).findFirst().get();
        assertTrue(server.records("panel-candidate").stream().anyMatch(pc -> pc.get("panel_id").equals(panel.get("id"))
                && pc.get("assessment_candidate_id").getAsLong() == 902 && pc.get("end_date").getAsString().startsWith("2030-01-15")));
    }
}
