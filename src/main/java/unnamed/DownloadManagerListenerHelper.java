/*
 * Static methods, one per download manager listener event, each accepting the listener, the
 * manager and the event's values and returning without reading or changing any of them. Callers
 * get no result and the listener is never called, so routing an event through here leaves download
 * state untouched.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

/** No-op callbacks for a {@link DownloadManager.Listener}. */
public final class DownloadManagerListenerHelper {

  /**
   * finalException may be null; since the body is empty, a null value causes no failure here.
   */
  public static void notifyDownloadChanged(DownloadManager.Listener listener,
      DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
  }

  public static void notifyDownloadAdded(DownloadManager.Listener listener,
      DownloadManager downloadManager, Download download) {
  }

  public static void notifyDownloadingStateChanged(DownloadManager.Listener listener,
      DownloadManager downloadManager, boolean downloading) {
  }

  public static void notifyDownloadsIdle(DownloadManager.Listener listener,
      DownloadManager downloadManager) {
  }

  public static void notifyDownloadManagerInitialized(DownloadManager.Listener listener,
      DownloadManager downloadManager) {
  }

  public static void notifyWaitingForRequirements(DownloadManager.Listener listener,
      DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
  }

  public static void notifyDownloadsPausedChanged(DownloadManager.Listener listener,
      DownloadManager downloadManager, boolean paused) {
  }
}
