package com.seltevex.recruit.app.assessmentcandidate;

import static org.junit.Assert.assertEquals;

import com.daimajia.swipe.SwipeLayout;
import com.seltevex.recruit.AppTest;

import org.junit.Test;

/** Job 28: the invited candidates list, its row sheet and the sheet's actions. */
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

    @Test
    public void swipeSheetChangesTheInviteStatus() {
        openRowOptions();
        app.clickText("Change status");
        app.waitIdle();

        app.clickText("Hold");
        app.click("btn_ok");
        app.waitIdle();
        assertEquals("Status successfully changed", app.lastToast());
        assertEquals(7, server.records("assessment-candidate").get(4).get("status_id").getAsInt());
    }
}
