/*
 * Checks the Live tab against the server's own records. The month list must hold exactly the
 * sessions the server has for organization 3 in the current UTC month, and today's cell in the
 * month grid must carry marker spans. The next-month arrow must update both the header and the
 * empty-state text, and a search by title must find and open one session.
 */
package com.seltevex.recruit.app.livesession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailActivity;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;

/** The Live tab lists the month's sessions with day markers, changes month, searches. */
public class LiveSessionListTest extends LiveSessionTest {

    @Test
    public void monthListsTheServersSessionsWithDotsThenNextMonthAndSearchOpensOne() {
        openLiveTab();
        // The first seven characters of the ISO date form the yyyy-MM prefix, which the starts_at
        // strings of the same month begin with.
        String month = LocalDate.now(ZoneOffset.UTC).toString().substring(0, 7);
        int inMonth = 0;
        for (JsonObject s : server.records("live-session")) {
            // Only organization 3's sessions are counted, so the expected figure follows whatever
            // the seed holds instead of a fixed number.
            if (s.get("organization_id").getAsLong() == 3 && s.get("starts_at").getAsString().startsWith(month)) inMonth++;
        }
        RecyclerView list = (RecyclerView) app.findView("custom_calendar_recyclerView");
        assertEquals(inMonth, list.getAdapter().getItemCount());

        app.click("live_session_month");
        app.waitIdle();
        String today = String.valueOf(LocalDate.now(ZoneOffset.UTC).getDayOfMonth());
        TextView day = (TextView) app.findText(today);
        // The day number's text is a Spanned, and markers are applied as spans, so any span on
        // today's text shows that a session marker was drawn.
        Spanned dots = (Spanned) day.getText();
        assertTrue(dots.getSpans(0, dots.length(), Object.class).length > 0);

        // The right-pointing angle quote is the forward arrow. The expected header is formatted
        // with a US locale so the month name does not depend on the machine's default locale.
        app.clickText("\u203A");
        app.waitIdle();
        String next = LocalDate.now(ZoneOffset.UTC).plusMonths(1).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US));
        assertEquals(next, ((TextView) app.findView("live_session_month")).getText().toString());
        // The empty-month message must name the month; only the first word of the header, the
        // month name, is checked.
        assertTrue(((TextView) app.findView("no_event_message")).getText().toString().contains(next.split(" ")[0]));

        app.click("item_search_live_session");
        app.waitIdle();
        app.type("edit", "Campus interview: Omar");
        // The second waitIdle gives the search a further pass before its results are counted.
        app.waitIdle();
        app.waitIdle();
        assertEquals(1, ((RecyclerView) app.findView("search_recyclerView")).getAdapter().getItemCount());
        app.clickText("Omar Haddad");
        app.waitIdle();
        assertEquals(LiveSessionDetailActivity.class, app.top().getClass());
        assertEquals("Campus interview: Omar Haddad", ((TextView) app.findView("tv_session_id")).getText().toString());
    }
}
