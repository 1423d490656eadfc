package com.seltevex.recruit.app.more.account.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;

import org.junit.Test;

/** Job 53: account settings show and save the profile and timezone; change password. */
public class AccountSettingsTest extends AppTest {

    private void openSettings() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("bottombaritem_more");
        app.waitIdle();
        app.clickText("Account settings");
        app.waitIdle();
        assertEquals(AccountSettingsActivity.class, app.top().getClass());
    }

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
        app.type("et_name", "");
        app.click("btn_submit");
        app.waitIdle();
        assertEquals("Please enter name", app.lastToast());
        assertEquals("Alex Admin", user(102).get("name").getAsString());
    }
}
