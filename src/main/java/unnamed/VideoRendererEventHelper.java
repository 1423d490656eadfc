/*
 * Static methods, one per video renderer event, each taking a listener and the event's values
 * (decoder counters, decoder name and timings, surface, dropped frames, processed frames, format
 * and video size). Each returns without reading them or calling the listener, so callers get
 * neither a side effect nor a result.
 */
package unnamed;

import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/** No-op callbacks for a {@link VideoRendererEventListener}. */
public final class VideoRendererEventHelper {

  public static void notifyDecoderEnabled(VideoRendererEventListener listener,
      DecoderCounters counters) {
  }

  public static void notifyDecoderInitialized(VideoRendererEventListener listener,
      String decoderName, long decoderInitCompleteTimestamp, long decoderInitDuration) {
  }

  public static void notifyDecoderDisabled(VideoRendererEventListener listener,
      DecoderCounters decoderCounters) {
  }

  /**
   * surface may be null; the empty body means no null check is needed.
   */
  public static void notifyRenderedFirstFrame(VideoRendererEventListener listener,
      @Nullable Surface surface) {
  }

  public static void notifyDroppedFrames(VideoRendererEventListener listener,
      int droppedFrameCount, long elapsedMs) {
  }

  public static void notifyVideoFrameProcessed(VideoRendererEventListener listener,
      long presentationTimeUs, int frameCount) {
  }

  public static void notifyInputFormatChanged(VideoRendererEventListener listener,
      Format videoFormat) {
  }

  public static void notifyVideoSizeChanged(VideoRendererEventListener listener, int videoWidth,
      int videoHeight, int videoUnappliedRotationDegrees, float videoPixelWidthHeightRatio) {
  }
}
