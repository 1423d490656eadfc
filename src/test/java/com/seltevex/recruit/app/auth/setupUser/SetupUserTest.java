package com.seltevex.recruit.app.auth.setupUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.auth.resetpassword.ResetPasswordActivity;

import org.junit.Test;

/** The invitation link activates the account, the user edits name and phone, then sets a password. */
public class SetupUserTest extends AppTest {

    @Test
    public void activationLinkActivatesSavesNameAndPhoneThenAsksForAPassword() {
        app.deepLink("https://app.hiring-platform.example/activate?c=act-nina-0001");
        app.waitIdle();
        assertNotNull(app.findText("Nina New"));
        app.type("name_et", "Nina Newton");
        app.type("phone_et", "5550001234");
        app.click("btn_save_password");
        app.waitIdle();

        JsonObject nina = server.records("user").stream().filter(u -> u.get("id").getAsInt() == 105).findFirst().get();
        assertEquals(10, nina.get("status").getAsInt());
        assertEquals("Nina Newton", nina.get("name").getAsString());
        assertEquals("5550001234", nina.get("phone").getAsString());
        // without the reset token the screen would have sent the user on to request a new link
        assertEquals(ResetPasswordActivity.class, app.top().getClass());
        assertNotNull(app.findView("et_password"));
    }

    /** A link without its activation code opens the form, and saving it before any user is loaded does nothing. */
    @Test
    public void activationLinkWithoutCodeKeepsTheFormOnSave() {
        app.deepLink("https://app.hiring-platform.example/activate");
        app.waitIdle();
        assertEquals(SetupUserActivity.class, app.top().getClass());
        app.click("btn_save_password");
        app.waitIdle();

        assertEquals(SetupUserActivity.class, app.top().getClass());
    }
}
