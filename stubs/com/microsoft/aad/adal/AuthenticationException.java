// Stand-in for ADAL's AuthenticationException (com.microsoft.aad.adal): a failed or cancelled
// sign-in.
package com.microsoft.aad.adal;

public class AuthenticationException extends Exception {

    public AuthenticationException(String message) {
        super(message);
    }
}
