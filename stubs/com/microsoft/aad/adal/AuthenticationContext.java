// Stand-in for ADAL's AuthenticationContext (com.microsoft.aad.adal). There is no identity
// provider here: acquireToken signs in the account named by the JVM system property adal.account
// (see StandInAccount) and answers, on the main thread, with a JWT-shaped token for the resource
// and that user's info. With no account set the result carries a token without user claims and
// no UserInfo, as a sign-in that gave no email would.
package com.microsoft.aad.adal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.standin.StandInAccount;

public class AuthenticationContext {

    private final TokenCache cache = new TokenCache();

    /** The authority and its validation have no meaning without an identity provider. */
    public AuthenticationContext(Context context, String authority, boolean validateAuthority) {
    }

    public TokenCache getCache() {
        return cache;
    }

    /**
     * Signs in and calls back on the main thread after the caller returns. A cached token for the
     * same resource and account is reused unless prompt is Always.
     */
    public void acquireToken(Activity activity, String resource, String clientId, String redirectUri,
                             String loginHint, PromptBehavior prompt, String extraQueryParameters,
                             final AuthenticationCallback<AuthenticationResult> callback) {
        if (resource == null || resource.isEmpty() || clientId == null || clientId.isEmpty()) {
            post(() -> callback.onError(new AuthenticationException("resource and clientId are required")));
            return;
        }
        StandInAccount account = StandInAccount.current();
        AuthenticationResult cached = cache.get(resource);
        final AuthenticationResult result;
        if (prompt != PromptBehavior.Always && cached != null && cached.getUserInfo() != null
                && cached.getUserInfo().getDisplayableId().equals(account.email)) {
            result = cached;
        } else {
            UserInfo user = account.hasEmail()
                    ? new UserInfo(account.userId, account.email, account.givenName, account.familyName)
                    : null;
            result = new AuthenticationResult(account.token(resource, clientId), user, account.tenantId);
            if (user != null) cache.put(resource, result);
        }
        post(() -> callback.onSuccess(result));
    }

    /** The interactive prompt of the real library would report here; this stand-in has none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
