package com.seltevex.recruit.utils.widgets

import android.os.Build
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.File

object MiscUtils {

    /**
     * True if any one signal matches: a test-keys build tag, Superuser.apk present, or the su
     * lookup succeeding.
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
     * Success means the process started and exited with code 0; its output is never read.
     */
    private fun canExecuteCommand(command: String): Boolean {
        var executedSuccessfully: Boolean
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(command)
            executedSuccessfully = process.waitFor() == 0
        } catch (e: Exception) {
            executedSuccessfully = false
        } finally {
            process?.let {
                try {
                    it.outputStream.close()
                    it.inputStream.close()
                    it.errorStream.close()
                } catch (e: Exception) {
                    // ignore
                }
                it.destroy()
            }
        }
        return executedSuccessfully
    }
}
