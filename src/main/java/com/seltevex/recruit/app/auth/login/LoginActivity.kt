/*
 * Shows the full-screen login screen, where a tap on one image hands sign-in over to
 * ADLoginActivity; start() opens it as the only activity of a fresh task.
 */
package com.seltevex.recruit.app.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import com.seltevex.recruit.R
import com.seltevex.recruit.app.BaseActivity
import com.seltevex.recruit.app.auth.adal.ADLoginActivity

@Suppress("InvalidPackageDeclaration")
class LoginActivity : BaseActivity<LoginViewModel.State>() {

    companion object {
        private val TAG = LoginActivity::class.java.simpleName
        private const val SUPPORT_MAIL = "support@company.example"
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops every activity already in the task, so Back cannot
            // return to an earlier screen, and NEW_TASK also lets a non-activity Context launch
            // it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Flag and mask are the same value, so only the fullscreen bit is changed and it is turned
        // on.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        loadLoginLayout()
    }

    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.white)
    }

    override fun updateView(state: LoginViewModel.State) {
    }

    private fun loadLoginLayout() {

        findViewById<ImageView>(R.id.iv_login_microsoft).setOnClickListener { ADLoginActivity.start(this) }
    }
}
