// Stand-in for MSAL's IAccount (com.microsoft.identity.client): a signed-in account.
package com.microsoft.identity.client;

public interface IAccount {

    /** The account's object id. */
    String getId();

    /** The sign-in name, an email. */
    String getUsername();
}
