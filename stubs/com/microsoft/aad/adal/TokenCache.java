// Stand-in for ADAL's token cache (com.microsoft.aad.adal): results of acquireToken kept by
// resource, so a PromptBehavior.Auto request for the same resource and account reuses them.
package com.microsoft.aad.adal;

import java.util.HashMap;
import java.util.Map;

public class TokenCache {

    private final Map<String, AuthenticationResult> results = new HashMap<>();

    synchronized AuthenticationResult get(String resource) {
        return results.get(resource);
    }

    synchronized void put(String resource, AuthenticationResult result) {
        results.put(resource, result);
    }

    /** Forgets every cached token. */
    public synchronized void removeAll() {
        results.clear();
    }
}
