/*
 * Shows a confirmation dialog that removes target users from an assessment panel, using a
 * progress-dialog base that can show loading, success and error states. The factory packs
 * candidate lists, a section id and target user ids into the arguments Bundle. onCreateView then
 * runs validateData to unpack them into fields. If the data is invalid it shows an error;
 * otherwise initViews wires the buttons and subscribes to UnassignPanelViewModel states, which
 * updateView renders. validateData must run before initViews, because the OK button reads the
 * fields it fills with !!.
 */
package com.seltevex.recruit.app.actions.unassignpanel

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.widgets.dialogs.BaseProgressDialogFragment
import java.io.Serializable

class UnassignPanelDialog : BaseProgressDialogFragment() {

    companion object {
        private const val ARG_ASSC = "assessment_section_candidate_id"

        private const val ARG_TARGET_USER_IDS = "target_user_ids"

        private const val ARG_ASSESSMENT_SECTION = "assessment_section_id"
        private const val ARG_ASSESSMENT_CANDIDATES = "assessment_section_candidate_list"

        /**
         * Validation accepts only two inputs: asscList, or assessmentSectionId together with a
         * non-empty assessmentCandidates list. Anything else is marked invalid, and so is an empty
         * targetUserIds.
         */
        fun newInstance(
            assessmentSectionId: Int? = null,
            assessmentCandidates: List<AssessmentCandidate>? = null,
            asscList: List<AssessmentSectionCandidate>? = null,
            targetUserIds: List<Int>
        ): UnassignPanelDialog {

            val dialog = UnassignPanelDialog()

            val args = Bundle().apply {
                if (asscList != null)
                    // Callers must pass a list whose runtime class is Serializable, or this cast
                    // throws ClassCastException.
                    putSerializable(ARG_ASSC, asscList as Serializable)
                if (assessmentSectionId != null)
                    putInt(ARG_ASSESSMENT_SECTION, assessmentSectionId)
                if (assessmentCandidates != null)
                    putSerializable(ARG_ASSESSMENT_CANDIDATES, assessmentCandidates as Serializable)
                putIntegerArrayList(ARG_TARGET_USER_IDS, ArrayList(targetUserIds))
            }

            dialog.arguments = args

            return dialog
        }
    }


    /**
     * Set by validateData when target ids or candidate data cannot be recovered; onCreateView then
     * shows an error instead of calling initViews.
     */
    private var invalidData = false

    private var assessmentSectionCandidate: List<AssessmentSectionCandidate>? = null
    private var assessmentCandidateList: List<AssessmentCandidate>? = null
    private var targetPanelIds: List<Int>? = null
    private var assessmentSectionId: Int? = null

    private val viewModel: UnassignPanelViewModel by lazy {
        UnassignPanelViewModel()
    }

    override fun getTitle(): String? {
        return context?.resources?.getString(R.string.lbl_unassign_panel)
    }

    override fun getMessage(): String? {
        return context?.resources?.getString(R.string.msg_unassign_panel_confirmation)
    }

    override fun getAdditionalBody(): View? = null

    override fun isDismissible(): Boolean {
        return true
    }

    private fun initViews(){

        // Stream errors appear only as a toast, not as the dialog's error state; the subscription
        // is handed to addDisposable.
        addDisposable(viewModel.stateObservable.subscribe({state ->
            updateView(state)
        }, {
            Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
        }))

        setPositiveButton("OK"){
            // The section id plus candidate list path wins whenever both are set, even when
            // validation also filled assessmentSectionCandidate. The list-only overload runs only
            // when the derived candidate list is empty or the section id stayed null.
            when {
                !assessmentCandidateList.isNullOrEmpty() && assessmentSectionId != null -> {
                    viewModel.unAssignPanel(assessmentSectionId!!, assessmentCandidateList!!, targetPanelIds!!)
                }
                assessmentSectionCandidate != null -> {
                    viewModel.unAssignPanel(assessmentSectionCandidate!!, targetPanelIds!!)}
                else -> showErrorState("An unexpected error occurred, please try again later.")
            }
        }

        setNegativeButton("CANCEL"){
            dismissAllowingStateLoss()
        }
    }

