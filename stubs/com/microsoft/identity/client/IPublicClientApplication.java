// Stand-in for MSAL's IPublicClientApplication (com.microsoft.identity.client).
package com.microsoft.identity.client;

import android.app.Activity;

public interface IPublicClientApplication {

    /** Signs in interactively for scopes; the outcome goes to callback on the main thread. */
    void acquireToken(Activity activity, String[] scopes, AuthenticationCallback callback);
}
