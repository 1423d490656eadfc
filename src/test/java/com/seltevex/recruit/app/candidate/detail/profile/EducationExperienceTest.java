/*
 * Drives the education and experience editors on Sara Lind's Profile tab and checks the server's
 * candidate-education and candidate-experience records after each submit. Education is first
 * submitted without an end date to see the form refuse it, then again as current, then deleted;
 * experience is added as current, and an existing entry is retitled. stored looks up a record by
 * one string field, ignoring records where that field is absent or JSON null.
 */
package com.seltevex.recruit.app.candidate.detail.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.candidate.detail.profile.education.CandidateEducationActivity;

import java.util.Optional;

import org.junit.Test;

/** Add, edit and delete a candidate's education and experience from the Profile tab. */
public class EducationExperienceTest extends AppTest {

    @Test
    public void educationNeedsAnEndUnlessCurrentIsStoredAndDeleted() {
        openSaraLind();
        // clickIn scopes the tap to the education section, because the experience section has an
        // add button with the same id.
        app.clickIn("edu_layout", "add_item_button");
        app.waitIdle();
        app.type("ed_institution_name", "Lund University");
        app.type("et_degree_name", "MSc");
        app.click("tv_start_date");
        app.clickText("OK");
        // Without this wait, the submit could run before the picked start date is on the form and
        // fail on the start date instead.
        app.waitIdle(); // the picked start date is written before the submit
        app.click("btn_submit");
        app.waitIdle();
        // Staying on the editor with the end-date error, and nothing stored, shows that validation
        // blocked the request.
        assertEquals(CandidateEducationActivity.class, app.top().getClass()); // no end date, not current
        assertEquals("End date is required", ((TextView) app.findView("tv_end_date")).getError().toString());
        assertFalse(stored("candidate-education", "school", "Lund University").isPresent());

        // Ticking currently attending lifts the end-date rule, so the same form now submits.
        app.check("checkbox_currently_attending");
        app.click("btn_submit");
        app.waitIdle();
        assertTrue(stored("candidate-education", "school", "Lund University").get().get("is_current").getAsBoolean());
        app.clickText("Lund University");
        app.waitIdle();
        app.click("btn_delete");
        // btn_ok confirms the delete; the record must then be gone from the server and the row
        // from the list.
        app.click("btn_ok");
        app.waitIdle();
        assertFalse(stored("candidate-education", "school", "Lund University").isPresent());
        assertNull(app.findText("Lund University"));
    }

    @Test
    public void experienceIsAddedAndEdited() {
        openSaraLind();
        app.clickIn("exp_layout", "add_item_button");
        app.waitIdle();
        app.type("ed_title", "Intern");
        app.type("et_company_name", "Contoso");
        app.type("et_location", "Malmo");
        app.click("tv_start_date");
        app.clickText("OK");
        app.check("checkbox_currently_working");
        app.waitIdle(); // submit waits for the typed fields' checks
        app.click("btn_submit");
        app.waitIdle();
        // The new record must be tied to candidate 5, the candidate whose profile this is.
        assertEquals(5, stored("candidate-experience", "organization", "Contoso").get().get("candidate_id").getAsInt());

        // Analyst is the seeded entry at Northwind Bank; retyping its title and submitting must
        // update that record, which is then looked up by organization.
        app.clickText("Analyst");
        app.waitIdle();
        app.type("ed_title", "Senior Analyst");
        app.waitIdle();
        app.click("btn_submit");
        app.waitIdle();
        assertEquals("Senior Analyst", stored("candidate-experience", "organization", "Northwind Bank").get().get("title").getAsString());
        assertNotNull(app.findText("Senior Analyst"));
    }

    private Optional<JsonObject> stored(String collection, String field, String value) {
        return server.records(collection).stream()
                .filter(r -> r.has(field) && !r.get(field).isJsonNull() && value.equals(r.get(field).getAsString())).findFirst();
    }

}
