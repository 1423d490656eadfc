/*
 * Ends an expired session. start() opens this activity in a cleared task, and on creation it shows
 * a toast, finishes every activity of its affinity and reopens the login screen.
 */
package com.seltevex.recruit.app.auth.logout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.seltevex.recruit.app.auth.login.LoginActivity
import com.seltevex.recruit.base.BaseActivity

@Suppress("InvalidPackageDeclaration")
class LogoutActivity : BaseActivity() {

    companion object {

        fun start(context: Context) {
            val logoutIntent = Intent(context, LogoutActivity::class.java)
            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(logoutIntent)
            // Only an Activity caller can be finished; with any other Context the call just
            // launches.
            if (context is Activity) context.finish()
        }
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)

        Toast.makeText(this, "Current session has expired. Logging out." , Toast.LENGTH_SHORT).show()
        clearTask()
    }

    /**
     * Clears the current activity task and restarts the application from scratch
     */
    private fun clearTask() {
        /* finishAffinity basically clears the task */
        finishAffinity()
        // Launched after finishAffinity, and LoginActivity.start applies its own NEW_TASK and
        // CLEAR_TASK flags.
        LoginActivity.start(this)
        finish()
    }
}
