package com.seltevex.recruit.app.more.account.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.seltevex.recruit.R
import com.seltevex.recruit.app.more.account.changepassword.ChangePasswordActivity
import com.seltevex.recruit.app.settings.timezone.SelectTimezoneDialogFragment
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityAccountSettingsBinding
import com.seltevex.recruit.models.settings.pojo.SettingAllowedValue
import com.seltevex.recruit.models.settings.pojo.SettingData
import com.seltevex.recruit.models.settings.repo.SettingsRepository
import com.seltevex.recruit.models.user.repo.UserRepository
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The signed-in user's profile: name, phone and location can be edited, email and external id
 * are shown only, and the timezone is picked from the server's list. Save sends the user and the
 * timezone setting; an empty name is refused by the view model. Change password opens its own
 * screen.
 */
class AccountSettingsActivity : BaseToolbarActivity(),
    SelectTimezoneDialogFragment.SelectTimezoneDialogListener {

    private lateinit var dataBinding: ActivityAccountSettingsBinding
    private lateinit var viewModel: AccountSettingsViewModel
    private var subscriber: Disposable? = null

    /** The stored timezone setting, once fetched. */
    private var settingData: SettingData? = null

    /** The timezone picked in this visit, if any. */
    private var selectedTimezone: SettingAllowedValue? = null

    /** A message is toasted once, not again for each later state that still carries it. */
    private var messageShown = true

    companion object {
        /** The setting that holds the user's timezone. */
        private const val SETTING_TIMEZONE = 1

        fun start(context: Context) {
            context.startActivity(Intent(context, AccountSettingsActivity::class.java))
        }
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_settings)
        viewModel = AccountSettingsViewModel(UserRepository(), SettingsRepository(RetrofitNetworkClient))
        setToolbar()
        fillUser()
        onClicks()
        subscriber = viewModel.stateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateView(it) }
        viewModel.getSettingData()
    }

    private fun setToolbar() {
        dataBinding.toolbarAccountSettings.findViewById<TextView>(R.id.toolbar_title)?.text =
            "Account Settings"
        dataBinding.toolbarAccountSettings.findViewById<ImageView>(R.id.toolbar_close_activity)
            ?.setOnClickListener { onBackPressed() }
    }

    private fun fillUser() {
        val user = viewModel.getUser()
        dataBinding.etName.setText(user?.name ?: "")
        dataBinding.etEmail.setText(user?.email ?: "")
        dataBinding.etPhone.setText(user?.phone ?: "")
        dataBinding.etLocation.setText(user?.location ?: "")
        dataBinding.etExternalId.setText(user?.externalId ?: "")
        dataBinding.etEmail.isEnabled = false
        dataBinding.etExternalId.isEnabled = false
        // Notification and security settings are not offered yet.
        dataBinding.upcomingFeatures.visibility = View.GONE
    }

    private fun onClicks() {
        dataBinding.etTimezone.isFocusable = false
        dataBinding.etTimezone.setOnClickListener {
            SelectTimezoneDialogFragment.newInstance(selectedTimezone)
                .show(supportFragmentManager, "Select Timezone Dialog")
        }
        dataBinding.tvChangePassword.setOnClickListener { ChangePasswordActivity.start(this) }
        dataBinding.btnSubmit.setOnClickListener { save() }
    }

    /**
     * Sends the edited user and the timezone setting. Without a stored user there is nothing to
     * update.
     */
    private fun save() {
        val user = viewModel.getUser() ?: run {
            Toast.makeText(this, R.string.msg_something_wrong, Toast.LENGTH_SHORT).show()
            return
        }
        user.name = dataBinding.etName.text?.toString()?.trim()
        user.phone = dataBinding.etPhone.text?.toString()?.trim()
        user.location = dataBinding.etLocation.text?.toString()?.trim()
        val current = settingData
        val setting = SettingData(
            id = current?.id,
            settingsId = current?.settingsId ?: SETTING_TIMEZONE,
            settingsAllowedValueId = selectedTimezone?.id ?: current?.settingsAllowedValueId,
            value = selectedTimezone?.itemValue ?: current?.value
        )
        messageShown = false
        viewModel.updateUser(user, setting)
    }

    override fun onFinishSelectDialog(timezone: SettingAllowedValue?) {
        timezone ?: return
        selectedTimezone = timezone
        dataBinding.etTimezone.setText(timezone.caption ?: timezone.itemValue ?: "")
    }

    private fun updateView(state: AccountSettingState) {
        dataBinding.state = state
        dataBinding.btnSubmit.isEnabled = !state.isLoading
        (state.extras as? SettingData)?.let { fetched ->
            settingData = fetched
            if (selectedTimezone == null) dataBinding.etTimezone.setText(fetched.value ?: "")
        }
        if (state.showMessage && !messageShown && !state.isLoading) {
            messageShown = true
            Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.dark_gray)
    }

    override fun onMAMDestroy() {
        subscriber?.dispose()
        viewModel.onDestroy()
        super.onMAMDestroy()
    }
}
