/*
 * Shows a dialog that lists the signed-in user's stored roles as radio buttons and switches the
 * current role when one is picked. onCreate takes the callback contract from the arguments, and
 * onCreateView inflates the layout and calls init. init builds the buttons, preselects the current
 * role and wires the cancel button. Picking a role writes it to local storage through User,
 * notifies the contract and closes the dialog, while having no stored roles closes the dialog and
 * logs the app out.
 */
package com.seltevex.recruit.app.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.databinding.LayoutDialogChangeRoleBinding
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import java.io.Serializable
import timber.log.Timber

class ChangeRoleDialog : DialogFragment() {

    private lateinit var dataBinding: LayoutDialogChangeRoleBinding
    /**
     * Set in onCreate from the arguments; it stays null if the argument is missing or of another
     * type, and then a role change is saved without any callback.
     */
    private var changeRoleContract: ChangeRoleContract? = null

    companion object {
        const val ARG_CHANGE_ROLE_CONTRACT = "arg_change_role_contract"

        /**
         * The contract goes into the arguments as a Serializable so onCreate can read it back.
         */
        fun newInstance(changeRoleContract: ChangeRoleContract): ChangeRoleDialog {
            val changeRoleDialog = ChangeRoleDialog()
            val args = Bundle()
            args.putSerializable(ARG_CHANGE_ROLE_CONTRACT, changeRoleContract)
            changeRoleDialog.arguments = args
            return changeRoleDialog
        }
    }

    interface ChangeRoleContract : Serializable {
        fun onRoleChanged()
    }

    private fun init() {
        val context = context
        if (context != null) {
            try {
                val user = User.getFromLocal(SharedPreferenceLocalStorage(context))
                val roles = user?.roles
                if (roles.isNullOrEmpty()) {
                    Toast.makeText(context, "Roles not found. Logging out.", Toast.LENGTH_SHORT).show()
                    dismiss()
                    val app = MainApplication.getInstance()
                    app?.logout()
                    return
                }

                // Skips the first check, which only preselects the current role
                var protect = false
                for (i in roles.indices) {
                    val role = roles[i]
                    // These two roles never get a button, but their index still counts toward the
                    // other buttons' ids.
                    if (role == "Admin" || role == "Content Manager") {
                        continue
                    }
                    val rbRole = AppCompatRadioButton(context)
                    rbRole.text = role
                    // Ids are the role's index in the full list plus one, so the lookup below maps
                    // indexOf back to a button; e.g. roles [Admin, Recruiter, Manager] give ids 2
                    // and 3, and a current role of Manager gives index 2, so id 3 is checked.
                    rbRole.id = i + 1
                    rbRole.setOnCheckedChangeListener { compoundButton, isChecked ->
                        if (protect && isChecked) {
                            User.updateCurrentRole(SharedPreferenceLocalStorage(context), compoundButton.text.toString())
                            changeRoleContract?.onRoleChanged()
                            dismissAllowingStateLoss()
                        }
                        // Any checked-state event, even an uncheck, arms the flag, so only the
                        // first event (the preselect) is ignored.
                        protect = true
                    }
                    dataBinding.radioGroup.addView(rbRole)
                }

                val user1 = User.getFromLocal(SharedPreferenceLocalStorage(context))
                val currentRoleIndex = roles.indexOf(user1?.currentRole)
                val rbRole = if (currentRoleIndex >= 0) dataBinding.radioGroup.findViewById<AppCompatRadioButton>(currentRoleIndex + 1) else null
                // With no matching button, because the current role is missing or is a skipped
                // role, nothing is preselected, so the flag is armed directly.
                if (rbRole != null) rbRole.isChecked = true else protect = true
            } catch (ex: Exception) {
                Timber.e(ex)
                Toast.makeText(context, "Failed to update role. Please try again later.", Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
            }
        } else {
            // Without a context, local storage can't be read, so the dialog closes at once.
            dismissAllowingStateLoss()
        }

        // Wired on every path, including after a dismiss above.
        dataBinding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null) {
            val changeRoleContract = args.getSerializable(ARG_CHANGE_ROLE_CONTRACT)
            if (changeRoleContract != null && changeRoleContract is ChangeRoleContract) {
                this.changeRoleContract = changeRoleContract
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; DialogFragment uses the returned root as the dialog's
        // content.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_dialog_change_role, null, false)

        // init uses dataBinding, so it must run after inflation.
        init()

        return dataBinding.root
    }
}