    private fun updateView(state: UnassignPanelState){
        when{
            // extras goes through Any?.toString, so a null extras is shown as the text "null".
            state.loading -> showLoadingState(state.extras.toString())
            state.success -> {
                showSuccessState("User removed from the panel.")
                // Handler() binds to the calling thread's looper; the one-second delay keeps the
                // success message visible before dismissing.
                Handler().postDelayed({
                    dismissAllowingStateLoss()
                }, 1000)
            }
            state.failure -> showErrorState(state.extras.toString())

        }
    }

    /**
     * Checks run in order: a non-empty target id list is required first. A nonzero section id with
     * a non-empty candidate list short-circuits. Otherwise the section-candidate list must yield
     * at least one AssessmentSectionCandidate.
     */
    private fun validateData() {
        val targetIds = arguments?.getIntegerArrayList(ARG_TARGET_USER_IDS)
        targetIds ?: let {
            invalidData = true
            return
        }
        if(targetIds.isNullOrEmpty()) {
            invalidData = true
            return
        }
        this.targetPanelIds = targetIds

        //put all data tied with this assessmentSectionCandidateId
        val asListOb = arguments?.getSerializable(ARG_ASSESSMENT_CANDIDATES)
        // getInt returns 0 for a missing key, so 0 means "no section id", and a real id of 0 is
        // treated as absent.
        if (arguments != null && arguments!!.getInt(ARG_ASSESSMENT_SECTION) != 0 && asListOb != null) {
            if (asListOb is List<*>) {
                if (asListOb.isNotEmpty()) {
                    assessmentSectionId = arguments!!.getInt(ARG_ASSESSMENT_SECTION)
                    // filterIsInstance drops foreign elements, so a non-empty source can still
                    // give an empty candidate list.
                    assessmentCandidateList = asListOb.filterIsInstance<AssessmentCandidate>()
                    return
                }
            }
        }
        val assOb = arguments?.getSerializable(ARG_ASSC)
        assOb ?: let {
            invalidData = true
            return
        }
        if (assOb !is List<*>) {
            invalidData = true
            return
        }
        if(assOb.isEmpty()) {
            invalidData = true
            return
        }
        // A list holding only, say, two Strings passes the emptiness check above but filters to
        // empty and is rejected here.
        val assc = assOb.filterIsInstance<AssessmentSectionCandidate>()
        if(assc.isEmpty()) {
            invalidData = true
            return
        }
        this.assessmentSectionCandidate = assc
        //get assessmentSectionId from arguments if passed or from assessmentSectionCandidate

        if (arguments != null) {
            // Precedence: a nonzero argument id, then the first section candidate's id if nonzero;
            // otherwise assessmentSectionId stays null.
            if (arguments!!.getInt(ARG_ASSESSMENT_SECTION) != 0) {
                assessmentSectionId = arguments!!.getInt(ARG_ASSESSMENT_SECTION)
            } else if(assessmentSectionCandidate!![0].assessmentSectionId != 0){
                assessmentSectionId = assessmentSectionCandidate!![0].assessmentSectionId
            }
        } else assessmentSectionId = assessmentSectionCandidate!![0].assessmentSectionId
        //get assessmentCandidate List from arguments if passed or from assessmentSectionCandidate

        val asObject = arguments?.getSerializable(ARG_ASSESSMENT_CANDIDATES)
        // Candidate source order: the explicit argument, then embedded assessmentCandidate
        // objects, then objects built from assessmentCandidateId. In the last case every element
        // is mapped, including ones whose id is null.
        if (asObject != null) {
            if (asObject is List<*>) {
                assessmentCandidateList = asObject.filterIsInstance<AssessmentCandidate>()
            }
        } else if (assessmentSectionCandidate!!.any { it.assessmentCandidate != null }) {
            assessmentCandidateList = assessmentSectionCandidate!!.mapNotNull { it.assessmentCandidate }
        } else if (assessmentSectionCandidate!!.any { it.assessmentCandidateId != null }) {
            assessmentCandidateList = assessmentSectionCandidate!!.map { AssessmentCandidate(it.assessmentCandidateId) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        validateData()
        if(invalidData)showErrorState("Internal error occured. Kindly try later.")
        else initViews()
        // Logged on every view creation, whether or not the data was valid.
        logEvent(SeltevexAnalyticsEvent.ProductEvents.PANEL_UNASSIGN)
        return baseRootView
    }

}
