/*
 * Deletes every candidate, assessment-candidate and live-session record on the server, signs in,
 * and visits the dashboard, the candidates list, its Invites tab and the live tab. On each one it
 * checks that the empty view's button opens the expected action screen, then goes back. On the
 * scheduling screen it finally picks a timezone and checks that the field shows it. The helpers
 * tap and back follow each step with waitIdle, so every assertion sees the screen after it has
 * settled.
 */
package com.seltevex.recruit.base.emptystates;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateActivity;
import com.seltevex.recruit.app.actions.invitetoassessment.InviteToAssessmentActivity;
import com.seltevex.recruit.app.actions.schedulelivesession.ScheduleLiveSessionActivity;

import org.junit.Test;

/** With the server's lists empty, each empty view's button opens its action; the timezone pick fills the field. */
public class EmptyStateTest extends AppTest {

    @Test
    public void emptyListButtonsOpenTheirActions() {
        // Runs before signIn, so the lists are already empty when the screens first load.
        for (String c : new String[]{"candidate", "assessment-candidate", "live-session"}) {
            for (JsonObject r : server.records(c)) server.delete(c, r.get("id").getAsLong());
        }
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        tap("Invite candidate", ScheduleLiveSessionActivity.class); // dashboard: no upcoming live sessions
        back();
        app.click("bottombaritem_candidates");
        app.waitIdle();
        tap("Create candidate", CreateCandidateActivity.class);
        back();
        app.clickText("Invites");
        app.waitIdle();
        tap("Invite candidate", InviteToAssessmentActivity.class);
        back();
        app.click("bottombaritem_live");
        app.waitIdle();
        tap("Schedule live", ScheduleLiveSessionActivity.class);

        app.click("container_time_zone");
        app.waitIdle();
        app.clickText("Asia/Kolkata");
        app.click("btn_submit");
        app.waitIdle();
        TextView field = app.findView("container_time_zone").findViewById(R.id.tv_field);
        // Only the text before the first comma is compared, so anything the field adds after a
        // comma is ignored; text with no comma is compared whole.
        assertEquals("Asia/Kolkata", field.getText().toString().split(",")[0]);
    }

    private void back() {
        app.back();
        app.waitIdle();
    }

    /**
     * Asserts the exact class of the top activity, so a subclass of the expected activity would
     * fail.
     */
    private void tap(String button, Class<?> opens) {
        app.clickText(button);
        app.waitIdle();
        assertEquals(opens, app.top().getClass());
    }
}
