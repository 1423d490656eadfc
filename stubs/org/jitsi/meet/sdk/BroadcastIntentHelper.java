// Stand-in for the Jitsi Meet SDK's BroadcastIntentHelper (org.jitsi.meet.sdk): intents that ask
// the running conference to act, sent with LocalBroadcastManager.
package org.jitsi.meet.sdk;

import android.content.Intent;

public final class BroadcastIntentHelper {

    public static final String ACTION_STOP_RECORDING = "org.jitsi.meet.STOP_RECORDING";

    private BroadcastIntentHelper() {
    }

    public static Intent buildSendStopRecordingIntent() {
        return new Intent(ACTION_STOP_RECORDING);
    }
}
