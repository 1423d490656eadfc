package com.seltevex.recruit.app.assessmentcandidate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.actions.schedulelivesession.ScheduleLiveSessionActivity;

import org.junit.Test;

/** The invited candidates list, its row sheet and the sheet's actions. */
public class InvitedCandidatesTest extends AppTest {

    /** Signs in to the campus tenant, opens the pending invites and swipes the first row open. */
    private void openRowOptions() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("card_pending_invites");
        app.waitIdle();
        ((SwipeLayout) app.findView("swipe_ac_list")).open(false);
        app.waitIdle();
        app.click("more_options");
        app.waitIdle();
    }

    private com.google.gson.JsonObject record(String collection, int id) {
        return server.records(collection).stream().filter(o -> o.get("id").getAsInt() == id).findFirst().get();
    }

    @Test
    public void swipeSheetChangesTheInviteStatus() {
        openRowOptions();
        app.clickText("Change status");
        app.waitIdle();

        app.clickText("Hold");
        app.click("btn_ok");
        app.waitIdle();
        assertEquals("Status successfully changed", app.lastToast());
        assertEquals(7, record("assessment-candidate", 5).get("status_id").getAsInt()); // the only pending invite
    }

    @Test
    public void longPressSelectionExtendsTheLastDateOnlyToAFutureTime() {
        selectOmarHaddadsInvite();
        app.click("item_options");
        app.waitIdle();
        app.clickText("Extend last date");
        app.waitIdle();
        app.step("click-text OK"); // the warning shows for 1.5 s: read it before the clock moves on
        assertNotNull(app.findText("Select a future date and time."));
        app.waitIdle();

        app.click("tv_extend_date");
        app.waitIdle();
        pickDate2030January15();
        app.clickText("OK");
        app.waitIdle();
        assertEquals(true, record("assessment-section-candidate", 82).get("end_date").getAsString().startsWith("2030-01-15")); // Omar's, not yet started
    }

    /** A live session scheduled for several selected invitations is prefilled with every selected candidate. */
    @Test
    public void longPressSelectionSchedulesALiveSessionForEverySelectedCandidate() {
        selectOmarHaddadsInvite();
        app.scrollTo("recycler_assessment_candidate", "Sara Lind");
        app.clickText("Sara Lind");
        app.waitIdle();
        app.click("item_options");
        app.waitIdle();
        app.clickText("Schedule live session");
        app.waitIdle();
        assertEquals(ScheduleLiveSessionActivity.class, app.top().getClass());
        String names = ((TextView) app.findView("container_candidate").findViewById(R.id.tv_field)).getText().toString();
        assertTrue(names, names.contains("Omar Haddad") && names.contains("Sara Lind"));
    }

    /** Signs in to the campus tenant and starts a selection in the Invites list with Omar Haddad's row. */
    private void selectOmarHaddadsInvite() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("bottombaritem_candidates");
        app.waitIdle();
        app.clickText("Invites");
        app.waitIdle();
        app.scrollTo("recycler_assessment_candidate", "Omar Haddad");
        app.longClick("Omar Haddad");
        app.waitIdle();
    }
}
