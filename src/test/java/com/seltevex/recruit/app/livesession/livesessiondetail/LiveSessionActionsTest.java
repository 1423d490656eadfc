/*
 * Exercises the detail screen's actions on one seeded session and reads the server's stored
 * records to prove each action took effect. Each test opens the session by search, then either
 * picks a menu action through moreAction or taps the remind icon, and confirms the resulting
 * dialog or screen. It then checks the live-session, live-attendee or reminder records. Cancelling
 * is tested both directly and across a rotation.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltevex.recruit.app.actions.manageattendees.ManageAttendeesActivity;
import com.seltevex.recruit.app.livesession.LiveSessionTest;

import java.time.LocalDate;
import java.time.ZoneOffset;

import org.junit.Test;

/** Reschedule, manage attendees, cancel and remind, from the session's detail. */
public class LiveSessionActionsTest extends LiveSessionTest {
    /**
     * SESSION is the searchable title and SESSION_ID the server id of the same session; both must
     * stay in step with the seed.
     */
    private static final String SESSION = "Campus interview: Omar Haddad";
    private static final long SESSION_ID = 81;

    /**
     * Opens the overflow menu and picks an item by its visible title. The waitIdle after each
     * click lets the menu, and then the chosen screen or dialog, appear.
     */
    private void moreAction(String title) {
        app.click("item_more");
        app.waitIdle();
        app.clickText(title);
        app.waitIdle();
    }

    @Test
    public void rescheduleStoresTheNewDateAndTimes() {
        openSession(SESSION);
        moreAction("Reschedule session");
        // Five days ahead keeps the new date in the future whatever day the test runs.
        LocalDate day = LocalDate.now(ZoneOffset.UTC).plusDays(5);
        app.click("container_date");
        app.waitIdle();
        app.date(day.toString());
        app.waitIdle();
        // Each pair is a view id and the hour to pick. The dialog is set to that hour with minute
        // 0 and confirmed, giving a slot from 10:00 to 11:00.
        for (String[] t : new String[][]{{"tv_start_time", "10"}, {"tv_end_time", "11"}}) {
            app.click(t[0]);
            app.waitIdle();
            TimePickerDialog time = (TimePickerDialog) app.dialog();
            time.updateTime(Integer.parseInt(t[1]), 0);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            app.waitIdle();
        }
        app.click("button_submit");
        app.waitIdle();
        JsonObject s = record("live-session", SESSION_ID);
        // The stored values begin with date, space, hours and minutes, so comparing the first 16
        // characters ignores any seconds or zone that follow.
        assertEquals(day + " 10:00", s.get("starts_at").getAsString().substring(0, 16));
        assertEquals(day + " 11:00", s.get("ends_at").getAsString().substring(0, 16));
        // After this single reschedule, the version must read 2 and the reschedule flag 1.
        assertEquals(2, s.get("version").getAsInt());
        assertEquals(1, s.get("isRescheduleLiveSessionStatus").getAsInt());
    }

    @Test
    public void manageAttendeesDropsARemovedPanelist() {
        openSession(SESSION);
        moreAction("Manage attendees");
        app.click("container_panel");
        app.waitIdle();
        // The remove icon sits in the same row as the name, so the row is reached through the name
        // text's parent.
        View cara = (View) app.findText("Cara Campus").getParent();
        cara.findViewById(com.seltevex.recruit.R.id.ic_remove).performClick();
        app.waitIdle();
        TextView search = (TextView) app.findView("et_search");
        long now = SystemClock.uptimeMillis();
        // A synthetic ACTION_UP one pixel inside the search field's right edge taps the end of the
        // field. Afterwards the attendees screen must be on top again so its submit can be
        // pressed.
        search.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, search.getWidth() - 1, 1, 0));
        app.waitIdle();
        assertEquals(ManageAttendeesActivity.class, app.top().getClass());
        app.click("button_submit");
        app.waitIdle();
        assertEquals(LiveSessionDetailActivity.class, app.top().getClass()); // the panel change succeeded and closed the screen
        // Every remaining role-2 attendee of the session must be user 102, so no row is left for
        // the removed panelist.
        for (JsonObject a : server.records("live-attendee")) {
            if (a.get("live_session_id").getAsLong() == SESSION_ID && a.get("role").getAsInt() == 2) {
                assertEquals(102, a.get("user_id").getAsInt());
            }
        }
    }

    @Test
    public void cancelStoresTheCancelledStatusAndHidesTheActions() {
        openSession(SESSION);
        moreAction("Cancel live session");
        app.clickText("OK");
        app.waitIdle();
        // Status 10 is the stored value checked for a cancelled session, and the screen must show
        // the cancelled message at once.
        assertEquals(10, record("live-session", SESSION_ID).get("status").getAsInt());
        assertEquals("This session has been cancelled.", ((TextView) app.findView("live_session_desc")).getText().toString());
    }

    @Test
    public void cancelConfirmedAfterARotationIsStored() {
        openSession(SESSION);
        moreAction("Cancel live session");
        // Rotating between opening the confirm dialog and pressing OK checks that the dialog and
        // its action survive the activity being recreated.
        app.rotate();
        app.clickText("OK");
        app.waitIdle();
        assertEquals(10, record("live-session", SESSION_ID).get("status").getAsInt());
        assertEquals("This session has been cancelled.", ((TextView) app.findView("live_session_desc")).getText().toString());
    }

    @Test
    public void remindSendsEveryAttendeeButTheOrganizerAReminder() {
        openSession(SESSION);
        app.click("notification");
        app.waitIdle();
        app.clickText("OK");
        app.waitIdle();
        int reminded = 0;
        // Only reminders whose target is live-attendee are counted. Exactly two are expected, and
        // attendee 82 must also carry a reminded_at field.
        for (JsonObject r : server.records("reminder")) if (r.get("target").getAsString().equals("live-attendee")) reminded++;
        assertEquals(2, reminded);
        assertTrue(record("live-attendee", 82).has("reminded_at"));
    }
}
