/*
 * Shows a confirmation dialog that the user cannot dismiss. On OK, it asks the view model to
 * remind the attendees of one live session, then displays the request's progress. The session id
 * is passed in the arguments bundle by newInstance and read in onCreate. It is sent as a
 * one-element RemindLiveRequest when the positive button is tapped. The view model is created in
 * onAttach, so every later callback can use it. onViewCreated subscribes to the view model's state
 * stream, and updateView turns each state into a loading, success or error display. If the
 * arguments are missing, both view callbacks show an error instead of wiring the buttons and the
 * subscription.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail.action.remindattendee

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.models.livesession.pojo.request.LiveSessionID
import com.seltevex.recruit.models.livesession.pojo.request.RemindLiveRequest
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.widgets.dialogs.BaseProgressDialogFragment
import io.reactivex.schedulers.Schedulers

class RemindAttendeeDialog : BaseProgressDialogFragment() {

    lateinit var viewModel: RemindAttendeeDialogViewModel
    /**
     * Stays null when the argument is absent or is not an Int, and in that case tapping OK sends
     * nothing.
     */
    private var sessionID: Int? = null

    companion object {
        private const val KEY_SESSION_ID = "session_id"
        fun newInstance(sessionId: Int) = RemindAttendeeDialog().apply {
            this.arguments = Bundle().apply {
                // Stored as a Serializable; validateData reads it back only if it is an Int.
                putSerializable(KEY_SESSION_ID, sessionId)
            }
        }
    }

    override fun getMessage(): String? {
        return getString(R.string.remind_live_text_desc)
    }

    override fun getTitle(): String? {
        return getString(R.string.remind_everyone)
    }

    override fun getAdditionalBody(): View? = null

    override fun isDismissible(): Boolean = false

    private fun initViewModel() {
        // The subscription is handed to addDisposable. A stream error shows its message and closes
        // the dialog.
        val disp = viewModel.stateObservable
            .subscribeOn(Schedulers.io())
            .subscribe({
                updateView(it)
            }, {
                showErrorState(it.message.toString())
                this.dismissAllowingStateLoss()
            })
        addDisposable(disp)
    }

    private fun initViews() {
        this.setPositiveButton("OK") {
            sessionID?.let { sessId ->
                viewModel.remindLiveAttendees(RemindLiveRequest(listOf(LiveSessionID(id = sessId.toString()))))
            }
        }

        this.setNegativeButton("CANCEL") {
            this.dismissAllowingStateLoss()
        }
    }

    private fun updateView(state: RemindAttendeeDialogState) {
        // The order of the checks matters: loading wins over success and failure. A state with all
        // three flags false matches no branch and leaves the view unchanged.
        when {
            state.loading -> {
                showLoadingState(state.loadingExtras.toString())
            }
            state.loadingSuccess -> {
                showSuccessState("Reminder Sent Successfully!")
                // After a success, the message stays visible for 700 ms before the dialog closes
                // itself.
                Handler().postDelayed({
                    this.dismissAllowingStateLoss()
                }, 700)
            }
            state.loadingFailure -> {
                showErrorState(state.loadingExtras.toString())
            }
        }
    }

    /**
     * Set only when there is no arguments bundle at all. A bundle that lacks the key leaves this
     * false and leaves sessionID null.
     */
    private var invalidData = false
    private fun validateData() {
        if (this.arguments == null) {
            invalidData = true
            return
        }

        this.arguments?.get(KEY_SESSION_ID)?.let {
            if (it is Int) {
                sessionID = it
            }
        }
    }

    override fun onAttach(context: Context) {
        val factory = createFactory(RemindAttendeeDialogViewModel())
        this.viewModel = ViewModelProvider(this, factory).get(RemindAttendeeDialogViewModel::class.java)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, because onCreateView and onViewCreated both branch on invalidData.
        validateData()
        logEvent(SeltevexAnalyticsEvent.ProductEvents.LIVE_REMINDER)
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
        if (invalidData) {
            showErrorState("Something went wrong...")
        } else {
            initViewModel()
        }
    }
}
