package com.seltevex.recruit.app.livesession.livesessiondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.seltevex.recruit.app.livesession.LiveSessionTest;

import org.junit.Test;

/** Jobs 35 and 41: a session's detail from the list, and from a join link. */
public class LiveSessionDetailTest extends LiveSessionTest {

    private String text(String id) {
        return ((TextView) app.findView(id)).getText().toString();
    }

    @Test
    public void joinLinkOpensTheAttendeesSession() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.deepLink("https://campus.acme.hiring-platform.example/live-session/join/84");
        app.waitIdle();
        assertEquals(LiveSessionDetailActivity.class, app.top().getClass());
        assertEquals("Campus stand-up: Sara Lind", text("tv_session_id"));
        assertNotNull(app.findText("Join session"));
    }
}
