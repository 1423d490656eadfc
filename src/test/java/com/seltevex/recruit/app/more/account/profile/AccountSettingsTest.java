/*
 * Opens account settings as a recruiter and checks the screen against the server's user record.
 * The timezone must come from the server, and a saved name and phone must land on user 102. An
 * empty name must be refused with a toast and leave the record unchanged. A password change is
 * proven by signing in with the new password directly at the token endpoint.
 */
package com.seltevex.recruit.app.more.account.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.more.account.changepassword.ChangePasswordActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;

/** Account settings show and save the profile and timezone; change password. */
public class AccountSettingsTest extends AppTest {

    /**
     * Goes through the More tab to account settings, and fails early if a different screen opened.
     */
    private void openSettings() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("bottombaritem_more");
        app.waitIdle();
        app.clickText("Account settings");
        app.waitIdle();
        assertEquals(AccountSettingsActivity.class, app.top().getClass());
    }

    /**
     * Returns the server's stored user with this id, or null when there is none, in which case the
     * caller's following get fails.
     */
    private JsonObject user(long id) {
        for (JsonObject u : server.records("user")) if (u.get("id").getAsLong() == id) return u;
        return null;
    }

    @Test
    public void showsTheServersSettingsAndSavesTheProfile() {
        openSettings();
        assertEquals("Europe/London", ((TextView) app.findView("et_timezone")).getText().toString());
        app.type("et_name", "Alex A. Admin");
        app.type("et_phone", "5550109999");
        app.click("btn_submit");
        app.waitIdle();
        assertEquals("Profile Updated Successfully..", app.lastToast());
        assertEquals("Alex A. Admin", user(102).get("name").getAsString());
        assertEquals("5550109999", user(102).get("phone").getAsString());
    }

    @Test
    public void anEmptyNameIsRefused() {
        openSettings();
        // Typing empty text clears the field. The refusal must show its toast and keep the stored
        // name as seeded.
        app.type("et_name", "");
        app.click("btn_submit");
        app.waitIdle();
        assertEquals("Please enter name", app.lastToast());
        assertEquals("Alex Admin", user(102).get("name").getAsString());
    }

    @Test
    public void changePasswordStoresTheNewPasswordAndCloses() throws Exception {
        openSettings();
        app.click("tv_change_password");
        app.waitIdle();
        assertEquals(ChangePasswordActivity.class, app.top().getClass());
        // Each field gets a waitIdle so anything reacting to its text runs before the next field
        // is filled.
        app.type("edit_text_current_password", "secret1");
        app.waitIdle();
        app.type("edit_text_new_password", "secret2");
        app.waitIdle();
        app.type("edit_text_confirm_password", "secret2");
        app.waitIdle();
        app.click("change_password_button");
        app.waitIdle();
        // Success is judged by the server first: a password grant with the new password must
        // return HTTP 200, then the toast and the return to settings are checked.
        assertEquals(200, passwordGrant("secret2"));
        assertEquals("Password Changed Successfully..", app.lastToast());
        assertEquals(AccountSettingsActivity.class, app.top().getClass());
    }

    /** The status of a password sign-in (oauth2/token) with this password. */
    private int passwordGrant(String password) throws Exception {
        // The body is a JSON password grant for the same account and client id, with the password
        // inserted as its string value.
        String json = "{\"grant_type\":\"password\",\"client_id\":\"web-application-3\","
                + "\"username\":\"alex.admin@acme.example\",\"password\":\"" + password + "\"}";
        Request request = new Request.Builder().url("https://api.hiring-platform.example/oauth2/token")
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        // A separate OkHttpClient posts straight to the token endpoint outside the app, and
        // try-with-resources closes the response once its status code is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }
}
