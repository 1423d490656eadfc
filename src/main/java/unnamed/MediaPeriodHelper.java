package unnamed;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

/** Returns no stream keys for a {@link MediaPeriod}. */
public final class MediaPeriodHelper {

  public static List getEmptyTrackList(MediaPeriod period, List trackSelections) {
    // Returns an immutable empty list whatever trackSelections holds; adding to it throws
    // UnsupportedOperationException.
    return Collections.emptyList();
  }
}
