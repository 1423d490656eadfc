// Stand-in for MSAL's ICurrentAccountResult (com.microsoft.identity.client).
package com.microsoft.identity.client;

public interface ICurrentAccountResult {

    /** The signed-in account, or null if none. */
    IAccount getCurrentAccount();
}
