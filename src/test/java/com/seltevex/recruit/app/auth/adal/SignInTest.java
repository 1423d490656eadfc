package com.seltevex.recruit.app.auth.adal;

import static org.junit.Assert.assertEquals;

import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.tnc.TncActivity;

import org.junit.Test;

/** Job 2: sign in with Microsoft, pick a tenant, land on the role's screen. */
public class SignInTest extends AppTest {

    @Test
    public void twoTenantsAskForOneThenOpenTheTermsNotYetAccepted() {
        signIn("alex.admin@acme.example", "Acme Talent");
        assertEquals(TncActivity.class, app.top().getClass());
    }
}
