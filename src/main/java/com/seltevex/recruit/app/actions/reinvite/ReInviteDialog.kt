/*
 * Builds a confirmation dialog that re-invites candidates to an assessment section, using fragment
 * arguments written by newInstance. validateData reads those arguments into three fields: either a
 * section id with candidates, or a list of section candidates from which an id and candidates are
 * derived. initViews wires the OK button to the matching viewModel.reInvite overload and passes
 * every emitted ReInviteDialogState to updateView, which shows loading, success or error. If
 * neither input shape is found, the dialog shows an error instead of wiring its buttons.
 */
package com.seltevex.recruit.app.actions.reinvite

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.utils.widgets.dialogs.BaseProgressDialogFragment
import java.io.Serializable

class ReInviteDialog : BaseProgressDialogFragment() {

    companion object {
        private const val ARG_ASSESSMENT_SECTION = "assessment_section_candidate_id"
        private const val ARG_ASSESSMENT_CANDIDATES = "assessment_section_candidate_list"
        /**
         * Bundle key for the section-candidate list, kept apart from ARG_ASSESSMENT_SECTION.
         */
        private const val ARG_ASSC = "assessment_section_candidate_assc_list"

        fun newInstance(
            assessmentSectionId: Int? = null,
            assessmentCandidates: List<AssessmentCandidate>? = null,
            asscList: List<AssessmentSectionCandidate>? = null
        ): ReInviteDialog {
            val dialog = ReInviteDialog()
            val bundle = Bundle()
            if (asscList != null) {
                bundle.putSerializable(ARG_ASSC, asscList as Serializable)
            }
            // The section id has its own key, so it is stored beside any section-candidate list.
            if (assessmentSectionId != null) {
                bundle.putInt(ARG_ASSESSMENT_SECTION, assessmentSectionId)
            }
            if (assessmentCandidates != null) {
                bundle.putSerializable(ARG_ASSESSMENT_CANDIDATES, assessmentCandidates as Serializable)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    private var assessmentSectionId: Int? = null
    private var assessmentCandidateList: List<AssessmentCandidate>? = null
    private var assessmentSectionCandidate: List<AssessmentSectionCandidate>? = null

    /**
     * Set to true by validateData when neither argument shape is found; nothing here resets it to
     * false.
     */
    private var invalidData: Boolean = false
    private val viewModel: ReInviteDialogViewModel by lazy {
        ReInviteDialogViewModel()
    }

    private fun initViews() {
        addDisposable(
            viewModel.stateObservable.subscribe({
                updateView(it)
            }, {
                Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
            })
        )
        setPositiveButton(text = "OK") {
            // The id-and-candidates path wins whenever both are set, so a section-candidate list
            // that yielded a section id and a non-empty candidate list in validateData is sent
            // through this two-argument overload rather than the list one.
            if (assessmentCandidateList != null && assessmentCandidateList!!.isNotEmpty() && assessmentSectionId != null) {
                viewModel.reInvite(assessmentSectionId!!, assessmentCandidateList!!)
            } else if (assessmentSectionCandidate != null) {
                viewModel.reInvite(assessmentSectionCandidate!!)
            } else {
                showErrorState("An unexpected error occurred, please try again later.")
            }
        }
        setNegativeButton(text = "CANCEL") {
            dismissAllowingStateLoss()
        }
    }

    private fun updateView(it: ReInviteDialogState) {
        // Flags are checked in the order loading, success, failure, so only the first true one is
        // shown; extras is rendered with toString, which gives the text null when no extras were
        // passed.
        if (it.loading) {
            showLoadingState(it.extras.toString())
        } else if (it.success) {
            showSuccessState("Successfully invited candidate(s).")
            // The no-argument Handler posts to the current thread's looper, closing the dialog one
            // second after the success message appears.
            Handler().postDelayed({
                dismissAllowingStateLoss()
            }, 1000)
        } else if (it.failure) {
            showErrorState(it.extras.toString())
        }

    }


    /**
     * Bundle.getInt returns 0 for a missing key, so a section id of 0 counts as absent, and the
     * null check on it fails only when there are no arguments at all.
     */
    private fun validateData() {
        // Section id passed together with a non-empty list of assessment candidates
        if (arguments?.getInt(ARG_ASSESSMENT_SECTION) != null && arguments?.getInt(ARG_ASSESSMENT_SECTION) != 0 && arguments?.getSerializable(
                ARG_ASSESSMENT_CANDIDATES
            ) != null && arguments?.getSerializable(ARG_ASSESSMENT_CANDIDATES) is List<*> && (arguments?.getSerializable(
                ARG_ASSESSMENT_CANDIDATES
            ) as List<*>).isNotEmpty()
        ) {
            assessmentSectionId = arguments?.getInt(ARG_ASSESSMENT_SECTION)
            // Elements that are not AssessmentCandidate are dropped silently, so the stored list
            // can be shorter than the bundled one.
            assessmentCandidateList =
                (arguments?.getSerializable(ARG_ASSESSMENT_CANDIDATES) as List<*>).filterIsInstance<AssessmentCandidate>()
        } else if (arguments?.getSerializable(ARG_ASSC) != null && (arguments?.getSerializable(
                ARG_ASSC
            ) is List<*> && (arguments?.getSerializable(ARG_ASSC) as List<*>).isNotEmpty())
            && ((arguments?.getSerializable(ARG_ASSC) as List<*>).filterIsInstance<AssessmentSectionCandidate>()).isNotEmpty()
        ) {
            // List<AssessmentSectionCandidate> passed directly
            assessmentSectionCandidate =
                (arguments?.getSerializable(ARG_ASSC) as List<*>)?.filterIsInstance<AssessmentSectionCandidate>()
            // The section id comes from the bundle when it is non-zero, otherwise from the first
            // section candidate when its id is non-zero; if both are zero, assessmentSectionId
            // keeps its previous value.
            arguments?.let {
                if (it.getInt(ARG_ASSESSMENT_SECTION) != 0) {
                    assessmentSectionId = it.getInt(ARG_ASSESSMENT_SECTION)
                } else if (assessmentSectionCandidate!![0]?.assessmentSectionId != 0) {
                    assessmentSectionId =
                        assessmentSectionCandidate!![0]?.assessmentSectionId
                }
            } ?: kotlin.run {
                assessmentSectionId =
                    assessmentSectionCandidate!![0]?.assessmentSectionId
            }

            // A bundled candidate list takes precedence; the derivation below runs only when that
            // key is missing, because the let block returns a non-null Unit even when the value is
            // not a List.
            arguments?.getSerializable(ARG_ASSESSMENT_CANDIDATES)?.let {
                if (it is List<*>) {
                    assessmentCandidateList = (it).filterIsInstance<AssessmentCandidate>()
                }
            } ?: kotlin.run {
                // Embedded candidate objects are preferred over ids: with three section candidates
                // where one carries an assessmentCandidate and two carry only
                // assessmentCandidateId, this branch wins and the list holds just that one
                // candidate.
                if (assessmentSectionCandidate!!.any { it?.assessmentCandidate != null }) {
                    val candidateList = arrayListOf<AssessmentCandidate>()
                    assessmentSectionCandidate!!.forEach { asc ->
                        asc?.let {
                            asc.assessmentCandidate?.let {
                                candidateList.add(it)
                            }
                        }
                    }
                    assessmentCandidateList = candidateList
                } else if (assessmentSectionCandidate!!.any { it?.assessmentCandidateId != null }) {
                    val candidateList = arrayListOf<AssessmentCandidate>()
                    assessmentSectionCandidate!!.forEach { asc ->
                        asc?.assessmentCandidateId?.let { candidateId ->
                            candidateList.add(
                                AssessmentCandidate(
                                    id = candidateId
                                )
                            )
                        }
                    }
                    assessmentCandidateList = candidateList
                }
            }

        } else {
            // Neither found. Show error.
            invalidData = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here and again in onCreateView; each run rereads the arguments and overwrites the
        // fields it reaches.
        validateData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        validateData()
        // On invalid input the buttons get no handlers and no state subscription is made, so the
        // dialog only shows the error.
        if (invalidData == true) {
            showErrorState("Internal error occured. Kindly try later.")
        } else {
            initViews()
        }
        return baseRootView

    }

    override fun isDismissible(): Boolean {
        return true
    }

    override fun getTitle(): String? {
        return "Re-Invite Candidate(s)"
    }

    override fun getMessage(): String? {
        return "Selected candidate(s) will be invited to attend this section again."
    }

    override fun getAdditionalBody(): View? {
        return null
    }
}
