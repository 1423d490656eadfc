package com.seltevex.recruit.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.seltevex.recruit.AppDriver;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.auth.login.LoginActivity;
import com.seltevex.recruit.app.evaluator.home.HomeActivity;

import org.junit.Test;

/** Log out from the More tab, or be logged out when the session can't be renewed. */
public class LogoutTest extends AppTest {

    @Test
    public void confirmedLogoutIsRecordedAndShowsLogin() {
        signIn("eve.evaluator@acme.example", null);
        app.clickText("More");
        app.waitIdle();
        app.clickText("Log out");
        app.click("btn_ok");
        app.waitIdle();

        assertEquals(LoginActivity.class, app.top().getClass());
        assertEquals(1, app.stack().size());
        assertEquals(103, server.records("logout").get(0).get("user_id").getAsLong());
    }

    /** The Authenticator: a 401 whose refresh the server refuses ends the session. */
    @Test
    public void unauthorisedRequestThatCannotBeRefreshedLogsOut() {
        signIn("eve.evaluator@acme.example", null);
        server.expireAccessTokens();
        server.revokeRefreshTokens();
        app = new AppDriver(null); // the app's icon again: the home's first requests are refused
        app.launch();
        app.waitIdle();

        assertEquals(LoginActivity.class, app.top().getClass());
    }

    /** After a logout the next user's requests carry that user's role, not the previous user's. */
    @Test
    public void nextUserAfterLogoutActsInTheirOwnRole() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("bottombaritem_more");
        app.waitIdle();
        app.clickText("Log out");
        app.click("btn_ok");
        app.waitIdle();
        System.setProperty("adal.account", "eve.evaluator@acme.example");
        app.click("iv_login_microsoft");
        app.waitIdle();

        assertEquals(HomeActivity.class, app.top().getClass());
        assertEquals("Evaluator", server.lastRole());
    }

    /** The Authenticator: an access token that expires mid-session is refreshed and the request retried. */
    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestRetried() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("bottombaritem_candidates");
        app.waitIdle();
        server.expireAccessTokens();
        app.click("item_search");
        app.type("edit", "lind");
        app.waitIdle();

        assertNotNull(app.findText("Sara Lind"));
        assertNotEquals(LoginActivity.class, app.top().getClass());
    }
}
