// Stand-in for MSAL's ISingleAccountPublicClientApplication (com.microsoft.identity.client): a
// client that holds at most one signed-in account.
package com.microsoft.identity.client;

public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {

    ICurrentAccountResult getCurrentAccount();

    /** Forgets the signed-in account; true if there was one. */
    boolean signOut();
}
