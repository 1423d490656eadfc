package com.seltevex.recruit.utils.widgets

import android.os.Build
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.File

object MiscUtils {

    /**
     * True if any one signal matches: a test-keys build tag, Superuser.apk present, or the su
     * lookup starting.
     */
    private fun isDeviceRooted(): Boolean {
        val buildTags = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) return true
        try {
            val file = File("/system/app/Superuser.apk")
            if (file.exists()) return true
        } catch (e1: Exception) {
            // ignore
        }

        return canExecuteCommand("/system/xbin/which su")
    }

    fun runRootedDeviceCheck(activity: AppCompatActivity) {
        if (isDeviceRooted()) {
            Toast.makeText(activity, "Rooted device detected, exiting the application.", Toast.LENGTH_LONG).show()
            // Ends the whole task, which also removes it from recents.
            activity.finishAndRemoveTask()
        }
    }

    /**
     * Success only means the process started; its exit code and output are never read.
     */
    private fun canExecuteCommand(command: String): Boolean {
        var executedSuccessfully: Boolean
        try {
            Runtime.getRuntime().exec(command)
            executedSuccessfully = true
        } catch (e: Exception) {
            executedSuccessfully = false
        }
        return executedSuccessfully
    }
}
