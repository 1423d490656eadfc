/*
 * Static methods matching the player notification listener callbacks, two of them marked
 * deprecated. Each takes a listener, a notification id and, for some, a Notification and an
 * ongoing flag, and returns without acting on them.
 */
package unnamed;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/** No-op callbacks for a {@link PlayerNotificationManager.NotificationListener}. */
public final class NotificationListenerHelper {

  /**
   * Marked deprecated, so callers see a warning; the body is empty like the others.
   */
  @Deprecated
  public static void notifyNotificationCancelled(
      PlayerNotificationManager.NotificationListener listener, int notificationId) {
  }

  public static void notifyNotificationPosted(
      PlayerNotificationManager.NotificationListener listener, int notificationId,
      boolean isOngoing) {
  }

  public static void notifyNotificationStateChanged(
      PlayerNotificationManager.NotificationListener listener, int notificationId,
      Notification notification, boolean isOngoing) {
  }

  @Deprecated
  public static void notifyNotificationUpdated(
      PlayerNotificationManager.NotificationListener listener, int notificationId,
      Notification notification) {
  }
}
