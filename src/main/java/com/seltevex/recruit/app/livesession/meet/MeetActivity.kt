/*
 * Opens a Jitsi Meet call screen set up entirely from intent extras, and alerts the user when
 * recording is switched off. launch packs the server URL, room, display name, and the optional
 * token and start-recording flag into an intent; initialize reads them back, builds the conference
 * options and joins. A local broadcast receiver is registered in onMAMCreate and removed in
 * onMAMDestroy. It watches recorder state changes and shows a red snackbar at the top when
 * recording goes off. If the caller asked not to record, onConferenceJoined requests a stop and
 * shows the same snackbar.
 */
package com.seltevex.recruit.app.livesession.meet

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.snackbar.Snackbar
import com.microsoft.intune.mam.client.content.MAMBroadcastReceiver
import com.seltevex.recruit.R

import java.net.URL
import java.util.HashMap

import org.jitsi.meet.sdk.BroadcastEvent
import org.jitsi.meet.sdk.BroadcastIntentHelper
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import org.jitsi.meet.sdk.JitsiMeetUserInfo

import timber.log.Timber

class MeetActivity : JitsiMeetActivity() {

    /**
     * Null when the extra was never sent, in which case the recording option is not set on the
     * builder at all; otherwise it holds the value passed to launch.
     */
    private var startRecording: Boolean? = null

    /**
     * Only the status value "off" shows the notice; any other value, or a missing extra, does
     * nothing.
     */
    private fun checkAndStopRecording(intent: Intent) {
        val v = intent.getStringExtra("status")
        when (v) {
            "off",
            -> {
                showRecordingStoppedMessage()
            }
        }
    }

    private val broadcastReceiver =
        object : MAMBroadcastReceiver() {
            // Intune's MAM receiver delivers through onMAMReceive; the callback only forwards the
            // intent to the activity.
            override fun onMAMReceive(context: Context?, intent: Intent?) {
                this@MeetActivity.onBroadcastReceived(intent)
            }
        }

    /**
     * A null intent is ignored, and of the event types only recorder state changes are acted on.
     */
    private fun onBroadcastReceived(intent: Intent?) {
        if (intent != null) {
            val event = BroadcastEvent(intent)
            when (event.type) {
                BroadcastEvent.Type.RECORDER_STATE_CHANGED -> {
                    checkAndStopRecording(intent)
                }
                else -> null
            }
        }
    }

    private fun registerForBroadcastMessages() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BroadcastEvent.Type.RECORDER_STATE_CHANGED.action)
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter)
    }

    private fun showRecordingStoppedMessage() {
        // The first child of the content frame serves as the anchor view the snackbar attaches to.
        val content =
            (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

        // The duration is in milliseconds, so the notice stays for ten seconds unless it is closed
        // with the X action.
        val snackbar = Snackbar.make(content as ViewGroup, "Candidate had disabled recording.", 10000)
        val parentParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
        parentParams.gravity = Gravity.TOP
        snackbar.view.layoutParams = parentParams
        snackbar.view.setBackgroundColor(Color.RED)
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            .setTextColor(Color.WHITE)
        snackbar.view.requestLayout()
        snackbar.setAction("X") { snackbar.dismiss() }.setActionTextColor(Color.WHITE)
        // Turning off window fitting and removing the insets listener keeps the snackbar's padding
        // from being adjusted for the system bars while it sits at the top.
        ViewCompat.setFitsSystemWindows(snackbar.view, false)
        ViewCompat.setOnApplyWindowInsetsListener(snackbar.view, null)
        snackbar.show()
    }

    override fun initialize() {
        try {
            val userInfo = JitsiMeetUserInfo()
            // A missing display name becomes an empty string, which is also used below as the
            // default name for remote participants.
            userInfo.displayName = intent?.extras?.getString(INTENT_DISPLAY_NAME) ?: ""
            // The default of true is never used, since the extra is read only when present.
            if (intent.hasExtra(INTENT_START_RECORDING)) {
                startRecording = intent.getBooleanExtra(INTENT_START_RECORDING, true)
            }
            // A null or malformed server URL makes URL() throw, which lands in the catch below.
            JitsiMeetConferenceOptions.Builder()
                .setServerURL(URL(intent?.extras?.getString(INTENT_SERVER_URL)))
                .setRoom(intent?.extras?.getString(INTENT_ROOM_ID))
                .setUserInfo(userInfo)
                .setConfigOverride("disablePolls", true)
                .setFeatureFlag("call-integration.enabled", false)
                .setConfigOverride("defaultRemoteDisplayName", userInfo.displayName)
                .setToken(intent?.getStringExtra(INTENT_JWT))
                .setFeatureFlag("invite.enabled", false)
                .also { builder ->
                    startRecording?.let { builder.setStartRecording(it) }
                }
                .build()
                .run { join(this) }

        } catch (ex: Exception) {
            // Any failure while building the options or joining is logged and reported with a
            // toast, and then the activity closes.
            Timber.e(ex)
            Toast.makeText(this, getString(R.string.msg_something_wrong), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onConferenceJoined(extraData: HashMap<String, Any>?) {
        super.onConferenceJoined(extraData)
        // Only an explicit false acts here; null or true do nothing. The notice is shown right
        // away, without waiting for a recorder state event.
        if (startRecording == false) {
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                BroadcastIntentHelper.buildSendStopRecordingIntent()
            )
            showRecordingStoppedMessage()
        }
    }

    override fun onMAMCreate(bundle: Bundle?) {
        super.onMAMCreate(bundle)
        registerForBroadcastMessages()
    }

    override fun onMAMDestroy() {
        // Unregistered before super, so the receiver is gone before the activity's teardown runs.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onMAMDestroy()
    }

    companion object {

        const val
                INTENT_SERVER_URL = "serverUrl"
        const val
                INTENT_JWT = "jwt"
        const val
                INTENT_START_RECORDING = "intentStartRecording"

        const val
                INTENT_ROOM_ID = "roomId"
        const val
                INTENT_DISPLAY_NAME = "displayName"

        fun launch(
            context: Context,
            roomId: String?,
            serverUrl: String,
            jwt: String? = null,
            displayName: String?,
            startRecording: Boolean? = null
        ) {
            val intent = Intent(context, MeetActivity::class.java)
            intent.action = "org.jitsi.meet.CONFERENCE"
            intent.putExtra(INTENT_SERVER_URL, serverUrl)
            intent.putExtra(INTENT_ROOM_ID, roomId)
            // The token and recording flag are stored only when non-null, so initialize can detect
            // an absent flag through hasExtra.
            jwt?.let {
                intent.putExtra(INTENT_JWT, it)
            }
            startRecording?.let {
                intent.putExtra(INTENT_START_RECORDING, it)
            }
            intent.putExtra(
                INTENT_DISPLAY_NAME, displayName
            )
            context.startActivity(intent)
        }
    }
}
