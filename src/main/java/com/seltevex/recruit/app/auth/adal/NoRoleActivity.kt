/*
 * Shows a fixed "No Role" screen, which MSALoginActivity opens when fetching the current user
 * fails. On create it binds activity_no_role and then sets up a toolbar whose back chevron calls
 * onBackPressed. The status bar color is overridden to dark gray.
 */
package com.seltevex.recruit.app.auth.adal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityNoRoleBinding

class NoRoleActivity : BaseToolbarActivity() {

    internal lateinit var dataBinding: ActivityNoRoleBinding
    internal lateinit var viewModel: ADALLoginViewModel
    private var mViewModel: ADALLoginViewModel? = null

    private fun initToolbar() {
        setSupportActionBar(dataBinding.toolbarEmpty)
        supportActionBar!!.title = "No Role"
        dataBinding.toolbarEmpty.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_chevron_left)
        dataBinding.toolbarEmpty.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Supplies dark gray to the base class's status bar helper.
     */
    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.dark_gray)
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        // The binding must be set before initToolbar, which reads dataBinding; the lateinit field
        // would throw if accessed first.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_no_role)
        initToolbar()
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, NoRoleActivity::class.java))
        }
    }


}
