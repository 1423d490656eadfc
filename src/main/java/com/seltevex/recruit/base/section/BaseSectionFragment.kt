/*
 * Base for section screens: it reads four serialized arguments, draws a shared header and shows an
 * error layout when any argument is missing or lacks an id. initArguments runs in onCreate and
 * must finish before the lazy view model is first used, because the view model is built from the
 * section candidate. With valid data, onViewCreated subscribes to the view model's state stream
 * and to evaluation events, and every state is routed through updateView. When the status sort key
 * is 50, the completed candidates are loaded into a side panel. Picking another candidate there
 * asks for its section candidate, which is then handed to CandidateAnswerActivity.
 */
package com.seltevex.recruit.base.section

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.answer.CandidateAnswerActivity
import com.seltevex.recruit.app.answer.candidate.CompletedAssessmentCandidateListAdapter
import com.seltevex.recruit.app.answer.candidate.SwitchCandidateAlertDialog
import com.seltevex.recruit.app.evaluation.evaluate.EvaluationFragment
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.databinding.FragmentBaseSectionBinding
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.file.pojo.File
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.restapi.sectiontypes.SectionTypeData
import com.seltevex.recruit.utils.StatusUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * fragment which contains a header (common for all section fragments)
 * and a body which will be populated later on by the derived classes.
 */
abstract class BaseSectionFragment : BaseFragment(){

    private val TAG = BaseSectionFragment::class.java.simpleName


    /**
     * Keys under which the caller puts each serialized model into the fragment arguments, read
     * back in initArguments.
     */
    companion object {

        /**
         * key to get candidate from intent data.
         */
        const val INTENT_KEY_CANDIDATE = "intent_candidate"

        /**
         * key to get assessment candidate from intent data.
         */
        const val INTENT_KEY_ASSESSMENT_CANDIDATE = "intent_assessment_candidate"

        /**
         * key to get assessment section candidate from intent data.
         */
        const val INTENT_KEY_ASSESSMENT_SECTION_CANDIDATE = "intent_assessment_section_candidate"

        /**
         * key to get assessment section from intent data.
         */
        const val INTENT_KEY_ASSESSMENT_SECTION = "intent_assessment_section"

    }


    // Side Panel fields
    private var isSidePanelEnabled: Boolean = false
    /**
     * Built in initCandidateSwitchAlert, which setSidePanel calls, so it exists only after the
     * side panel list has arrived.
     */
    lateinit var alertDialog: SwitchCandidateAlertDialog
    var isExpanded = false
    /**
     * Set only in updateView just before setSidePanel runs, and replaced in validateData when the
     * list is empty.
     */
    private lateinit var completedAssessmentCandidate: List<AssessmentCandidate>


    /**
     *  flag to indicate whether fragment is invalid.
     */
    var invalidData = false

    /**
     * Candidate passed to this fragment.
     */
    lateinit var candidate: Candidate

    /**
     * assessment Candidate passed to this fragment.
     */
    lateinit var assessmentCandidate: AssessmentCandidate

    /**
     * assessment section candidate passed to this fragment.
     */
    lateinit var assessmentSectionCandidate: AssessmentSectionCandidate

    /**
     * assessment section passed to this fragment.
     */
    lateinit var assessmentSection: AssessmentSection

    /**
     * Inflated in onCreateView; every view update in this class goes through it, so nothing here
     * may touch it before that call.
     */
    lateinit var baseSectionDataBinding: FragmentBaseSectionBinding

    /**
     * Built on first access from assessmentSectionCandidate, so it must not be read while
     * invalidData is true; that field is still unset in that case.
     */
    private val baseSectionViewModel: BaseSectionViewModel by lazy {
        BaseSectionViewModel(assessmentSectionCandidate)
    }

