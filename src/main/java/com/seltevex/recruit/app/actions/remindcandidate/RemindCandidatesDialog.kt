/*
 * A confirmation dialog for sending reminders, either to chosen assessment candidates or to the
 * candidates of chosen assessments, which then shows progress, success or error. newInstance packs
 * the lists into arguments, and validateData unpacks them in onCreate into either the candidate
 * list (plus request ids) or the assessment list. onCreateView then picks a body layout from
 * whichever list was filled, and the OK button sends the matching view-model request. States
 * emitted by the view model reach updateView, which dismisses the dialog shortly after success;
 * the view model must exist from onAttach before onViewCreated subscribes to it.
 */
package com.seltevex.recruit.app.actions.remindcandidate

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.amulyakhare.textdrawable.TextDrawable
import com.squareup.picasso.Picasso
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.candidate.detail.CandidateDetailActivity
import com.seltevex.recruit.models.actions.pojo.request.RemindCandidateRequest
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.widgets.dialogs.BaseProgressDialogFragment

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.Locale

class RemindCandidatesDialog : BaseProgressDialogFragment() {

    private lateinit var viewModel: RemindCandidateViewModel
    /**
     * Set by validateData when arguments are missing or neither list passes its checks;
     * onCreateView then shows an error and leaves the buttons unwired.
     */
    private var invalidData: Boolean = false
    /**
     * Overwritten with a string resource by validateData and getTitle whenever a context is
     * available.
     */
    private var title: String = "Remind Candidates"

    private var assessmentCandidateList: List<AssessmentCandidate> = ArrayList()
    private var assessmentList: List<Assessment> = ArrayList()
    /**
     * One request id per selected assessment candidate, collected in validateData and sent only on
     * the candidate-level path.
     */
    private var idList: ArrayList<RemindCandidateRequest.Id> = ArrayList()



