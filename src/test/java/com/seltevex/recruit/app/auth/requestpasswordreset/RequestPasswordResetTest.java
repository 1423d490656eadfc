package com.seltevex.recruit.app.auth.requestpasswordreset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;

import java.util.List;

import org.junit.Test;

/** Job 5: a reset link without its token leads to asking for a new one, which the server mails. */
public class RequestPasswordResetTest extends AppTest {

    @Test
    public void linkWithoutTokenLeadsToRequestingANewOne() {
        app.deepLink("https://app.hiring-platform.example/reset-password");
        app.waitIdle();
        assertEquals(RequestPasswordResetActivity.class, app.top().getClass());

        app.type("et_registered_email", "nina.new@acme");
        app.click("btn_submit");
        assertNotNull(app.findText("Enter a valid email address."));

        app.type("et_registered_email", "nina.new@acme.example");
        app.click("btn_submit");
        app.waitIdle();
        assertNotNull(app.findText("A reset link has been sent to your email."));
        List<JsonObject> mails = server.records("outbox");
        assertEquals("nina.new@acme.example", mails.get(mails.size() - 1).get("to").getAsString());
    }
}