    /**
     * Get candidate, assessment candidate, assessment section candidate and
     * assessment section from arguments.
     * <p>
     * {@link invalidData} is set to true if any data is missed.
     */
    open fun initArguments() {
        // Cleared first so a repeated call judges only the current arguments.
        invalidData = false
        // Each missing or wrongly typed argument ends the method early, leaving every lateinit
        // field unassigned.
        val bundle = arguments ?: run {
            invalidData = true
            return
        }

        val candidateResult = bundle.getSerializable(INTENT_KEY_CANDIDATE) as? Candidate ?: run {
            invalidData = true
            return
        }

        // An object that is present but has a null id counts as missing, just like an absent one.
        if (candidateResult.id == null) {
            invalidData = true
            return
        }



        val assessmentSectionCandidateResult =
            bundle.getSerializable(INTENT_KEY_ASSESSMENT_SECTION_CANDIDATE) as? AssessmentSectionCandidate ?: run {
                invalidData = true
                return
            }

        if (assessmentSectionCandidateResult.id == null) {
            invalidData = true
            return
        }


        // The assessment section is only checked for presence; unlike the other three, its id is
        // not checked.
        val assessmentSectionResult =
            bundle.getSerializable(INTENT_KEY_ASSESSMENT_SECTION) as? AssessmentSection ?: run {
                invalidData = true
                return
            }

        val assessmentCandidateResult =
            bundle.getSerializable(INTENT_KEY_ASSESSMENT_CANDIDATE) as? AssessmentCandidate ?: run {
                invalidData = true
                return
            }

        if (assessmentCandidateResult.id == null) {
            invalidData = true
            return
        }

        // Fields are only assigned once every argument is valid
        candidate=candidateResult
        assessmentSectionCandidate=assessmentSectionCandidateResult
        assessmentSection=assessmentSectionResult
        assessmentCandidate=assessmentCandidateResult
    }

    /**
     * <p>
     * It gets the arguments passed to this fragment.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read after super.onCreate, so that subclasses overriding initArguments see
        // a created fragment.
        super.onCreate(savedInstanceState)
        initArguments()
    }

    private fun initCandidateSwitchAlert(){
        // context!! throws if the fragment is detached, so this must only run while it is
        // attached.
        alertDialog= SwitchCandidateAlertDialog(
            context!!,
            context!!.getString(R.string.title_candidate_switch),
            context!!.getString(R.string.message_candidate_switch),
            context!!.getString(R.string.ok_candidate_switch),
            context!!.getString(R.string.cancel_candidate_switch),
            object: SwitchCandidateAlertDialog.OnActionDialogClickListener {
                // The evaluate choice does not switch candidates; it only forwards to the
                // EvaluationFragment instance.
                override fun onEvaluateButtonClick(ac: AssessmentCandidate) {
                    EvaluationFragment.getInstance().alterBottomSheetStateOnHeaderClick()
                }

                // Requests the chosen candidate's section candidate and shows the spinner until
                // updateView handles the success or failure.
                override fun onSwitchButtonClick(ac: AssessmentCandidate) {
                    updateAnswerSection(ac)
                    isSwitchBtnClicked = true
                    baseSectionDataBinding.progressBar.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Tells updateView that the next section candidate result came from a switch, so it should be
     * passed on to the activity.
     */
    var isSwitchBtnClicked = false

