/*
 * Edits Sara Lind's name and phone from the detail screen's form and checks both the server's
 * candidate record and the detail screen shown afterwards.
 */
package com.seltevex.recruit.app.candidate.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;

import org.junit.Test;

/** The detail screen's edit opens the candidate's form; the change is stored and shown. */
public class EditCandidateTest extends AppTest {

    @Test
    public void editedNameIsStoredAndShown() {
        openSaraLind();
        app.click("edit_profile");
        app.waitIdle();
        app.type("et_name", "Sarah");
        app.type("et_phone", "5550177");
        app.click("btn_submit");
        app.waitIdle();

        // The record is found by email because the name is what changes; the typed name lands in
        // first_name, and the detail screen joins it with the last name to show "Sarah Lind".
        JsonObject sara = server.records("candidate").stream()
                .filter(c -> "sara.lind@mail.example".equals(c.get("email").getAsString())).findFirst().get();
        assertEquals("Sarah", sara.get("first_name").getAsString());
        assertEquals("5550177", sara.get("phone").getAsString());
        assertEquals(CandidateDetailActivity.class, app.top().getClass());
        assertEquals("Sarah Lind", ((android.widget.TextView) app.findView("candidate_name")).getText().toString());
        assertNotNull(app.findText("5550177"));
    }
}
