// Stand-in for Intune MAM's ContentResolver wrapper (com.microsoft.intune.mam.client.content):
// with no policy to apply, each call goes straight to the resolver.
package com.microsoft.intune.mam.client.content;

import android.content.ContentResolver;
import android.net.Uri;

public final class MAMContentResolverManagement {

    private MAMContentResolverManagement() {
    }

    /** The MIME type the resolver reports for uri, or null if it knows none. */
    public static String getType(ContentResolver resolver, Uri uri) {
        return resolver.getType(uri);
    }
}
