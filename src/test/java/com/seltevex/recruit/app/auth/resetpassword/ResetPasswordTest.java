/*
 * Checks the reset-password screen end to end against the test server: a reset mail is requested
 * over HTTP as another client would, the link from the newest outbox record is opened in the app,
 * and the new password is then proven with a direct token request. The post helper calls the API
 * host with a fresh OkHttpClient and returns only the status code, so each server call is asserted
 * as 200. The expiry case moves the server clock instead of waiting.
 */
package com.seltevex.recruit.app.auth.resetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.auth.requestpasswordreset.RequestPasswordResetActivity;

import java.time.Duration;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;

/** A mailed reset link sets a new password; an expired one offers a new link. */
public class ResetPasswordTest extends AppTest {

    @Test
    public void mailedLinkStoresTheNewPasswordWhichThenSignsIn() throws Exception {
        openMailedLink();
        // Mismatched repeats are caught on the screen before any request, so the message is
        // checked without waitIdle.
        app.type("et_password", "abcd1");
        app.type("et_repeat_password", "abcd2");
        app.click("btn_save_password");
        assertNotNull(app.findText("The passwords do not match."));
        app.type("et_repeat_password", "abcd1");
        app.click("btn_save_password");
        app.waitIdle();

        assertNotNull(app.findText("Your password has been changed. Sign in with it."));
        // A 200 from the password grant with the new password shows the server stored it, not just
        // that the screen said so.
        assertEquals(200, post("oauth2/token", "{\"grant_type\":\"password\",\"client_id\":\"web-application-3\","
                + "\"username\":\"alex.admin@acme.example\",\"password\":\"abcd1\"}"));
    }

    @Test
    public void expiredLinkOffersANewOne() throws Exception {
        openMailedLink();
        // Two hours on the server clock are expected to expire the mailed link, so saving must be
        // refused and the request form shown.
        server.advanceClock(Duration.ofHours(2));
        app.type("et_password", "abcd1");
        app.type("et_repeat_password", "abcd1");
        app.click("btn_save_password");
        app.waitIdle();

        assertEquals(RequestPasswordResetActivity.class, app.top().getClass());
        assertNotNull(app.findText("Get a new reset link"));

        app.type("et_registered_email", "alex.admin@acme.example");
        app.click("btn_submit");
        app.waitIdle();
        assertNotNull(app.findText("A reset link has been sent to your email."));
        // After the new request, the heading is still shown alongside the sent message.
        assertNotNull(app.findText("Get a new reset link"));
    }

    /** Asks the server for a reset mail (as the web page does) and opens its link in the app. */
    private void openMailedLink() throws Exception {
        assertEquals(200, post("user/reset-password/request", "{\"username\":\"alex.admin@acme.example\"}"));
        List<JsonObject> mails = server.records("outbox");
        // The link field holds only a path, so it is joined to the web host before being opened as
        // a deep link; the last outbox record is the mail just requested.
        app.deepLink("https://app.hiring-platform.example" + mails.get(mails.size() - 1).get("link").getAsString());
        app.waitIdle();
    }

    private int post(String path, String json) throws Exception {
        Request request = new Request.Builder().url("https://api.hiring-platform.example/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        // try-with-resources closes the response; only its code is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }
}