    /**
     * Registered through addDisposable so the base dialog owns the subscription; a stream error
     * shows its message and closes the dialog.
     */
    private fun initViewModel() {
        addDisposable(
            viewModel.stateObservable
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ::updateView,
                    {
                        showErrorState(it.message.toString())
                        dismissAllowingStateLoss()
                    }
                )
        )
    }

    private fun initViews() {
        // A non-empty assessment list selects the assessment-level request; otherwise the ids
        // gathered in validateData are sent.
        setPositiveButton("OK") {
            if (assessmentList.isEmpty()) {
                viewModel.remindCandidates(RemindCandidateRequest(true,idList))
            } else { viewModel.remindCandidatesOfAssessments(assessmentList) }

        }
        setNegativeButton("CANCEL") {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Joins first names with a bare comma, e.g. Ann and Bob give "Ann,Bob"; an empty list leaves
     * the text null.
     */
    private fun setAllACNames(multipleACView: View) {
        var nameList: String? = null
        assessmentCandidateList.forEach {
            if (nameList == null) {
                nameList = it.candidate?.firstName
            } else {
                nameList = nameList + "," + it.candidate?.firstName
            }
        }
        multipleACView.findViewById<TextView>(R.id.tv_multiple_asc).text = nameList
    }

    /**
     * Must run after setBody so that getBody returns the inflated layout; with assessments the
     * whole body is hidden and only the message remains.
     */
    private fun setLayoutType() {
        if (assessmentList.isEmpty()) {
            if (assessmentCandidateList.size > 1) {
                showMultipleACView()
            } else {
                showSingleACView()
            }
        } else {
            getBody()?.visibility = View.GONE
        }
    }

    /**
     * Without a photo, builds a round initials badge, e.g. "jane" and "doe" give "JD"; a null or
     * empty name adds nothing to it.
     */
    private fun setProfile(singleACView: View) {
        assessmentCandidateList[0].candidate!!.let { candidate ->
            if (candidate.profilePic == null) {
                val candidateFirstName = candidate.firstName
                val firstName =
                    if (candidateFirstName.isNullOrEmpty()) "" else candidateFirstName[0]
                val candidateLastName = candidate.lastName
                val lastName =
                    if (candidateLastName.isNullOrEmpty()) "" else candidateLastName[0]
                val nameChar = firstName.toString() + lastName.toString()
                val builder = TextDrawable.builder()
                val defaultTextDrawable =
                    builder.buildRound(
                        nameChar.uppercase(Locale.getDefault()),
                        ContextCompat.getColor(context!!, R.color.secondary)
                    )
                // The initials badge and the loaded photo go to two different image views,
                // ic_avator and ic_asc_profile.
                singleACView.findViewById<AppCompatImageView>(R.id.ic_avator)
                    ?.setImageDrawable(defaultTextDrawable)
            } else {
                Picasso.get()
                    .load(assessmentCandidateList[0].candidate?.profilePic)
                    .into(singleACView.findViewById<CircleImageView>(R.id.ic_asc_profile))
            }
        }
    }

    private fun showMultipleACView() {
        getBody()!!.let {
            it.findViewById<Group>(R.id.multiple_asc_layout_view).visibility = View.VISIBLE
            setAllACNames(it)
        }
    }

    /**
     * Fills the single-candidate card, then makes name, email and photo open the candidate detail
     * screen; these listeners are attached only when both a context and a candidate exist.
     */
    private fun showSingleACView() {
        getBody()!!.let {
            it.findViewById<Group>(R.id.single_asc_layout_view).visibility = View.VISIBLE
            it.findViewById<TextView>(R.id.tv_asc_name)
                .text = assessmentCandidateList[0].candidate?.firstName
            it.findViewById<TextView>(R.id.tv_asc_email)
                .text = assessmentCandidateList[0].candidate?.email
            setProfile(it)
            context?.let { context ->
                assessmentCandidateList[0].candidate?.let { candidate ->
                    it.findViewById<TextView>(R.id.tv_asc_name).setOnClickListener {
                        CandidateDetailActivity.start(context, candidate)
                    }
                    it.findViewById<TextView>(R.id.tv_asc_email).setOnClickListener {
                        CandidateDetailActivity.start(context, candidate)
                    }
                    it.findViewById<CircleImageView>(R.id.ic_asc_profile).setOnClickListener {
                        CandidateDetailActivity.start(context, candidate)
                    }
                }
            }
        }
    }

    /**
     * Flags are checked in order (loading, success, failure), so the first true one wins and a
     * state with none set changes nothing.
     */
    private fun updateView(state: RemindCandidateViewModel.RemindCandidateState) {
        when {
            state.loading -> showLoadingState(state.loadingExtras.toString())
            state.loadingSuccess -> {
                showSuccessState("${context?.getString(R.string.txt_remind_candidate_success)}")
                // The no-argument Handler posts to the current thread's looper; the 700 ms delay
                // keeps the success message visible before dismissal.
                Handler().postDelayed({
                    dismissAllowingStateLoss()
                }, 700L)
            }
            state.loadingFailure -> showErrorState(state.loadingExtras.toString())
        }
    }

    /**
     * The candidate key is checked first, so if both keys hold data the assessments are ignored.
     */
    private fun validateData() {
        val bundle = arguments ?: run {
            showErrorState("No Candidate Selected..")
            invalidData = true
            return
        }
        // Indexing the bundle yields null for an absent key, and null fails the List checks below.
        val validList = mutableListOf<Any?>(
            bundle[KEY_ASSESSMENT_CANDIDATE_LIST],
            bundle[KEY_ASSESSMENT_LIST]
        )
        val list1 = validList[0]
        val list2 = validList[1]
        // Only the first element's type is checked; filterIsInstance then drops any elements of
        // other types.
        if (list1 is List<*> && list1.isNotEmpty() && list1[0]is AssessmentCandidate) {
            assessmentCandidateList = list1.filterIsInstance<AssessmentCandidate>()
            assessmentCandidateList.forEach {
                idList.add(RemindCandidateRequest.Id(it.id))
            }
            // Exactly one candidate gets the singular title, while zero or several get the plural
            // one.
            if (assessmentCandidateList.size == 1) {
                context?.let { title = it.getString(R.string.lbl_remind_candidate) }
            } else {
                context?.let { title = it.getString(R.string.lbl_remind_candidates) }
            }

            return
        } else{
            if (list2 is List<*> && list2.isNotEmpty() && list2[0]is Assessment) {
                assessmentList = list2.filterIsInstance<Assessment>()
                return
            } else {
                invalidData = true
                return
            }
        }
    }

    /**
     * Recomputed on each call from the candidate count, so the assessment path (count 0) gets the
     * plural label; the result is also cached in title.
     */
    override fun getTitle(): String? {
        val newTitle = if (assessmentCandidateList.size == 1 ) {
            context?.getString(R.string.lbl_remind_candidate)
        } else{
            context?.getString(R.string.lbl_remind_candidates)
        }
        newTitle?.let { title = it }
        return newTitle
    }

    /**
     * Uses the single-candidate text for one candidate, the assessment text when assessments were
     * passed, and the multi-candidate text otherwise.
     */
    override fun getMessage(): String? {
        return if (assessmentCandidateList.size == 1 ) {
            context?.getString(R.string.txt_remind_candidate_reminder)
        }else {
            if (assessmentList.isNotEmpty()) {
                context?.getString(R.string.txt_remind_candidates_assessment)
            } else {
                context?.getString(R.string.txt_remind_candidates_reminder)
            }
        }
    }

    override fun onAttach(context: Context) {
        // ViewModelProvider keeps one view model per fragment store, so the instance built for the
        // factory is used only when none is stored yet.
        viewModel = ViewModelProvider(
            this,
            RemindCandidateViewModel()
                .createFactory()
        ).get(RemindCandidateViewModel::class.java)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which reads invalidData and the filled lists.
        validateData()
        logEvent(SeltevexAnalyticsEvent.ProductEvents.CANDIDATE_INVITE_REMINDER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container, because the base dialog places it through
        // setBody and returns its own root view.
        val body = LayoutInflater.from(context).inflate(R.layout.layout_dialog_remind_candidates, container,false)
        if (invalidData) {
            showErrorState("Internal error occured. Kindly try later.")
        } else {
            initViews()
        }
        setBody(body)
        setLayoutType()
        return baseRootView
    }
    override fun isDismissible(): Boolean {
        return true
    }

    override fun getAdditionalBody(): View? {
        return null
    }


    companion object {

        private const val KEY_ASSESSMENT_CANDIDATE_LIST = "assessment_candidate_list"
        private const val KEY_ASSESSMENT_LIST = "assessment_list"

        /**
         * A null list leaves its key absent from the bundle; each list is stored through a
         * Serializable cast.
         */
        fun newInstance(assessmentCandidateList: List<AssessmentCandidate>?, assessmentList : List<Assessment>?): RemindCandidatesDialog {
            return RemindCandidatesDialog().apply {
                arguments = Bundle().apply {
                    assessmentCandidateList?.let { putSerializable(KEY_ASSESSMENT_CANDIDATE_LIST, it as Serializable) }
                    assessmentList?.let { putSerializable(KEY_ASSESSMENT_LIST, it as Serializable) }
                }
            }
        }
    }
}
