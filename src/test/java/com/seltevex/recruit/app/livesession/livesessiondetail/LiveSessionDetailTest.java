/*
 * Checks the session detail screen in two ways. Opened from the list, a completed session must
 * show its attendees, candidate, assessment, section, evaluations and recording. Opened from a
 * deep link built from a seeded attendee's join path, the screen must show the matching session
 * with its join button and actions menu.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.seltevex.recruit.app.livesession.LiveSessionTest;

import org.junit.Test;

/** A session's detail from the list, and from a join link. */
public class LiveSessionDetailTest extends LiveSessionTest {

    /**
     * Reads a TextView's text by id. A missing or non-text view fails with an exception rather
     * than an assertion.
     */
    private String text(String id) {
        return ((TextView) app.findView(id)).getText().toString();
    }

    @Test
    public void completedSessionShowsAttendeesCandidateEvaluationsAndRecording() {
        openSession("Campus interview: Sara Lind");
        // Three attendee rows and one evaluation row are expected for this seeded completed
        // session.
        assertEquals(3, ((RecyclerView) app.findView("attendees_list_rv")).getAdapter().getItemCount());
        assertEquals("Sara Lind", text("tv_candidate_name"));
        assertEquals("Campus Hiring Drive", text("tv_detail_assessment_name"));
        assertEquals("Campus Live Interview", text("tv_section"));
        assertEquals(1, ((RecyclerView) app.findView("evaluations_list_recycler_view")).getAdapter().getItemCount());
        assertEquals("SELECT", text("textView_evaluation_status"));
        assertEquals("Cara Campus", text("textView_evaluation_name"));
        // The recording is read from the player's current media item, so the player must already
        // be loaded when the screen is shown. Its URI must end with the file path under files/81.
        PlayerView player = (PlayerView) app.findView("videoview_play");
        String uri = player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
        assertTrue(uri, uri.endsWith("/files/81/campus-interview-sara.mp4"));
    }

    @Test
    public void joinLinkOpensTheAttendeesSession() {
        // This test uses a different tenant name from the other tests here, and builds the link
        // from the seeded attendee record's joinUrl path on the tenant's host.
        signIn("alex.admin@acme.example", "Acme Talent");
        String joinUrl = record("live-attendee", 1).get("joinUrl").getAsString(); // the seed's link for session 1
        app.deepLink("https://acme.hiring-platform.example" + joinUrl);
        app.waitIdle();
        assertEquals(LiveSessionDetailActivity.class, app.top().getClass());
        assertEquals("Live interview: Priya Sharma", text("tv_session_id"));
        assertNotNull(app.findText("Join session"));
        // The menu is opened only once the link has resolved the session, and it must offer
        // cancelling.
        app.click("item_more"); // the session's actions, once the link has found it
        app.waitIdle();
        assertNotNull(app.findText("Cancel live session"));
    }
}
