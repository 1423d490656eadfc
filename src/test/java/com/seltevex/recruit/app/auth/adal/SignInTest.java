/*
 * Drives the app through sign-in for four seeded accounts and checks which activity ends on top,
 * plus the toast shown when sign-in stops. Each test calls signIn with no tenant named, so any
 * tenant choice is made here by tapping a listed name.
 */
package com.seltevex.recruit.app.auth.adal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.auth.login.LoginActivity;
import com.seltevex.recruit.app.evaluator.home.HomeActivity;
import com.seltevex.recruit.app.tnc.TncActivity;

import org.junit.Test;

/** Sign in with Microsoft, pick a tenant, land on the role's screen. */
public class SignInTest extends AppTest {

    @Test
    public void twoTenantsAskForOneThenOpenTheTermsNotYetAccepted() {
        signIn("alex.admin@acme.example", null);
        // This account belongs to two tenants, so the tenant list must show before anything else
        // opens.
        assertNotNull(app.findText("Acme Talent Campus"));
        // The tenant tapped here has not had its terms accepted yet, so the terms screen must be
        // the next activity.
        app.clickText("Acme Talent");
        app.waitIdle();
        assertEquals(TncActivity.class, app.top().getClass());
    }

    @Test
    public void evaluatorOnlyUserLandsOnTheEvaluatorHome() {
        signIn("eve.evaluator@acme.example", null);
        assertEquals(HomeActivity.class, app.top().getClass());
    }

    @Test
    public void signInWithoutEmailStopsWithAMessage() {
        // An empty email must stop sign-in with the toast below and leave the login screen on top.
        signIn("", null);
        assertEquals("Did not get email ID. Please try again", app.lastToast());
        assertEquals(LoginActivity.class, app.top().getClass());
    }

    /** An account the server knows in no organisation: an empty tenant list. */
    @Test
    public void accountWithNoTenantShowsNoTenantsFound() {
        signIn("zed.nobody@acme.example", null);
        assertEquals("No tenants found.", app.lastToast());
        assertEquals(LoginActivity.class, app.top().getClass());
    }
}
