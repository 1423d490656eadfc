// Stand-in for the Jitsi Meet SDK's JitsiMeetActivity (org.jitsi.meet.sdk), on the Intune MAM
// activity base as Intune's build plugin would have put it. There is no conference engine here:
// join shows, in a TextView, the server URL and room it was given, who joins and whether
// recording is on, then reports the conference as joined. A stop-recording broadcast
// (BroadcastIntentHelper) turns the shown recording state off.
package org.jitsi.meet.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;

import java.util.HashMap;

public class JitsiMeetActivity extends MAMAppCompatActivity {

    private static final String TAG = "JitsiMeetActivity";

    private TextView conferenceView;
    private JitsiMeetConferenceOptions options;
    private boolean recording;

    private final BroadcastReceiver stopRecordingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (recording) {
                recording = false;
                showConference();
            }
        }
    };

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        conferenceView = new TextView(this);
        conferenceView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        conferenceView.setPadding(padding, padding, padding, padding);
        root.addView(conferenceView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        LocalBroadcastManager.getInstance(this).registerReceiver(stopRecordingReceiver,
                new IntentFilter(BroadcastIntentHelper.ACTION_STOP_RECORDING));
        initialize();
    }

    @Override
    public void onMAMDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopRecordingReceiver);
        super.onMAMDestroy();
    }

    /** Called from onMAMCreate once the view exists; subclasses build their options and join. */
    protected void initialize() {
    }

    /** Joins the conference: shows it, then reports it joined once onMAMCreate has returned. */
    public void join(JitsiMeetConferenceOptions options) {
        this.options = options;
        Object startRecording = options.getConfigOverrides().get("startRecording");
        recording = Boolean.TRUE.equals(startRecording);
        showConference();
        final HashMap<String, Object> extraData = new HashMap<>();
        extraData.put("url", conferenceUrl());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isFinishing()) onConferenceJoined(extraData);
        });
    }

    protected void onConferenceJoined(HashMap<String, Object> extraData) {
        Log.d(TAG, "Conference joined: " + extraData);
    }

    /** The web address of the conference: the server URL followed by the room, if any. */
    private String conferenceUrl() {
        String server = options.getServerURL() == null ? "" : options.getServerURL().toString();
        String room = options.getRoom();
        if (room == null || room.isEmpty()) return server;
        return server.endsWith("/") ? server + room : server + "/" + room;
    }

    private void showConference() {
        JitsiMeetUserInfo user = options.getUserInfo();
        String name = user == null ? null : user.getDisplayName();
        conferenceView.setText("Conference: " + conferenceUrl()
                + (name == null || name.isEmpty() ? "" : "\nJoined as: " + name)
                + "\nRecording: " + (recording ? "on" : "off"));
    }
}
