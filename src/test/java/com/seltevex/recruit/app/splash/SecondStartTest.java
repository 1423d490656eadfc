/*
 * Relaunches the app after a sign-in to check where a stored user lands. The user goes straight to
 * the evaluator home, or to the home after a token refresh once two hours have passed, or to the
 * login screen when the refresh is refused. Time is moved forward on both the app's Joda clock and
 * the test server, and the After hook restores the Joda system clock so later tests are
 * unaffected.
 */
package com.seltevex.recruit.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.seltevex.recruit.AppDriver;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.auth.login.LoginActivity;
import com.seltevex.recruit.app.evaluator.home.HomeActivity;
import com.seltevex.recruit.models.auth.pojo.response.OAuth2Success;
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage;

import java.time.Duration;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** With a stored user: the launcher goes to the stored role's home, renewing an expired token first. */
public class SecondStartTest extends AppTest {

    @After
    public void clockBack() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void storedUserGoesStraightToTheirRolesHome() {
        signIn("eve.evaluator@acme.example", null);
        assertEquals(HomeActivity.class, startAgain().getClass());
    }

    @Test
    public void expiredTokenIsRefreshedBeforeTheHome() {
        signIn("eve.evaluator@acme.example", null);
        String before = accessToken();
        twoHoursPass();
        assertEquals(HomeActivity.class, startAgain().getClass());
        // A changed stored access token proves the launch refreshed the token rather than reusing
        // the old one.
        assertNotEquals(before, accessToken());
    }

    @Test
    public void refusedRefreshLeadsToLogin() {
        signIn("eve.evaluator@acme.example", null);
        twoHoursPass();
        server.revokeRefreshTokens();
        assertEquals(LoginActivity.class, startAgain().getClass());
    }

    /** The user taps the app's icon again (a new task over what was left). */
    private Object startAgain() {
        // A fresh AppDriver with a null argument launches the app again while the stored sign-in
        // stays in place, and the screen on top after idling is returned.
        app = new AppDriver(null);
        app.launch();
        app.waitIdle();
        return app.top();
    }

    private void twoHoursPass() {
        // Both the app's Joda clock and the server's clock move forward two hours, so the stored
        // token counts as expired on both sides.
        DateTimeUtils.setCurrentMillisOffset(Duration.ofHours(2).toMillis());
        server.advanceClock(Duration.ofHours(2));
    }

    /**
     * Reads the access token the app saved in shared preferences through OAuth2Success's local
     * loader.
     */
    private static String accessToken() {
        return OAuth2Success.Companion.getFromLocal(
                SharedPreferenceLocalStorage.Companion.getInstance(RuntimeEnvironment.getApplication())).getAccessToken();
    }
}
