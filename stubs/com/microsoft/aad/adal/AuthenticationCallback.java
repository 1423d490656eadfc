// Stand-in for ADAL's AuthenticationCallback (com.microsoft.aad.adal): receives the outcome of
// AuthenticationContext.acquireToken on the main thread.
package com.microsoft.aad.adal;

public interface AuthenticationCallback<T> {

    void onSuccess(T result);

    void onError(Exception exc);
}
