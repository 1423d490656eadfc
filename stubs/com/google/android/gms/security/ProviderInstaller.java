// Stand-in for Google Play services' ProviderInstaller (com.google.android.gms.security). The
// real one patches the security provider from Play services; here the JVM's own providers serve
// TLS, so there is nothing to install.
package com.google.android.gms.security;

import android.content.Context;

public final class ProviderInstaller {

    private ProviderInstaller() {
    }

    public static void installIfNeeded(Context context) {
    }
}
