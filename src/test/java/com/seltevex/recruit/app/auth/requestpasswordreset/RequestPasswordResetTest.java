/*
 * Opens the reset-password deep link with no token and checks that the app falls back to the
 * request form, rejects a malformed email on the screen, and reports a sent link only when the
 * server accepts the address. The server's outbox collection is read to see which address the mail
 * went to.
 */
package com.seltevex.recruit.app.auth.requestpasswordreset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;

import java.util.List;

import org.junit.Test;

/** A reset link without its token leads to asking for a new one, which the server mails. */
public class RequestPasswordResetTest extends AppTest {

    @Test
    public void linkWithoutTokenLeadsToRequestingANewOne() {
        app.deepLink("https://app.hiring-platform.example/reset-password");
        app.waitIdle();
        assertEquals(RequestPasswordResetActivity.class, app.top().getClass());

        app.type("et_registered_email", "nina.new@acme");
        app.click("btn_submit");
        // The malformed address is rejected by the screen itself, which is why the message is
        // checked right after the click with no waitIdle.
        assertNotNull(app.findText("Enter a valid email address."));

        app.type("et_registered_email", "nina.new@acme.example");
        app.click("btn_submit");
        app.waitIdle();
        assertNotNull(app.findText("A reset link has been sent to your email."));
        // The newest outbox record is the last one, so its "to" field tells which address this
        // request mailed.
        List<JsonObject> mails = server.records("outbox");
        assertEquals("nina.new@acme.example", mails.get(mails.size() - 1).get("to").getAsString());
    }

    /** An email the server does not know leaves the form showing, not the link-sent page. */
    @Test
    public void unknownEmailIsNotToldTheLinkWasSent() {
        app.deepLink("https://app.hiring-platform.example/reset-password");
        app.waitIdle();
        app.type("et_registered_email", "nobody@acme.example");
        app.click("btn_submit");
        app.waitIdle();

        // Both checks are needed: no success text, and the email field still present, together
        // show the screen stayed on the form.
        assertNull(app.findText("A reset link has been sent to your email."));
        assertNotNull(app.findView("et_registered_email"));
    }
}
