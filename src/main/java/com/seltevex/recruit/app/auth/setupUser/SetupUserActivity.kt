/*
 * Runs the account setup step in which a user confirms their name and phone before going on to the
 * password screen. When the intent carries KEY_C_VALUE, that string is sent to
 * viewModel.activateUser, and each state the view model emits is handled by updateView on the main
 * thread. A successful authentication saves the OAuth2Success tokens and asks for the current
 * user, and the fetched user fills both fields and initialises `user`. Pressing save either opens
 * ResetPasswordActivity straight away or first sends the edited values through putUser, whose
 * success opens the same screen.
 */
package com.seltevex.recruit.app.auth.setupUser

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.pojo.UserProperties
import com.seltevex.recruit.app.auth.resetpassword.ResetPasswordActivity
import com.seltevex.recruit.base.BaseActivity
import com.seltevex.recruit.models.auth.pojo.request.UserActivationRequest
import com.seltevex.recruit.models.auth.pojo.request.UserPutRequest
import com.seltevex.recruit.models.auth.pojo.response.OAuth2Success
import com.seltevex.recruit.models.auth.repo.AuthRepository
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.network.UnauthenticatedRetrofitNetworkClient
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.widgets.dialogs.ProgressAlertDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SetupUserActivity : BaseActivity() {

    companion object {
        const val KEY_C_VALUE = "c_value"
    }

    private val progressDialog: ProgressAlertDialog by lazy { ProgressAlertDialog(this) }
    /**
     * Built in onMAMCreate before the state subscription and the activation call, both of which
     * use it.
     */
    private lateinit var viewModel: SetupUserViewModel
    /**
     * Assigned only when fetchCurrentUserSuccess is handled, so it stays uninitialised until the
     * user has been fetched.
     */
    private lateinit var user: User

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setContentView(R.layout.activity_setup_user)
        viewModel = SetupUserViewModel(
            AuthRepository(
                SharedPreferenceLocalStorage.getInstance(this),
                UnauthenticatedRetrofitNetworkClient,
                RetrofitNetworkClient
            )
        )
        // The subscription is added to mBaseDisposables, and an error on the stream is shown as a
        // short toast.
        viewModel.stateObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateView(it)
            }, {
                Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
            }).apply { mBaseDisposables.add(this) }

        // Activation starts only when this extra is present, and nothing else in this activity
        // starts the authenticate and fetch sequence.
        if (intent.hasExtra(KEY_C_VALUE)) {
            intent.getStringExtra(KEY_C_VALUE)?.apply {
                viewModel.activateUser(UserActivationRequest(this))
            }
        }

        findViewById<CardView>(R.id.btn_save_password).setOnClickListener {
            // Taps made before the current user has been fetched are ignored.
            if (!::user.isInitialized) {
                return@setOnClickListener
            }
            // Null values become "" so that an empty field matches a missing value and no update
            // is sent.
            if (user.name == null) {
                user.name = ""
            }
            if (user.phone == null) {
                user.phone = ""
            }
            val nameEt = findViewById<EditText>(com.seltevex.recruit.cognizant.R.id.name_et)
            val phoneEt = findViewById<EditText>(com.seltevex.recruit.cognizant.R.id.phone_et)
            // When neither field has changed, no request is made and the passwordResetToken is
            // passed on under "reset_token".
            if (user.name == nameEt.text.toString() && user.phone == phoneEt.text.toString()) {
                val intent = Intent(this, ResetPasswordActivity::class.java)
                intent.putExtra("reset_token", user.passwordResetToken)
                startActivity(intent)
                finish()
            } else {
                val phoneVal = phoneEt.text.toString()
                val nameVal = nameEt.text.toString()
                viewModel.putUser(
                    UserPutRequest(
                        nameVal,
                        phoneVal
                    )
                )
            }
        }
    }

    /**
     * Only the first true flag in this else-if chain is handled, so the order of the checks
     * decides which flag wins when several are set at once.
     */
    private fun updateView(state: SetupUserViewModel.State) {
        if (state.loading) {
            progressDialog.instance().setTitle("Loading");progressDialog.showProgress("Please wait...")
        } else if (state.authenticateLoading) {
            progressDialog.instance().setTitle("Loading");progressDialog.showProgress("Please wait...")
        } else if (state.authenticateSuccess) {
            // The tokens are stored before the user fetch is requested on the next line.
            OAuth2Success.saveLocally(SharedPreferenceLocalStorage.getInstance(this), state.oAuth2Success)

            // The current time in milliseconds is passed to the fetch as a string.
            viewModel.getCurrentUserWithT(System.currentTimeMillis().toString())
            // The dialog is dismissed here, and the fetchCurrentUserProgress state shows it again.
            progressDialog.instance().dismiss()
        } else if (state.authenticateFailure) {
            progressDialog.instance().dismiss()
            Toast.makeText(this, state.authenticateFailureMessage, Toast.LENGTH_SHORT).show()
        } else if (state.fetchCurrentUserSuccess) {
            // The analytics user properties are set only when the fetched user has an id.
            state.currentUser.id?.let { MainApplication.seltevexAnalytics.setUserProperties(UserProperties(it.toInt().toString())) }
            progressDialog.instance().dismiss()
            user = state.currentUser
            findViewById<EditText>(R.id.name_et).setText(state.currentUser.name)
            findViewById<EditText>(R.id.phone_et).setText(state.currentUser.phone)
        } else if (state.fetchCurrentUserProgress) {
            progressDialog.instance().setTitle("Loading");progressDialog.showProgress("Please wait...")
        } else if (state.fetchCurrentUserFailure) {
            progressDialog.instance().dismiss()
        } else if (state.putCurrentUserFailure) {
            progressDialog.instance().dismiss()
        } else if (state.putCurrentUserProgress) {
            progressDialog.instance().setTitle("Loading");progressDialog.showProgress("Please wait...")
        } else if (state.putCurrentUserSuccess) {
            val intent = Intent(this, ResetPasswordActivity::class.java)
            intent.putExtra("reset_token", user.passwordResetToken)
            startActivity(intent)
            finish()
        }
    }
}
