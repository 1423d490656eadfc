/*
 * Signs in as a recruiter and moves through the home's bottom bar. It checks that each tab
 * replaces the dashboard's content, and that back from a tab restores the dashboard within the
 * same home activity rather than leaving it.
 */
package com.seltevex.recruit.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.seltevex.recruit.AppTest;

import org.junit.Test;

/** The recruiter home's bottom bar switches tabs; back returns to the dashboard. */
public class HomeTabsTest extends AppTest {

    @Test
    public void bottomBarSwitchesTabsAndBackReturnsToTheDashboard() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        assertEquals(HomeActivity.class, app.top().getClass());
        app.click("bottombaritem_assessments");
        app.waitIdle();
        assertNotNull(app.findText("Campus Hiring Drive"));
        // The pending-invites card appears only on the dashboard, so its absence here proves the
        // Assessments tab has replaced it. Its return after back proves the dashboard came back.
        assertNull(app.findView("card_pending_invites"));
        app.click("bottombaritem_live");
        app.waitIdle();
        assertNotNull(app.findView("custom_calendar_recyclerView"));
        app.back();
        app.waitIdle();
        assertEquals(HomeActivity.class, app.top().getClass());
        assertNotNull(app.findView("card_pending_invites"));
    }
}
