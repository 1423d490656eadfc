// Stand-in for MSAL's PublicClientApplication (com.microsoft.identity.client). There is no
// identity provider here: create gives a single-account client whose acquireToken signs in the
// account named by the JVM system property adal.account (see StandInAccount) and answers on the
// main thread with a JWT-shaped token. With no account set the result's account has no username,
// as a sign-in that gave no email would.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.standin.StandInAccount;

public class PublicClientApplication implements ISingleAccountPublicClientApplication {

    private static final String CLIENT_ID = "stand-in-client";

    private IAccount currentAccount;

    private PublicClientApplication() {
    }

    /** The configuration resource is not read: the stand-in needs no client settings. */
    public static ISingleAccountPublicClientApplication create(Context context, int configFileResourceId) {
        return new PublicClientApplication();
    }

    @Override
    public void acquireToken(Activity activity, String[] scopes, final AuthenticationCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (scopes == null || scopes.length == 0) {
            main.post(() -> callback.onError(new MsalException("At least one scope is required")));
            return;
        }
        StandInAccount account = StandInAccount.current();
        final String token = account.token(scopes[0], CLIENT_ID);
        final Account signedIn = new Account(account.userId, account.email);
        synchronized (this) {
            if (account.hasEmail()) currentAccount = signedIn;
        }
        final String tenantId = account.tenantId;
        main.post(() -> callback.onSuccess(new IAuthenticationResult() {
            @Override
            public String getAccessToken() {
                return token;
            }

            @Override
            public IAccount getAccount() {
                return signedIn;
            }

            @Override
            public String getTenantId() {
                return tenantId;
            }
        }));
    }

    @Override
    public synchronized ICurrentAccountResult getCurrentAccount() {
        final IAccount account = currentAccount;
        return () -> account;
    }

    @Override
    public synchronized boolean signOut() {
        boolean had = currentAccount != null;
        currentAccount = null;
        return had;
    }

    private static final class Account implements IAccount {
        private final String id;
        private final String username;

        Account(String id, String username) {
            this.id = id;
            this.username = username;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getUsername() {
            return username;
        }
    }
}
