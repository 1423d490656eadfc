/*
 * Signs in, opens the terms link and comes back, then ticks the two consent boxes one at a time.
 * It checks that proceed is enabled only once both are ticked, that proceeding opens HomeActivity,
 * and that the server's user record with id 101 then has both acceptance flags set.
 */
package com.seltevex.recruit.app.tnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.home.HomeActivity;
import com.seltevex.recruit.app.webview.normal.WebViewActivity;

import org.junit.Test;

/** Accept the terms and the data consent, then reach the home. */
public class TncTest extends AppTest {

    @Test
    public void proceedNeedsBothBoxesStoresAcceptanceAndOpensHome() {
        signIn("alex.admin@acme.example", "Acme Talent");
        // The terms link opens a WebViewActivity; going back returns to the consent screen so the
        // boxes can be ticked there.
        app.link("Terms and conditions");
        app.waitIdle();
        assertEquals(WebViewActivity.class, app.top().getClass());
        app.back();
        app.waitIdle();

        app.check("cBoxTermsNPrivacy");
        // With only the terms box ticked, proceed must still be disabled, so this proves the
        // second box is required too.
        assertFalse(app.findView("btnProceed").isEnabled());
        app.check("cBoxCaptureData");
        assertTrue(app.findView("btnProceed").isEnabled());
        app.click("btnProceed");
        app.waitIdle();

        assertEquals(HomeActivity.class, app.top().getClass());
        // Reads the user back from the server's records, so the check covers what was sent and not
        // only what was shown; get() fails the test if no record has id 101.
        JsonObject user = server.records("user").stream()
                .filter(u -> u.get("id").getAsLong() == 101).findFirst().get();
        assertTrue(user.get("isTermsAccepted").getAsBoolean());
        assertTrue(user.get("isPrivacyAccepted").getAsBoolean());
    }
}