    /**
     * Toggles the panel: when opened it shows a left chevron, and when closed a right chevron.
     */
    private fun setSidePanelDrawerClick() {
        if (baseSectionDataBinding.sidePanelContainer.visibility == View.GONE) {
            baseSectionDataBinding.sidePanelContainer.visibility = View.VISIBLE
            baseSectionDataBinding.drawerIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_chevron_left_white_48dp
                )
            )
        } else {
            baseSectionDataBinding.sidePanelContainer.visibility = View.GONE
            baseSectionDataBinding.drawerIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_chevron_right_white_48dp
                )
            )
        }
    }



    /**
     * Hides the body and the header so that only the error container and its back action remain.
     */
    private fun showErrorLayout() {
        baseSectionDataBinding.containerError.visibility = View.VISIBLE
        baseSectionDataBinding.containerSectionBody.visibility = View.GONE
        baseSectionDataBinding.containerSectionHeader.containerHeader.visibility = View.GONE
        baseSectionDataBinding.containerError.findViewById<Button>(R.id.btn_error_action)
            .setOnClickListener {
                activity?.onBackPressed()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        baseSectionDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_base_section,
            container,
            false
        )

        // The header is drawn only for valid data, since setHeader reads the lateinit fields and
        // the statusId!! value.
        if (invalidData) {
            showErrorLayout()
        } else {
            setHeader()
        }
        return baseSectionDataBinding.root
    }



    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Returns before any subscription or view-model access, so the fields left unset by
        // initArguments are never read.
        if (invalidData) {
            showErrorLayout()
            return
        }

        // Each state from the view model reaches updateView on the main thread; errors from the
        // stream are ignored.
        val disposable = baseSectionViewModel.stateObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                updateView(state)
            }, {
                // Currently nothing to be handled
            })
        // Kept so that BaseFragment's disposable handling can end the subscription.
        addDisposable(disposable)
        subscribeToNormalizations()

        // Only a status whose sort key is exactly 50 loads the side panel; any other status, or a
        // null one, leaves the panel unset. assessmentId!! throws if the id is null.
        val statusSortKey = assessmentSectionCandidate.status?.sortKey
        if(statusSortKey != null && statusSortKey == 50){
            subscribeToCompletedAssessmentCandidates(assessmentSectionCandidate.assessmentId!!)
        }
    }

    /**
     * Also runs again from updateView each time a refreshed section candidate arrives, so it must
     * be safe to call more than once.
     */
    @SuppressLint("SetTextI18n", "DefaultLocale")
    open fun setHeader(){
        baseSectionDataBinding.containerSectionHeader.tvHeaderSubtitle.text =
            getSubTitle().uppercase(Locale.getDefault())
        // The subtitle colour and the icon's tint and filter all come from the same status id, so
        // all three always match.
        baseSectionDataBinding.containerSectionHeader.tvHeaderSubtitle.setTextColor(
            ContextCompat.getColor(
                context!!, StatusUtils.getColorForASCStatus(
                    assessmentSectionCandidate.statusId!!
                )
            )
        )
        baseSectionDataBinding.containerSectionHeader.ivHeaderIcon.backgroundTintList =
            ContextCompat.getColorStateList(
                context!!, StatusUtils.getColorForASCStatus(
                    assessmentSectionCandidate.statusId!!
                )
            )
        baseSectionDataBinding.containerSectionHeader.ivHeaderIcon.setColorFilter(
            ContextCompat.getColor(
                context!!, StatusUtils.getColorForASCStatus(
                    assessmentSectionCandidate.statusId!!
                )
            )
        )

        // Exceptions from the icon, title and type lookups, such as a failed non-null assertion,
        // show a toast instead of crashing; the status lines above are outside this guard.
        try {
            baseSectionDataBinding.containerSectionHeader.ivHeaderIcon.setImageDrawable(
               getSectionIcon()
            )
            baseSectionDataBinding.containerSectionHeader.tvHeaderTitle.text = getTitle()
            baseSectionDataBinding.containerSectionHeader.sectionType.text = "(" + getSectionType() + ")"
        } catch (e: Exception) {
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
        }
        // The proctor rating is shown only when the stored user's role is exactly "Master
        // Recruiter" or "Recruiter" and the section type supports it.
        val user = User.getFromLocal(MainApplication.getSharedPreferenceLocalStorage())
        val loginedInUserRole = user?.currentRole
        if ((loginedInUserRole == "Master Recruiter" || loginedInUserRole == "Recruiter")
            && !SectionTypeData.isProViewNotSupported(assessmentSection)
        ) {
            // A null rating falls back to the not-available string, and its colour is chosen from
            // that null rating.
            baseSectionDataBinding.containerSectionHeader.tvProctorRatingValue.text = (assessmentSectionCandidate.proViewRating
                ?: context!!.getString(R.string.txt_not_available)).capitalize()
            baseSectionDataBinding.containerSectionHeader.tvProctorRatingValue.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    StatusUtils.getProctorRatingStatusColor(assessmentSectionCandidate.proViewRating)
                )
            )
        } else {
            // The rating views are removed from the layout, but the separator is made INVISIBLE so
            // it keeps its space.
            baseSectionDataBinding.containerSectionHeader.tvProctorRatingValue.visibility = View.GONE
            baseSectionDataBinding.containerSectionHeader.tvProctorRating.visibility = View.GONE
            baseSectionDataBinding.containerSectionHeader.view.visibility = View.INVISIBLE
        }
    }

    /**
     * Callback for a request to download a File attachment.
     */
    interface DownloadFileAttachmentListener {
        fun onDownloadFile(file: File)
    }

    /**
     * Each evaluation action event refreshes the section candidate; the result returns through the
     * state stream into updateView and redraws the header.
     */
    private fun subscribeToNormalizations() {
        val disposable = MasterEventDispatcher.getInstance()
            .evaluationActionEventsDispatcher
            .subscribe()
            .subscribe { _ ->
                baseSectionViewModel.refreshAssessmentSectionCandidate()
            }
        addDisposable(disposable)
    }

    /**
     * Called from updateView each time a list of completed candidates arrives, so the adapter and
     * dialog are rebuilt on each delivery.
     */
    open fun setSidePanel() {
        // A new list means any pending switch has finished, so the flag is cleared before the
        // panel is rebuilt.
        isSwitchBtnClicked = false
        // Must run before the adapter is built, so the panel is never empty.
        validateData()

        baseSectionDataBinding.sidePanelRecyclerview.layoutManager = LinearLayoutManager(context)
        val adapter = CompletedAssessmentCandidateListAdapter(context!!, completedAssessmentCandidate)
        // Tapping the candidate already shown does nothing; any other candidate opens the switch
        // dialog.
        adapter.onItemClick = {
            if (it.candidate?.id != candidate.id)
                alertDialog.show(it)
        }
        baseSectionDataBinding.sidePanelRecyclerview.adapter = adapter
        baseSectionDataBinding.drawerIcon.setOnClickListener { setSidePanelDrawerClick() }
        // The dialog is created after the click handler is set, which is fine because a tap can
        // only happen once this method has finished.
        initCandidateSwitchAlert()

        // Requires the host to be a CandidateAnswerActivity, otherwise the cast throws; after a
        // switch, the panel is reopened so the list stays in view.
        if((activity!! as CandidateAnswerActivity).isCandidateSwitched) {
            baseSectionDataBinding.sidePanelContainer.visibility = View.VISIBLE
            baseSectionDataBinding.drawerIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_chevron_left_white_48dp
                )
            )
        }
    }
    /**
     * Status label, or an empty string when the status or its label is null; setHeader uppercases
     * it.
     */
    open fun getSubTitle(): String {
        return assessmentSectionCandidate.status?.label?:""
    }

    /**
     * Loading or failed states leave the view unchanged, except that a failed candidate switch
     * ends its spinner with the message; each part of a successful state is applied only when
     * present.
     */
    open fun updateView(state: BaseSectionState) {
        if (!state.loading) {
            if (state.loadingSuccess) {
                // For example, a success state carrying a section candidate after a switch click
                // replaces the field, redraws the header, hands the candidate to the activity and
                // clears the flag.
                state.updatedASSC.also {
                    if (it != null) {
                        assessmentSectionCandidate = it
                        setHeader()
                        if(isSwitchBtnClicked){
                            (activity!! as CandidateAnswerActivity).updateCandidate(it)
                            isSwitchBtnClicked = false
                        }
                    }
                }

                // A non-null list, even an empty one, rebuilds the side panel.
                state.assessmentCandidates.also {
                    if (it != null) {
                        completedAssessmentCandidate = it
                        setSidePanel()
                    }
                }
            } else if (state.loadingFailure && isSwitchBtnClicked) {
                isSwitchBtnClicked = false
                baseSectionDataBinding.progressBar.visibility = View.GONE
                Toast.makeText(context, state.loadingExtras.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Prefers section.typeId and falls back to assessmentSection.section.typeId, or returns ""
     * when both are null. For example, if section is null and the fallback type has no label, the
     * result is "". The result throws if the type has no details.
     */
    open fun getSectionType(): String {

        return assessmentSectionCandidate.section?.typeId?.let{
            SectionTypeData.getSectionTypeDetails(assessmentSectionCandidate.section!!.typeId!!)!!.attributes?.label ?: ""
        }?:assessmentSectionCandidate.assessmentSection?.section?.typeId?.let{
            SectionTypeData.getSectionTypeDetails(assessmentSectionCandidate.assessmentSection!!.section!!.typeId!!)!!.attributes?.label
        }?:""
    }

    open fun getSectionIcon(): Drawable? {

        // Uses the same fallback order as getSectionType; with no type id there is no icon, and a
        // type without details or icon throws.
        val typeId = assessmentSectionCandidate.section?.typeId
            ?: assessmentSectionCandidate.assessmentSection?.section?.typeId
            ?: return null
        return ContextCompat.getDrawable(
            context!!,
            SectionTypeData.getSectionTypeDetails(typeId)!!.attributes?.icon!!
        )
    }

    /**
     * Uses the same fallback order for the title and returns "" when both paths are null.
     */
    open fun getTitle(): String {

        return assessmentSectionCandidate.section?.title
            ?:assessmentSectionCandidate.assessmentSection?.section?.title?:""
    }

    /**
     * Only starts the request; the list comes back through the state stream as
     * assessmentCandidates.
     */
    private fun subscribeToCompletedAssessmentCandidates(assessmentId: Int) {
        baseSectionViewModel.getCompletedAssessmentCandidate(
            assessmentId,
            assessmentSectionCandidate.assessmentSectionId
        )
    }

    /**
     * When no completed candidates come back, the current assessment candidate is used as the only
     * entry, after its candidate is set to the current one so the adapter can show it.
     */
    private fun validateData(){
        if (completedAssessmentCandidate.isEmpty()) {
            assessmentCandidate.candidate = candidate
            completedAssessmentCandidate = listOf(assessmentCandidate)
        }
    }

    /**
     * Pairs the chosen candidate's id with the current section id; both non-null assertions throw
     * when an id is missing.
     */
    private fun updateAnswerSection(ac: AssessmentCandidate) {

        baseSectionViewModel.getAssessmentSectionCandidate(
            ac.id!!,
            assessmentSectionCandidate.assessmentSectionId!!
        )
    }
}
