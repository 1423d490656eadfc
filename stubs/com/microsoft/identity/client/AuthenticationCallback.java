// Stand-in for MSAL's AuthenticationCallback (com.microsoft.identity.client): the outcome of an
// interactive acquireToken, delivered on the main thread.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface AuthenticationCallback {

    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}
