/*
 * Static methods that receive a device listener with device info or volume and mute values, and
 * return without using any of them.
 */
package unnamed;

import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.device.DeviceListener;

/**
 * No-op callbacks for a {@link DeviceListener}.
 */
public final class DeviceListenerHelper {

    public static void notifyDeviceInfoChanged(DeviceListener listener, DeviceInfo deviceInfo) {
    }

    public static void notifyDeviceVolumeChanged(DeviceListener listener, int volume, boolean muted) {
    }
}
