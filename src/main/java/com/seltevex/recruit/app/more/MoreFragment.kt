/*
 * The "More" screen: it shows menu rows that open a role dialog, a permission dialog, account
 * settings, web pages or a logout confirmation. onCreateView inflates the binding, sets the
 * toolbar, wires the click listeners and builds the LogoutViewModel, then subscribes to its state
 * stream. init must run before setObservables because the lateinit viewModel is only assigned
 * there. Logout results come back through stateObservable into updateView, and the subscription
 * lives from view creation until onDestroyView.
 */
package com.seltevex.recruit.app.more

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.more.account.LogoutState
import com.seltevex.recruit.app.more.account.profile.AccountSettingsActivity
import com.seltevex.recruit.app.permission.changepermission.ChangePermissionDialogFragment
import com.seltevex.recruit.app.webview.normal.WebViewActivity
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.databinding.FragmentMoreBinding
import com.seltevex.recruit.models.auth.repo.AuthRepository
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.network.UnauthenticatedRetrofitNetworkClient
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.widgets.ActionDialog

import io.reactivex.disposables.Disposable

/**
 * Implementing ChangeRoleContract lets ChangeRoleDialog.newInstance(this) call back into
 * onRoleChanged.
 */
class MoreFragment : BaseFragment(), ChangeRoleDialog.ChangeRoleContract {
    private var mToolbar: Toolbar? = null
    /**
     * Set in setObservables; disposed and nulled in onDestroyView so that a recreated view
     * subscribes again.
     */
    private var subscriber: Disposable? = null
    private lateinit var dataBinding: FragmentMoreBinding
    private lateinit var viewModel: LogoutViewModel

    private fun init() {
        dataBinding.run {
            changeRole.setOnClickListener { onClick(it) }
            changePermission.setOnClickListener { onClick(it) }
            accountSetting.setOnClickListener { onClick(it) }
            raiseATicket.setOnClickListener { onClick(it) }
            help.setOnClickListener { onClick(it) }
            logout.setOnClickListener { onClick(it) }
            privacyPolicy.setOnClickListener { onClick(it) }
        }
        // requireActivity throws if the fragment is not attached, so init only works while it is.
        val authRepository = AuthRepository(
            SharedPreferenceLocalStorage.getInstance(requireActivity().applicationContext),
            UnauthenticatedRetrofitNetworkClient,
            RetrofitNetworkClient
        )
        // A fresh view model is built each time the view is created, so no logout state carries
        // over from an earlier view.
        viewModel = LogoutViewModel(authRepository)
    }

    /**
     * Both casts throw ClassCastException if the host activity is not an AppCompatActivity.
     */
    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(dataBinding.containerToolbar.toolbar)
        (activity as AppCompatActivity).supportActionBar?.title = "More"
    }


    // findViewById returns the clicked view itself when its id matches
    private fun onClick(view: View) {
        // Branches are tried in order and compared with equals, so the first row whose id matches
        // wins; a view matching no branch does nothing.
        when (view) {
            view.findViewById<LinearLayout>(R.id.change_role) -> {
                ChangeRoleDialog.newInstance(this).show(childFragmentManager, "change_role")
            }
            view.findViewById<LinearLayout>(R.id.account_setting) -> {
                // activity!! throws if a click arrives after the fragment has detached.
                AccountSettingsActivity.start(activity!!)
            }
            view.findViewById<LinearLayout>(R.id.change_permission) -> {
                ChangePermissionDialogFragment().show(childFragmentManager, "change_permission")
            }
            view.findViewById<LinearLayout>(R.id.raise_a_ticket) -> {
                WebViewActivity.start(
                    activity!!, "Raise a Ticket", "https://support.example/support/tickets/new", true
                )
            }
            view.findViewById<LinearLayout>(R.id.help) -> {
                WebViewActivity.start(
                    activity!!, "Help", "https://support.example/support/tickets/new", true
                )
            }
            view.findViewById<LinearLayout>(R.id.privacy_policy) -> {
                WebViewActivity.start(
                    activity!!, "Privacy Policy", "https://www.recruiter.example/privacy", true
                )
            }
            view.findViewById<LinearLayout>(R.id.logout) -> showLogoutDialog()
        }
    }

    private fun showLogoutDialog() {
        // With no context, no dialog is shown.
        context?.let { context ->
            val tittle = getString(R.string.dialog_title)
            val message = getString(R.string.dialog_message)

            ActionDialog(context, tittle, message,
                object : ActionDialog.OnActionDialogClickListener {
                    override fun onOkButtonClick() {
                        // Only the OK button starts logout; the outcome arrives later through
                        // stateObservable.
                        viewModel.logoutUser()
                    }

                    override fun onCancelButtonClick() {

                    }
                })
                .show()
        }
    }

    private fun updateView(state: LogoutState) {
        // Flags are checked in order, so loading hides success or failure; with no flag set
        // nothing happens.
        when {
            state.loading -> {

            }
            state.success -> {
                Toast.makeText(context, "Logout Successfully", Toast.LENGTH_LONG).show()
                // A null application instance makes this a no-op after the toast.
                MainApplication.instance?.logout()
            }
            state.failure -> {
                Toast.makeText(requireContext(), "An error occurred while logout", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes menu items added by the activity or other fragments, so this
        // screen shows none.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment returns the root itself.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false)
        initToolbar()
        init()
        // This must follow init, which assigns viewModel.
        setObservables()
        setVersionForDebug()
        return dataBinding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, its toolbar is set back as the support action bar.
        if (!hidden)
            initToolbar()
    }

    private fun setObservables() {

        // No scheduler is set here, so updateView runs on whichever thread the stream emits on.
        subscriber = viewModel
            .stateObservable
            .subscribe {
                updateView(it)
            }

    }

    override fun onDestroyView() {
        // The subscription is disposed before super, so updateView is not called after the
        // binding's view is gone.
        subscriber?.dispose()
        subscriber = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    private fun setVersionForDebug() {
        // The version text is hidden in every build.
        dataBinding.tvAppVersion.visibility = View.GONE
    }

    companion object {
        const val Title = "More"
    }

    override fun onRoleChanged() {
        // Role switching is handed to the application with the host activity; it is skipped if
        // instance is null.
        MainApplication.instance?.switchRole(activity as AppCompatActivity)
    }
}
