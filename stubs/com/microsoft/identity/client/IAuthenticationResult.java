// Stand-in for MSAL's IAuthenticationResult (com.microsoft.identity.client): a token and the
// account it was issued to.
package com.microsoft.identity.client;

public interface IAuthenticationResult {

    String getAccessToken();

    IAccount getAccount();

    String getTenantId();
}
