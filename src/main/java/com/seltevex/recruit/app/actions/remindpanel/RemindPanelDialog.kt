/*
 * Shows a confirmation dialog that sends a panel reminder for one kind of selection: assessment
 * candidates, assessments or panels, passed as serializable lists in the fragment arguments. The
 * view model is fetched in onAttach, the arguments are checked and the buttons wired in
 * onCreateView, and the state stream is subscribed in onViewCreated. OK picks the view model call
 * from whichever list was kept; published states then show loading, success or error, and the
 * dialog closes shortly after success or when the stream itself fails.
 */
package com.seltevex.recruit.app.actions.remindpanel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.candidate.pojo.request.RemindPanel
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.widgets.dialogs.BaseProgressDialogFragment
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

class RemindPanelDialog : BaseProgressDialogFragment() {

    private val title: String = "Remind Panel"
    /**
     * Set when the arguments hold no usable list; the buttons are then not wired and the state
     * stream is not subscribed.
     */
    private var invalidData: Boolean = false
    private lateinit var viewModel: RemindPanelViewModel
    private var assessmentCandidateList: List<AssessmentCandidate> = ArrayList()
    private var idList: ArrayList<RemindPanel.Id> = ArrayList()
    private var assessmentList: List<Assessment> = ArrayList()
    private var panelList: List<Panel> = ArrayList()

    /**
     * An error raised by the stream itself, unlike a failure state, shows its message and closes
     * the dialog at once.
     */
    private fun initViewModel() {
        val disposable = viewModel.stateObservable.subscribeOn(Schedulers.io())
            .subscribe({
                updateView(it)
            }, {
                showErrorState(it.message.toString())
                dismissAllowingStateLoss()
            })
        addDisposable(disposable)
    }

    private fun initViews() {
        // validateData keeps exactly one list, so candidates alone give the first call,
        // assessments alone the second, panels alone the third.
        setPositiveButton("OK") {
            if (assessmentList.isEmpty() && panelList.isEmpty()) {
                viewModel.remindPanel(RemindPanel(assessmentCandidates = idList))
            } else if (assessmentCandidateList.isEmpty() && panelList.isEmpty()) {
                viewModel.remindPanelOfAssessment(assessmentList)
            } else {
                viewModel.remindToEvaluate(panelList)
            }
        }
        setNegativeButton("CANCEL") { dismissAllowingStateLoss() }
    }

    private fun updateView(state: RemindPanelViewModel.RemindPanelState) {
        // Flags are checked in order, so loading wins over the others; a state with no flag set
        // changes nothing.
        when {
            state.loading -> {
                showLoadingState(state.loadingExtras.toString())
            }
            state.loadingSuccess -> {
                showSuccessState(
                    (""+context?.getString(R.string.txt_remind_panel_success))
                )
                // Keeps the success text visible for 700 ms before closing; a failure state
                // instead leaves the dialog open.
                Handler().postDelayed({
                    dismissAllowingStateLoss()
                }, 700)
            }
            state.loadingFailure -> {
                showErrorState(state.loadingExtras.toString())
            }
        }
    }

    /**
     * Checks candidates, then assessments, then panels, and keeps only the first that is a
     * non-empty List whose first element has the expected type, ignoring any later list. Example:
     * candidates [c1, c2] give idList [Id(c1.id), Id(c2.id)]. A missing bundle, or lists that are
     * absent, empty or of another type, set invalidData.
     */
    private fun validateData() {
        val argumentMap = arguments
        if (argumentMap == null) {
            invalidData = true
            return
        }
        val assessmentCandidateList = argumentMap.get(KEY_ASSESSMENT_CANDIDATE_LIST)
        val assessmentList = argumentMap.get(KEY_ASSESSMENT_LIST)
        val panelList = argumentMap.get(KEY_PANEL_LIST)
        if (assessmentCandidateList != null && assessmentCandidateList is List<*> && assessmentCandidateList.isNotEmpty() && assessmentCandidateList[0] is AssessmentCandidate) {
            this.assessmentCandidateList = assessmentCandidateList as List<AssessmentCandidate>
            this.assessmentCandidateList.forEach {
                idList.add(RemindPanel.Id(it.id))
            }
        } else if (assessmentList != null && assessmentList is List<*> && assessmentList.isNotEmpty() && assessmentList[0] is Assessment) {
            this.assessmentList = assessmentList as List<Assessment>
        } else if (panelList != null && panelList is List<*> && panelList.isNotEmpty() && panelList[0] is Panel) {
            this.panelList = panelList as List<Panel>
        } else {
            showErrorState("Something went wrong...")
            invalidData = true
        }
    }

    override fun onAttach(context: Context) {
        // Must run before onViewCreated and any button press, which both use viewModel; the
        // provider returns the view model already stored for this fragment and asks the factory
        // only when there is none.
        val factory = RemindPanelViewModel().createFactory()
        viewModel = ViewModelProvider(this, factory).get(RemindPanelViewModel::class.java)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Must precede initViews, because the button handlers read the lists this fills.
        validateData()
        if (invalidData) {
            context?.run {
                showErrorState(getString(R.string.msg_internal_error))
            } ?: showErrorState("Internal error occured. Kindly try later.")
        } else {
            initViews()
        }
        // Logged on every creation, valid arguments or not.
        logEvent(SeltevexAnalyticsEvent.ProductEvents.PANEL_REMINDER)
        return baseRootView
    }

    override fun getAdditionalBody(): View? {
        return null
    }

    override fun getMessage(): String? {
        return getString(R.string.txt_remind_panel_reminder)
    }

    override fun getTitle(): String {
        return getString(R.string.action_remind_panel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes only for valid data; otherwise only an error is shown.
        if (!invalidData) {
            initViewModel()
        } else context?.run {
            showErrorState(getString(R.string.msg_something_wrong))
        } ?: showErrorState("Something went wrong...")
    }

    override fun isDismissible(): Boolean {
        return false
    }

    companion object {
        private const val KEY_ASSESSMENT_CANDIDATE_LIST = "assessment_candidate_list"
        private const val KEY_ASSESSMENT_LIST = "assessment_list"
        private const val KEY_PANEL_LIST = "panel_list"

        /**
         * Null lists are left out of the bundle, so validateData finds their keys absent; a
         * non-null list that is not Serializable makes the cast throw ClassCastException.
         */
        fun newInstance(
            assessmentCandidateList: List<AssessmentCandidate>?, assessmentList: List<Assessment>?, panelList: List<Panel>?,
        ): RemindPanelDialog {
            val dialog = RemindPanelDialog()
            val args = Bundle()
            if (assessmentCandidateList != null)
                args.putSerializable(KEY_ASSESSMENT_CANDIDATE_LIST, assessmentCandidateList as Serializable)
            if (assessmentList != null)
                args.putSerializable(KEY_ASSESSMENT_LIST, assessmentList as Serializable)
            if (panelList != null)
                args.putSerializable(KEY_PANEL_LIST, panelList as Serializable)
            dialog.arguments = args
            return dialog
        }
    }
}
