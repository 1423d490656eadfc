/*
 * Walks the whole scheduling form from a pending invite's swipe row: a Live section, a panel
 * member, the date, a start and an end time through two time dialogs in turn, the time zone, then
 * submit. It then reads the newest live-session record and checks its start and end strings. It
 * also checks that a live-attendee record links that session to user 181 and that the app ends on
 * the classified candidate screen.
 */
package com.seltevex.recruit.app.actions.schedulelivesession;

import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;

import java.util.List;

import org.junit.Test;

/** Schedule a live session for a swiped invitation, the panel picked from the users. */
public class ScheduleLiveSessionTest extends AppTest {

    @Test
    public void schedulesASessionWithThePickedPanel() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("card_pending_invites");
        app.waitIdle();
        ((SwipeLayout) app.findView("swipe_ac_list")).open(false);
        app.waitIdle();
        // schedule_live is one of the buttons of the swipe row opened just before with
        // open(false).
        app.click("schedule_live");
        app.waitIdle();
        app.click("container_assessment_section"); // only the assessment's Live sections are offered
        app.waitIdle();
        app.clickText("Campus Live Interview");
        app.waitIdle();
        app.click("container_panel");
        app.waitIdle();
        app.clickText("Cara Campus");
        app.tapEnd("et_search"); // the done tick
        app.waitIdle();
        app.click("container_date");
        app.waitIdle();
        // Fills the date dialog opened by the click on container_date.
        app.date("2030-01-15");
        app.waitIdle();
        // The date pick is followed by one time dialog, then another; each pass takes whichever
        // dialog is showing, sets the hour and minute 0 and confirms, and the idle wait lets the
        // next dialog appear: pass one gives 10:00 as start, pass two 11:00 as end.
        for (int hour = 10; hour <= 11; hour++) { // start, then end
            TimePickerDialog time = (TimePickerDialog) app.dialog();
            time.updateTime(hour, 0);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            app.waitIdle();
        }
        app.click("container_time_zone");
        app.waitIdle();
        app.clickText("UTC");
        app.click("btn_submit");
        app.waitIdle();
        // button_submit sends the form, as in the other forms these tests fill in.
        app.click("button_submit");
        app.waitIdle();

        List<JsonObject> sessions = server.records("live-session");
        // The last record is the session just created.
        JsonObject session = sessions.get(sessions.size() - 1);
        assertTrue(session.get("starts_at").getAsString().startsWith("2030-01-15 10:00"));
        assertTrue(session.get("ends_at").getAsString().startsWith("2030-01-15 11:00")); // the time zone pick keeps the picked end
        // a.has("user_id") skips attendees without a user id, whose get would return null and make
        // getAsLong throw.
        assertTrue(server.records("live-attendee").stream().anyMatch(a -> a.get("live_session_id").equals(session.get("id"))
                && a.has("user_id") && a.get("user_id").getAsLong() == 181));
        assertTrue(app.top() instanceof com.seltevex.recruit.app.assessmentcandidate.classified.ClassifiedAssessmentCandidateActivity);
    }
}
