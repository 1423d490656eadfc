/*
 * Shows a non-dismissible confirmation dialog that cancels one live session by id and reports
 * success to a contract. newInstance stores the id in the arguments. onAttach builds the view
 * model, onCreate reads the id, onCreateView wires the OK and CANCEL buttons, and onViewCreated
 * subscribes to the view model's states. Tapping OK sends a CancelLiveSessionRequest, and each
 * published state switches the dialog between loading, success and error displays; success
 * notifies the contract and then closes the dialog after 700 ms.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail.action.cancellivesession

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.models.livesession.pojo.request.CancelLiveSessionRequest
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.widgets.dialogs.BaseProgressDialogFragment
import io.reactivex.schedulers.Schedulers

/**
 * The contract is held only by this instance and is not written to the arguments bundle; a dialog
 * the system recreates has none and reports to its host activity instead.
 */
@SuppressLint("ValidFragment")
class CancelLiveSessionDialog(private val cancelLiveSessionDialogContract: CancelLiveSessionDialogContract? = null) : BaseProgressDialogFragment() {


    lateinit var viewModel: CancelLiveSessionDialogViewModel
    /**
     * Set only when the arguments bundle is missing; then the buttons are not wired and no state
     * subscription is made.
     */
    private var invalidData = false
    /**
     * Stays null when the argument is absent or not an Int, and then tapping OK sends nothing.
     */
    private var sessionID: Int? = null


    override fun getTitle(): String? {
        return getString(R.string.action_cancel_live_session)
    }

    override fun getMessage(): String? {
        return getString(R.string.cancel_live_session_message)
    }

    override fun getAdditionalBody(): View? {
        return null
    }

    override fun isDismissible(): Boolean {
        return false
    }

    private fun initViewModel() {
        // Errors from the state stream itself show their message and close the dialog, while
        // request failures arrive as a failure state and leave it open.
        val disposable = viewModel
                .stateObservable
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { state ->
                            updateView(state)
                        },
                        { error ->
                            showErrorState(error.message.toString())
                            dismissAllowingStateLoss()
                        })
        addDisposable(disposable)
    }

    private fun initViews() {
        setPositiveButton("OK") {
            if (sessionID != null) {
                viewModel.cancelLivesession(CancelLiveSessionRequest(sessionID))
            }
        }
        setNegativeButton("CANCEL") {
            dismissAllowingStateLoss()
        }
    }

    private fun updateView(state: CancelLiveSessionDialogState) {
        // Loading is checked first, so it wins over the other flags; a state with all three flags
        // false changes nothing on screen.
        if (state.loading) {
            showLoadingState(state.loadingExtras.toString())
        } else if (state.loadingSuccess) {
            (cancelLiveSessionDialogContract ?: activity as? CancelLiveSessionDialogContract)?.cancelLiveSession(this)
            showSuccessState("Live Session Cancelled Successfully.")
            // Keeps the success message on screen for 700 ms before the dialog closes.
            Handler().postDelayed({
                dismissAllowingStateLoss()
            }, 700)
        } else if (state.loadingFailure) {
            // loadingExtras holds the failure message; if it is null, toString yields the text
            // "null".
            showErrorState(state.loadingExtras.toString())
        }
    }

    private fun validateData() {
        if(arguments == null) {
            invalidData = true
            return
        }

        // newInstance stores the id with putSerializable as a boxed Int, which the check below
        // accepts; any other type leaves sessionID null.
        val sessionId = arguments?.get(KEY_SESSION_ID)
        if (sessionId is Int) {
            this.sessionID = sessionId
        }
    }

    /**
     * LIFECYCLE METHODS
     */

    override fun onAttach(context: Context) {
        //viewModelProviderFactory
        val viewModelProviderFactory = createFactory(CancelLiveSessionDialogViewModel())
        //viewModel
        viewModel = ViewModelProvider(this, viewModelProviderFactory).get(CancelLiveSessionDialogViewModel::class.java)
        // The view model is obtained before super.onAttach, so it exists before onCreate and the
        // view callbacks use it; ViewModelProvider returns the instance already stored for this
        // dialog if there is one.
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs here so that invalidData is settled before onCreateView and onViewCreated read it.
        validateData()
        logEvent(SeltevexAnalyticsEvent.ProductEvents.CANCEL_LIVE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (invalidData) {
            showErrorState("Internal error occured. Kindly try later.")
        } else {
            initViews()
        }

        return baseRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!invalidData) {
            initViewModel()
        } else {
            showErrorState("Something went wrong...")
        }
    }

    companion object {

        /**
         * Shared by newInstance, which writes the id, and validateData, which reads it.
         */
        private const val KEY_SESSION_ID = "session_id"


        fun newInstance(sessionId: Int, cancelLiveSessionDialogContract:CancelLiveSessionDialogContract): CancelLiveSessionDialog {
            val cancelLiveSessionDialogInstance = CancelLiveSessionDialog(cancelLiveSessionDialogContract)
            val arguments = Bundle()
            arguments.putSerializable(KEY_SESSION_ID, sessionId)
            cancelLiveSessionDialogInstance.arguments = arguments
            return cancelLiveSessionDialogInstance


        }

    }

}
