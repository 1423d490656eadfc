/*
 * Signs in as an evaluator with a null tenant and checks that the evaluator home opens on its
 * Pending and Evaluated tabs with a pending candidate listed. It then checks that the bottom bar's
 * More and Live items each swap in their own screen.
 */
package com.seltevex.recruit.app.evaluator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.seltevex.recruit.AppTest;

import org.junit.Test;

/** The evaluator home lists the candidates of the evaluator's panels, with live and more tabs. */
public class EvaluatorHomeTest extends AppTest {

    @Test
    public void evaluatorSeesPendingCandidatesThenLiveAndMore() {
        signIn("eve.evaluator@acme.example", null);
        assertEquals(HomeActivity.class, app.top().getClass());
        assertNotNull(app.findText("Pending"));
        assertNotNull(app.findText("Evaluated"));
        assertNotNull(app.findText("Priya"));
        // Each tab switch is followed by waitIdle so the new screen's views exist before findView
        // looks them up.
        app.click("bottombaritem_more");
        app.waitIdle();
        assertNotNull(app.findView("change_role"));
        app.click("bottombaritem_live");
        app.waitIdle();
        assertNotNull(app.findView("custom_calendar_recyclerView"));
    }
}
