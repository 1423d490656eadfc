// Stand-in for MSAL's MsalException (com.microsoft.identity.client.exception): a failed sign-in.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {

    public MsalException(String message) {
        super(message);
    }
}
