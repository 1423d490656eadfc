/*
 * Ignores both the adapter and the player it receives. Callers must handle the null result, since
 * no CharSequence is ever built.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/** Provides no content text for a {@link PlayerNotificationManager.MediaDescriptionAdapter}. */
public final class MediaDescriptionHelper {

  @Nullable
  public static CharSequence getCurrentContentText(
      PlayerNotificationManager.MediaDescriptionAdapter adapter, Player player) {
    return null;
  }
}
