/*
 * Opens seeded live sessions by search and checks what joining does. A regular session opens the
 * meeting screen with the server's room address and updates the attendee record. A hosted
 * interview opens a web view whose address turns recording on. Sessions the user does not attend,
 * and sessions that were cancelled or have expired, offer no join.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.seltevex.recruit.app.livesession.LiveSessionTest;
import com.seltevex.recruit.app.livesession.meet.MeetActivity;
import com.seltevex.recruit.app.webview.normal.WebViewGrowthBookActivity;

import org.junit.Test;

/** Joining a running session, and the states that offer no join. */
public class JoinLiveSessionTest extends LiveSessionTest {

    @Test
    public void joinOpensTheMeetingRoomTheServerNamed() {
        openSession("Campus stand-up: Sara Lind");
        app.click("btn_join_session");
        app.waitIdle();
        assertEquals(MeetActivity.class, app.top().getClass());
        assertNotNull(app.findText("https://meet.hiring-platform.example/Campus stand-up: Sara Lind"));
        // Joining is also reported to the server: attendee record 84's status must read 2
        // afterwards.
        assertEquals(2, record("live-attendee", 84).get("status").getAsInt());
    }

    @Test
    public void interviewHostOpensTheWebView() {
        openSession("Hosted interview: Sara Lind");
        app.click("btn_join_session");
        app.waitIdle();
        assertEquals(WebViewGrowthBookActivity.class, app.top().getClass());
        // The address arrives as the urlToOpen extra. Including the trailing ampersand in the
        // checked text ensures the flag's value is exactly true and another parameter follows.
        String url = app.top().getIntent().getStringExtra("urlToOpen");
        assertTrue(url, url.contains("config.startRecording=true&")); // the session records
    }

    @Test
    public void nonAttendeeCancelledAndExpiredSessionsOfferNoJoin() {
        openSession("Panel round: Omar Haddad");
        assertNull(app.findView("layout_join_session"));
        // Back returns to the search screen with its field still present, so the next query is
        // typed without reopening the search.
        app.back();
        app.waitIdle();
        app.type("edit", "Cancelled interview: Omar");
        app.waitIdle();
        app.waitIdle();
        app.clickText("Omar Haddad");
        app.waitIdle();
        assertEquals("This session has been cancelled.", ((TextView) app.findView("live_session_desc")).getText().toString());
        // Beyond the cancelled message, the whole action area is gone, not just the join button.
        assertNull(app.findView("layout_root_action"));
        app.back();
        app.waitIdle();
        app.type("edit", "Missed interview: Omar");
        app.waitIdle();
        app.waitIdle();
        app.clickText("Omar Haddad");
        app.waitIdle();
        assertEquals("This session has expired.", ((TextView) app.findView("live_session_desc")).getText().toString());
    }
}
