/*
 * Lets the user pick a new invite status for a batch of candidates and submit it with an optional
 * reason. The candidates arrive as serialized arguments, either as assessment candidates or as
 * section candidates, and onCreate reads them, builds the view model and starts a status fetch.
 * The view model's state stream, subscribed to in onViewCreated and released in onDestroy, drives
 * the UI. A successful fetch rebuilds the radio group from the status sort keys, and a change
 * result either closes the dialog or returns to the status list. The progress, error and status
 * containers are switched so that only one of them is visible at a time.
 */
package com.seltevex.recruit.app.actions.changeinvitestatus

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.models.actions.pojo.ChangeInviteStatus
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepository
import com.seltevex.recruit.models.status.pojo.Status
import com.seltevex.recruit.models.status.repo.StatusRepository
import com.seltevex.recruit.utils.extensions.logEvent

import io.reactivex.disposables.CompositeDisposable

import java.io.Serializable

import timber.log.Timber

class ChangeInviteStatusDialog : DialogFragment() {
    private var mDialog: Dialog? = null
    private lateinit var rootView: View
    private val disposables = CompositeDisposable()
    private lateinit var changeStatusViewModel: ChangeInviteStatusViewModel
    private var newStatus = -1
    private var assessmentCandidateList: List<AssessmentCandidate>? = null
    private var assessmentSectionCandidateList: List<AssessmentSectionCandidate>? = null
    private lateinit var radioGroup: RadioGroup
    private var statusList: List<Status>? = null
    /**
     * Holds the most recent state received in updateView.
     */
    private lateinit var state: ChangeInviteStatusViewModel.State
    private lateinit var etReason:EditText
    companion object {
        const val KEY_ASSESSMENT_CANDIDATE_LIST = "key_assessment_candidate_list"
        const val KEY_ASSESSMENT_SECTION_CANDIDATE_LIST = "key_assessment_section_candidate_list"
        private const val TAG = "ChangeInviteStatusDialog"
        private const val TYPE_ASSESSMENT_CANDIDATE_LABELS_SELECTED = "Select"
        private const val TYPE_ASSESSMENT_CANDIDATE_LABELS_HOLD = "Hold"
        private const val TYPE_ASSESSMENT_CANDIDATE_LABELS_REJECTED = "Reject"
        private const val TYPE_ASSESSMENT_CANDIDATE_LABELS_ARCHIVED = "Archive"
        private const val TYPE_ASSESSMENT_CANDIDATE_LABELS_SUSPENDED = "Suspend"
        /**
         * Maps each status sort key to its button label, for example 90 to "Reject". The sort key
         * also becomes the radio button id, so the checked button id is the sort key itself. A
         * sort key missing from this map gives a button with a null label.
         */
        val TYPE_ASSESSMENT_CANDIDATE_LABELS: HashMap<Int, String> =
            hashMapOf(
                70 to TYPE_ASSESSMENT_CANDIDATE_LABELS_SELECTED,
                80 to TYPE_ASSESSMENT_CANDIDATE_LABELS_HOLD,
                90 to TYPE_ASSESSMENT_CANDIDATE_LABELS_REJECTED,
                120 to TYPE_ASSESSMENT_CANDIDATE_LABELS_ARCHIVED,
                100 to TYPE_ASSESSMENT_CANDIDATE_LABELS_SUSPENDED
            )
        const val TITLE = "Change Invite Status"

        /**
         * Stores the list under KEY_ASSESSMENT_CANDIDATE_LIST. The cast to Serializable throws
         * ClassCastException if the list passed in is not Serializable.
         */
        fun newInstance(assessmentCandidateList: List<@JvmSuppressWildcards AssessmentCandidate>): ChangeInviteStatusDialog {
            val fragment = ChangeInviteStatusDialog()
            val args = Bundle()
            args.putSerializable(KEY_ASSESSMENT_CANDIDATE_LIST, assessmentCandidateList as Serializable)
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores section candidates under a separate key, which onCreate reads only when the
         * assessment candidate key yields no usable list.
         */
        fun newInstanceWithASSC(asscList: List<@JvmSuppressWildcards AssessmentSectionCandidate>): ChangeInviteStatusDialog{
            val fragment = ChangeInviteStatusDialog()
            val args = Bundle()
            args.putSerializable(KEY_ASSESSMENT_SECTION_CANDIDATE_LIST, asscList as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    private fun show() {
        dialog?.show()
    }

    /**
     * Ignores the argument, so the fragment always shows as a dialog.
     */
    override fun setShowsDialog(showsDialog: Boolean) {
        super.setShowsDialog(true)
    }

    private fun initConfig() {
        // Section candidates are used when no assessment candidates were given or some lack a candidate reference
        if (assessmentCandidateList.isNullOrEmpty() ||  assessmentSectionCandidateList?.any { it.assessmentCandidateId == null && it.assessmentCandidate == null } == true) {
            // A null section list here means neither key gave candidates, so the user sees a toast
            // and the dialog closes. Example: if only section candidates were passed,
            // assessmentCandidateList is null, so the section fetch runs; if only assessment
            // candidates were passed, the section list is null and the else branch calls
            // getStatusList.
            assessmentSectionCandidateList?.let {
                changeStatusViewModel.fetchStatusesWithASSCs(it)
            } ?: run {
                Toast.makeText(
                    context, context?.getString(
                        R.string.msg_error_fetch_ac_details
                    ), Toast.LENGTH_LONG
                ).show()
                Timber.e("$TAG ===> Assessment Candidates not found. Exiting.")
                dismissAllowingStateLoss()
            }
        } else {
            changeStatusViewModel.getStatusList()
        }
    }

    private fun initViewModel() {
        val assessmentSectionCandidateRepository = AssessmentSectionCandidateRepository()
        val statusRepository = StatusRepository()
        changeStatusViewModel =
            ChangeInviteStatusViewModel(assessmentSectionCandidateRepository, statusRepository)
    }

    override fun onAttach(context: Context) {
        mDialog = Dialog(context)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // filterIsInstance drops elements of any other type, and takeIf turns an empty result into
        // null. An empty list therefore falls through to the section candidate key, just as a
        // missing one does.
        val result = (arguments?.getSerializable(KEY_ASSESSMENT_CANDIDATE_LIST) as? List<*>)
            ?.filterIsInstance<AssessmentCandidate>()?.takeIf { it.isNotEmpty() }
        result?.let {
            assessmentCandidateList = it
        } ?: run {
            val sectionResult = (arguments?.getSerializable(KEY_ASSESSMENT_SECTION_CANDIDATE_LIST) as? List<*>)
                ?.filterIsInstance<AssessmentSectionCandidate>()?.takeIf { it.isNotEmpty() }
            sectionResult?.let {
                assessmentSectionCandidateList = it
            } ?: run {
                Timber.e("$TAG ===> Assessment Candidates not found. Exiting.")
                // Execution continues after dismiss, so initViewModel and initConfig still run,
                // and initConfig then reaches its no-candidates branch.
                dismiss()
            }
        }
        initViewModel()
        initConfig()
        logEvent(SeltevexAnalyticsEvent.ProductEvents.CANDIDATE_INVITE_STATUS_UPDATE)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rootView = inflater.inflate(R.layout.layout_dialog_change_invite_status, container, false)
        radioGroup = rootView.findViewById(R.id.radio_group)
        etReason = rootView.findViewById(R.id.etReason)
        // The checked id is a status sort key, so 90, 120 and 100 (Reject, Archive and Suspend in
        // the label map) reveal the reason field, and any other status hides it.
        radioGroup.setOnCheckedChangeListener { _, i ->
            if (i == 90 || i == 120 || i == 100) // reject,archive and suspend
                etReason.visibility = View.VISIBLE
            else
                etReason.visibility = View.GONE
        }

        rootView.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }

        rootView.findViewById<Button>(R.id.btn_ok).setOnClickListener {
            showProgress()
            // In the section candidate flow, updateView has already replaced this list with
            // candidates built from each section candidate's assessmentCandidateId, so the ids
            // come from there. If the list is null, iList is null too.
            val iList: ArrayList<String>? = assessmentCandidateList?.map { it.id.toString() }
                    as ArrayList<String>?
            val reason : String
            reason =  etReason.text.toString()
            // RadioGroup reports -1 when no button is checked, and that value would be sent as the
            // sort key. The reason text is sent even when its field is hidden.
            val params = ChangeInviteStatus(
                statusSortKey = radioGroup.checkedRadioButtonId,
                assessmentCandidates = iList,
                reasonText = reason
            )
            changeStatusViewModel.changeInviteStatus(params)
        }

        return rootView
    }


    override fun onDestroy() {
        // Clearing and then disposing the container ends the view model subscription, so that no
        // state reaches the destroyed fragment.
        with(disposables) {
            clear()
            dispose()
        }
        super.onDestroy()
    }

    override fun onResume() {
         // Sizes the window to three quarters of the display width, for example 810 px on a
         // display 1080 px wide, and centres it. The window is asserted non-null.
         val params = dialog?.window
        val size = Point()
        params!!.windowManager.defaultDisplay.getSize(size)
        val width = (size.x * 0.75).toInt()
        params.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        params.setGravity(Gravity.CENTER)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress stays visible until a GET_STATUSES state reports success or failure.
        subscribeToViewModel()
        showProgress()
    }

    private fun setupRadioButtons() {
        // Removing the old buttons first means a repeated success state does not add duplicates.
        // statusList and each sortKey are asserted non-null.
        radioGroup.removeAllViews()
        statusList!!.forEach {
            val radioButton = AppCompatRadioButton(context!!).apply {
                this@ChangeInviteStatusDialog.context?.let { ctx ->
                    this.setHighlightColor(
                        ContextCompat.getColor(ctx, R.color.default_radio_button_highlight)
                    )
                }
                id = it.sortKey!!
                text = TYPE_ASSESSMENT_CANDIDATE_LABELS[it.sortKey]
            }
            radioGroup.addView(radioButton)
        }
    }

    /**
     * The error message text is replaced only when a message is given; otherwise the layout's
     * existing text stays.
     */
    private fun showErrorState(errorMsg: String?) {
        rootView.findViewById<ConstraintLayout>(R.id.container_error).visibility = View.VISIBLE
        rootView.findViewById<LinearLayout>(R.id.container_radio_group).visibility = View.INVISIBLE
        rootView.findViewById<ConstraintLayout>(R.id.container_progress).visibility = View.INVISIBLE
        errorMsg?.let { rootView.findViewById<TextView>(R.id.tv_error).text = it }
    }

    private fun showProgress() {
        rootView.findViewById<ConstraintLayout>(R.id.container_progress).visibility = View.VISIBLE
        rootView.findViewById<LinearLayout>(R.id.container_radio_group).visibility = View.INVISIBLE
        rootView.findViewById<ConstraintLayout>(R.id.container_error).visibility = View.INVISIBLE
    }

    private fun showStatuses() {
        rootView.findViewById<LinearLayout>(R.id.container_radio_group).visibility = View.VISIBLE
        rootView.findViewById<ConstraintLayout>(R.id.container_progress).visibility = View.INVISIBLE
        rootView.findViewById<ConstraintLayout>(R.id.container_error).visibility = View.INVISIBLE
    }

    private fun subscribeToViewModel() {
        // The subscription is added to disposables so that onDestroy can release it.
        disposables.add(changeStatusViewModel
            .stateObservable
            .subscribe(::updateView))
    }

    private fun updateView(state: ChangeInviteStatusViewModel.State) {
        this.state = state
        when (state.type) {
            ChangeInviteStatusViewModel.ActionTypes.GET_STATUSES -> {
                // Neither flag set means the fetch has not finished, so the progress view is left
                // as it is.
                if (state.statusSuccess == null && state.statusFailure == null) return
                if (state.statusSuccess == true) {
                    // When the fetch went through section candidates, both lists are replaced, so
                    // the OK button can build assessment candidate ids from them.
                    state.asscList?.let {
                        this.assessmentSectionCandidateList = it
                        this.assessmentCandidateList = it.map { AssessmentCandidate(it.assessmentCandidateId)}
                    }
                    statusList = state.statusList
                    setupRadioButtons()
                    showStatuses()
                } else if (state.statusFailure == true) {
                    Timber.e(String.format("%s ===> %s", TAG, state.failureMessage))
                    Toast.makeText(
                        context, context?.getString(
                            R.string.msg_error_fetch_ac_details
                        ), Toast.LENGTH_SHORT
                    ).show()
                    dismiss()
                }
            }
            ChangeInviteStatusViewModel.ActionTypes.CHANGE_STATUS -> {
                // A failure keeps the dialog open and swaps the progress view shown by the OK
                // button back to the status list, so the user can try again.
                if (state.changeSuccess == true) {
                    Toast.makeText(context!!, "Status successfully changed", Toast.LENGTH_SHORT)
                        .show()
                    dismiss()
                } else {
                    Toast.makeText(
                        context!!,
                        state.failureMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                    showStatuses()
                }
            }
            else -> {}
        }
    }
}
