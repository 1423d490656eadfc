// Stand-in for MSAL's IMultipleAccountPublicClientApplication (com.microsoft.identity.client): a
// client that holds several signed-in accounts.
package com.microsoft.identity.client;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {

    /** The account with this id, or null. */
    IAccount getAccount(String identifier);

    /** Forgets account; true if it was held. */
    boolean removeAccount(IAccount account);
}
