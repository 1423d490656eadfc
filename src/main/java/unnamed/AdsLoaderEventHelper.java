/*
 * Static methods that accept an ExoPlayer ads loader listener plus event data and return without
 * touching either. Calls through them have no effect on the listener, the error, the DataSpec or
 * the ad playback state passed in.
 */
package unnamed;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

/** No-op callbacks for an {@link AdsLoader.EventListener}. */
public final class AdsLoaderEventHelper {

  public static void signalAdsEvent(AdsLoader.EventListener listener) {
  }

  public static void signalAdLoadFailure(AdsLoader.EventListener listener,
      AdsMediaSource.AdLoadException error, DataSpec dataSpec) {
  }

  public static void signalAdStateChange(AdsLoader.EventListener listener,
      AdPlaybackState adPlaybackState) {
  }

  public static void signalAdTap(AdsLoader.EventListener listener) {
  }
}
