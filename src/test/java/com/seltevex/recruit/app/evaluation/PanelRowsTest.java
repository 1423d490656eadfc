package com.seltevex.recruit.app.evaluation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A pending panelist's row in the evaluation list unassigns or reminds that panelist. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PanelRowsTest extends AppTest {

    /** Panel candidate of the seed: Cara Campus on Omar Haddad's live interview, not yet evaluated. */
    private static final long CARA_ON_OMAR = 83;

    /** Opens the options of Cara Campus's row in the evaluations of Omar Haddad's live interview. */
    private void openCarasRow() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("bottombaritem_candidates");
        app.waitIdle();
        app.click("item_search");
        app.type("edit", "haddad");
        app.waitIdle();
        app.clickText("Omar Haddad");
        app.waitIdle();
        app.clickText("Overview");
        app.waitIdle();
        app.clickText("IN PROGRESS"); // the one live section he is invited to
        app.waitIdle();
        app.click("item_options");
        app.waitIdle();
        app.clickText("View evaluations");
        app.waitIdle();
        app.clickIn("Cara Campus", "button_options");
        app.waitIdle();
    }

    private boolean has(String collection, String field, long value) {
        for (JsonObject o : server.records(collection)) if (o.get(field).getAsLong() == value) return true;
        return false;
    }

    @Test
    public void unassignRemovesThePanelistFromTheSection() {
        openCarasRow();
        app.clickText("Unassign panel");
        app.waitIdle();
        app.click("button_positive");
        app.waitIdle();
        assertFalse(has("panel-candidate", "id", CARA_ON_OMAR));
        assertTrue(has("panel-candidate", "id", 81)); // her evaluated candidate on the same panel stays
        assertNull(app.findText("Cara Campus")); // the list reloads without her
    }

    @Test
    public void remindRecordsAReminderForThePendingEvaluation() {
        openCarasRow();
        app.clickText("Remind panel");
        app.waitIdle();
        app.click("button_positive");
        app.waitIdle();
        assertTrue(has("reminder", "target_id", CARA_ON_OMAR));
    }
}
