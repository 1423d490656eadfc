/*
 * One helper ignores selection changes. shouldCancelLoad returns false for any position, chunk or
 * queue, so no load is cancelled through it.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

/** No-op callbacks for a {@link TrackSelection}. */
public final class TrackSelectionHelper {

  public static void notifySelectionChanged(TrackSelection selection) {
  }

  public static boolean shouldCancelLoad(TrackSelection selection, long playbackPositionUs,
      Chunk loadingChunk, List queue) {
    return false;
  }
}
