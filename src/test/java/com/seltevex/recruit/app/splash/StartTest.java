package com.seltevex.recruit.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.seltevex.recruit.AppDriver;
import com.seltevex.recruit.app.auth.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On a fresh install: the launcher (SplashActivity) routes a user with no stored account to login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshStartReachesLoginWithMicrosoftButton() {
        AppDriver app = new AppDriver(null);
        app.launch();
        app.waitIdle();
        assertEquals(LoginActivity.class, app.top().getClass());
        assertNotNull(app.findView("iv_login_microsoft"));
    }
}
