/*
 * Returns the uri argument unchanged and never consults the resolver passed in.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

/** Resolves a uri to itself. */
public final class ResolverHelper {

  public static Uri resolveUri(ResolvingDataSource.Resolver resolver, Uri uri) {
    return uri;
  }
}
