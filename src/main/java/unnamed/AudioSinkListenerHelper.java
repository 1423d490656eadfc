/*
 * Static methods that take an audio sink listener and an event's values, such as underrun or skip
 * times, and return without using them.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioSink;

/** No-op callbacks for an {@link AudioSink.Listener}. */
public final class AudioSinkListenerHelper {

  public static void notifyAudioSinkEvent(AudioSink.Listener listener) {
  }

  public static void notifyAudioUnderrun(AudioSink.Listener listener,
      long elapsedSinceLastFeedMs) {
  }

  public static void notifyAudioSkipped(AudioSink.Listener listener, long timeMs) {
  }
}
