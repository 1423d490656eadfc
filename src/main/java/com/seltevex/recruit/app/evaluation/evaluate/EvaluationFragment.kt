/*
 * Runs the evaluation panel shown inside a bottom sheet owned by the host activity. onCreate reads
 * the fragment arguments into the candidate, section and assessment-section fields and reads one
 * feature flag. onCreateView builds the view model, renders its state stream in updateView, checks
 * panel membership for evaluators and picks which buttons to show. Scores and comments go to the
 * view model through the adapter callbacks and a text watcher. Evaluation forms open in
 * FormsActivity with request code 1000, and onActivityResult passes the returned data back to the
 * view model. validateData must run before any other step, because every later step reads
 * assessmentSectionCandidate.
 */
package com.seltevex.recruit.app.evaluation.evaluate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.sdk.growthbook.GBSDKBuilder
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.answer.CandidateAnswerActivity
import com.seltevex.recruit.app.forms.FormsActivity
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.databinding.FragmentEvaluateBinding
import com.seltevex.recruit.models.actions.pojo.ActionEvaluate
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.auth.pojo.response.OAuth2Success
import com.seltevex.recruit.models.evaluation.pojo.Evaluation
import com.seltevex.recruit.models.evaluation.repo.EvaluationRepository
import com.seltevex.recruit.models.panelcandidate.repo.PanelCandidateRepository
import com.seltevex.recruit.models.questionskill.pojo.SectionParameter
import com.seltevex.recruit.models.questionskill.repo.SectionParameterRepository
import com.seltevex.recruit.models.section.pojo.Section
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.extensions.logEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.Locale

import timber.log.Timber

/**
 * Implements the adapter's rating listener, so rating changes in the parameter list come back
 * through onEvaluationRatingChanged and onTotalAverageAndScore.
 */
class EvaluationFragment : BaseFragment(),
    EvaluationParameterListAdapter.EvaluationParameterViewHolder.OnEvaluationRatingChangeListener {

    private lateinit var dataBinding: FragmentEvaluateBinding
    private lateinit var viewModel: EvaluationViewModel
    /**
     * Assigned only by validateData, and only when the candidate argument has the right type.
     * init, the click handlers and onActivityResult all read it.
     */
    private lateinit var assessmentSectionCandidate: AssessmentSectionCandidate
    /**
     * The host activity cast to IEvaluationBottomSheet. Every sheet state change goes through its
     * behavior, and the null-safe calls make those changes do nothing while it is null.
     */
    private var iEvaluationBottomSheet: IEvaluationBottomSheet? = null
    /**
     * Either taken from the arguments or built or patched in validateData from the candidate's
     * assessmentSectionId.
     */
    private var assessmentSection: AssessmentSection? = null
    /**
     * Either taken from the arguments or built in validateData from the candidate's sectionId, but
     * only when the assessment section gives no section of its own.
     */
    private var section: Section? = null
    /**
     * Becomes true when the candidate argument is missing or has another type. While it is true,
     * showInvalidDataState shows the error container and skips loading.
     */
    private var invalidData = false
    /**
     * Set to true by initFormsView. It is read in onCreateView after showInvalidDataState has had
     * the chance to set it.
     */
    private var isFormAvailable = false
    /**
     * Feature-flag result read once in onCreate. It picks the button layout in onCreateView and
     * lets onActivityResult send a recommendation on its own.
     */
    private var isGrowthBookEvaluationBtnEnable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs first, so the arguments and the host sheet interface are in place before the flag
        // setup or any view code reads them.
        validateData()
        val sharedPreferenceLocalStorage = SharedPreferenceLocalStorage.getInstance(requireContext())
        val user = User.getFromLocal(sharedPreferenceLocalStorage)
        // Targeting attributes for the feature-flag SDK. When no user is stored, the null-safe
        // call makes tenant_id the text "null".
        val attribute = mapOf(
            "deviceType" to "Android-Recruit",
            "appVersion" to "59",
            "tenant_id" to user?.organizationId.toString()
        )
        val clientKey = "YOUR_GROWTHBOOK_CLIENT_KEY"
        val growthBook = "https://gb-proxy.example/"
        // Builds the flag SDK with an empty refresh callback and reads the on state of
        // "evaluate_button_enable". The value is not read again later, so it holds for the
        // fragment's whole life.
        isGrowthBookEvaluationBtnEnable = GBSDKBuilder(
            clientKey,
            growthBook,
            attribute,
            { _, _ ->
            }
        ).initialize().feature("evaluate_button_enable").on
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment returns the root view
        // itself.
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_evaluate,
            container,
            false
        )

        // Order matters here. The view model must exist before init subscribes to it and before
        // showInvalidDataState checks whether it is initialized.
        initViewModel()
        init()
        initHeader()
        collapseBottomSheet()
        initRecommendationButtons()
        initEvaluationCommentsView()
        // With valid data, this call starts loading the section parameters and setting up the
        // forms. It must come before the button check below, because initFormsView is what sets
        // isFormAvailable.
        showInvalidDataState()
        onClicks()

        // A form is present and the flag is on: only the single Evaluate button is shown, and its
        // choice comes back from the form. In every other case the select, hold and reject buttons
        // and the form button are shown instead.
        if (isFormAvailable && isGrowthBookEvaluationBtnEnable) {
            dataBinding.buttonSelect.visibility = View.GONE
            dataBinding.buttonOnHold.visibility = View.GONE
            dataBinding.buttonReject.visibility = View.GONE
            dataBinding.buttonShowForm.visibility = View.GONE
            dataBinding.buttonEvaluate.visibility = View.VISIBLE
        } else {
            dataBinding.buttonSelect.visibility = View.VISIBLE
            dataBinding.buttonOnHold.visibility = View.VISIBLE
            dataBinding.buttonReject.visibility = View.VISIBLE
            dataBinding.buttonShowForm.visibility = View.VISIBLE
            dataBinding.buttonEvaluate.visibility = View.GONE
        }

        return dataBinding.root
    }

    private fun initViewModel() {
        viewModel = EvaluationViewModel(
            EvaluationRepository(RetrofitNetworkClient),
            PanelCandidateRepository(RetrofitNetworkClient),
            SectionParameterRepository(RetrofitNetworkClient),
            CandidateActionsRepository()
        )
        // View-model state is subscribed on the io scheduler and rendered on the main thread. The
        // subscription goes to the base fragment's disposables.
        val disposable = viewModel.stateObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { currentState ->
                    updateView(currentState)
                },
                { e ->
                }
            )
        addDisposable(disposable)
    }

    /**
     * Users with the "Evaluator" role must pass a panel-membership check before they can evaluate.
     * Every other role gets the evaluation enabled at once. Nothing happens here while the
     * fragment has no context.
     */
    private fun init() {
        context?.let {
            val sharedPreferenceLocalStorage = SharedPreferenceLocalStorage.getInstance(it)
            val user = User.getFromLocal(sharedPreferenceLocalStorage)

            if (user?.currentRole == "Evaluator") {
                val disposable =
                    viewModel.panelCheckStateObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { state ->
                                when {
                                    state.checking -> showPanelCheckProgressState()
                                    state.checkSuccess -> {
                                        if (state.canEvaluate) enableEvaluation() else hideBottomSheet()
                                    }
                                    state.checkFailure -> showPanelCheckFailureState()
                                }
                            },
                            { e ->
                                showPanelCheckFailureState()
                            }
                        )
                addDisposable(disposable)

                // user is non-null here because the role comparison on user?.currentRole matched.
                // With either id missing, no check is requested and the panel stays as it was.
                if (assessmentSectionCandidate.id != null && user.id != null) viewModel.checkIfPanel(
                    assessmentSectionCandidate.id!!,
                    user.id!!
                )
            } else {
                enableEvaluation()
            }
        }
    }

    /**
     * Dispatches on the action type, and inside each type tests progress, then success, then
     * failure. The state is then also bound to the layout for the binding expressions.
     */
    private fun updateView(state: EvaluationState) {
        when (state.actionType) {
            EvaluationState.ActionType.PRE_FILL_EVALUATION -> {
                when {
                    state.progress -> showProgressState("Fetching previous evaluation...")
                    // Parameters are fetched only when the pre-fill found no earlier evaluation
                    // with an id.
                    state.success -> if (state.dataState.evaluation?.id == null) fetchSectionParameters()
                    state.failure -> showErrorState()
                }
            }

            EvaluationState.ActionType.FETCH_SECTION_PARAMETERS -> {
                when {
                    state.progress -> showProgressState("Fetching section parameters...")
                    state.success -> {
                        // A null or empty parameter list gives the comments-only layout. Otherwise
                        // the total is set and a new adapter is built, then handed the same list
                        // through submitList.
                        if (state.dataState.sectionParameters.isNullOrEmpty()) {
                            showCommentsOnly()
                        } else {
                            // Example: parameters with maxValue 5, 5 and 10 show a total of 20.
                            setTotalScore(state.dataState.sectionParameters)
                            dataBinding.recyclerParameters.adapter =
                                EvaluationParameterListAdapter(
                                    this,
                                    state.dataState.sectionParameters
                                )
                            dataBinding.recyclerParameters.layoutManager =
                                LinearLayoutManager(context)
                            dataBinding.recyclerParameters.itemAnimator = DefaultItemAnimator()
                            (dataBinding.recyclerParameters.adapter as EvaluationParameterListAdapter).submitList(
                                state.dataState.sectionParameters
                            )
                        }
                        showEvaluationLayout()
                    }
                    state.failure -> showErrorState()
                }
            }

            // On success the upload logs the create event, shows a toast and collapses the sheet.
            // On failure the toast shows state.extras as text.
            EvaluationState.ActionType.EVALUATE -> when {
                state.progress -> showProgressState("Uploading evaluation details...")
                state.success -> {
                    showEvaluationLayout()
                    logEvent(SeltevexAnalyticsEvent.ProductEvents.EVALUATION_CREATE)
                    Toast.makeText(context, "Evaluation updated successfully.", Toast.LENGTH_SHORT)
                        .show()
                    collapseBottomSheet()
                }
                state.failure -> {
                    showEvaluationLayout()
                    Toast.makeText(context, state.extras.toString(), Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
            }
        }

        dataBinding.state = state
    }

    /**
     * Used when an evaluator is not on the panel. If the host is CandidateAnswerActivity it hides
     * its evaluate button, and the sheet itself is set to hidden.
     */
    private fun hideBottomSheet() {
        if (activity is CandidateAnswerActivity) (activity as CandidateAnswerActivity).hideEvaulateButton()
        (iEvaluationBottomSheet?.bottomSheetBehavior)?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun setInvalidData(invalidData: Boolean) {
        this.invalidData = invalidData
        if (this.invalidData) showInvalidDataState()
    }

    /**
     * Does nothing until the binding is inflated, so the call made during onCreate has no effect.
     * With valid data and a view model in place, it starts initEvaluationComponents as a side
     * effect of working out the GONE visibility.
     */
    private fun showInvalidDataState() {
        if (this::dataBinding.isInitialized) dataBinding.containerError.visibility =
            if (invalidData) View.VISIBLE else {
                if (this::viewModel.isInitialized) initEvaluationComponents()
                View.GONE
            }
    }

    /**
     * Sums each parameter's maxValue and assumes every parameter and every maxValue is non-null.
     */
    private fun setTotalScore(list: List<SectionParameter>) {
        var max = 0
        list.forEach { max += it.parameter?.maxValue!! }
        dataBinding.tvTotalAggregateScore.text = max.toString()
    }

    /**
     * showProgressState, showErrorState and showEvaluationLayout each leave exactly one of the
     * error, progress and evaluation containers visible.
     */
    private fun showProgressState(progressText: String) {
        dataBinding.containerError.visibility = View.GONE
        dataBinding.layoutProgress.containerProgress.visibility = View.VISIBLE
        dataBinding.containerEvaluation.visibility = View.GONE
    }

    private fun showErrorState(errorText: String = "Something went wrong") {
        dataBinding.containerError.visibility = View.VISIBLE
        dataBinding.layoutProgress.containerProgress.visibility = View.GONE
        dataBinding.containerEvaluation.visibility = View.GONE
    }

    private fun showEvaluationLayout() {
        dataBinding.containerError.visibility = View.GONE
        dataBinding.layoutProgress.containerProgress.visibility = View.GONE
        dataBinding.containerEvaluation.visibility = View.VISIBLE
    }

    /**
     * Only the candidate argument is required. The section and assessment section are optional and
     * are filled in from the candidate's ids when they are absent.
     */
    private fun validateData() {
        // The cast requires the host activity to implement IEvaluationBottomSheet.
        iEvaluationBottomSheet = activity as IEvaluationBottomSheet
        // A missing argument and an argument of the wrong type both mark the data invalid.
        arguments?.getSerializable(KEY_ASSESSMENT_SECTION_CANDIDATE)?.let {
            if (it is AssessmentSectionCandidate) assessmentSectionCandidate = it else
                setInvalidData(true)
        } ?: setInvalidData(true)

        arguments?.getSerializable(KEY_SECTION)?.let {
            if (it is Section) section = it
        }
        arguments?.getSerializable(KEY_ASSESSMENT_SECTION)?.let {
            if (it is AssessmentSection) assessmentSection = it

        }

        // When an assessment section exists without an id, the also branch copies the candidate's
        // assessmentSectionId into it. When there is none at all, the lambda after the elvis
        // creates one; invoke() is what runs that lambda.
        if (assessmentSection == null || assessmentSection?.id == null) {
            assessmentSection?.also {
                it.id = assessmentSectionCandidate.assessmentSectionId
            } ?: {
                assessmentSection =
                    AssessmentSection(id = assessmentSectionCandidate.assessmentSectionId)
            }.invoke()
        }

        // Example: no section argument, and the assessment section has sectionId 7. Then section
        // stays null, and fetchSectionParameters falls back to 7.
        if (section == null || section?.id == null) {
            if (assessmentSection!!.sectionId == null && assessmentSection!!.section == null) {
                section = Section(id = assessmentSectionCandidate.sectionId)
            }
        }
    }

    /**
     * Loads the parameters and sets up the form buttons. It is reached through
     * showInvalidDataState once the data is valid.
     */
    private fun initEvaluationComponents() {
        fetchSectionParameters()
        initEvaluationForms()
    }

    /**
     * Hides the form button first. Only initFormsView shows it again.
     */
    private fun initEvaluationForms() {
        dataBinding.buttonShowForm.visibility = View.GONE

        // A form counts as present when the section has both url and form id, or when the
        // assessment section's nested section has formId, url and form id. If section is null, the
        // whole check is skipped and no form is set up.
        safeLet(assessmentSection, section) { _assessmentSection, _section ->
            if (_section.evaluationFormUrl != null && _section.evaluationFormId != null) initFormsView()
            else if (_assessmentSection.section?.formId != null && _assessmentSection.section?.evaluationFormUrl != null && _assessmentSection.section?.evaluationFormId != null) {
                initFormsView()
            } else if (_section.id != null || _assessmentSection.sectionId != null) {
            }
        }
    }

    /**
     * Marks a form as present, tells the view model a form is required, and wires the form button
     * and the Evaluate button to the same launch flow.
     */
    private fun initFormsView() {
        isFormAvailable = true
        viewModel.setIsFormRequired(true)
        dataBinding.buttonShowForm.visibility = View.VISIBLE
        dataBinding.buttonShowForm.setOnClickListener {
            assessmentSectionCandidate.id?.let { asscId ->

                viewModel.getActionEvaluation(asscId.toLong())
                // Takes the url and form id from section first and from the assessment section's
                // nested section second. If any of the four values is null, no form is launched,
                // although the view-model call above has already been made.
                safeLet(
                    activity,
                    section!!.evaluationFormUrl ?: assessmentSection?.section?.evaluationFormUrl,
                    section!!.evaluationFormId ?: assessmentSection?.section?.evaluationFormId,
                    assessmentSectionCandidate.id
                ) { activity, url, formId, assc ->

                    var _url = url
                    val parsedUrl = Uri.parse(_url)
                    context?.let { ctx ->
                        val sharedPreferenceLocalStorage = SharedPreferenceLocalStorage(ctx)
                        val oAuth2Success = OAuth2Success.getFromLocal(
                            sharedPreferenceLocalStorage
                        )
                        val access = oAuth2Success?.accessToken

                        // Parameters are added only when the url has no accessToken yet. Example:
                        // a url with no query, candidate 12 and form 3 gets
                        // "?accessToken=…&mobile=true&assc=12&formId=3" appended. A url that
                        // already has a query starts the suffix with "&" instead, and form id 0
                        // leaves formId out.
                        if (!parsedUrl.queryParameterNames.contains("accessToken")) {
                            _url += "${if (parsedUrl.query == null) "?" else "&"}accessToken=${oAuth2Success?.accessToken}&mobile=true"
                            _url += "&assc=$assc"
                            if (formId != 0)
                                _url += "&formId=$formId"
                        }
                        // With a stored token, the overload that takes the token is used; without
                        // one, the shorter overload is used. Request code 1000 must match the
                        // check in onActivityResult.
                        access?.let { FormsActivity.start(this, _url, formId.toLong(), it, 1000) }
                            ?: FormsActivity.start(this, _url, formId.toLong(),  1000)

                    }
                }
            }
        }
        // Same flow as the form button. onCreateView shows only one of the two buttons at a time.
        dataBinding.buttonEvaluate.setOnClickListener {
            assessmentSectionCandidate.id?.let { asscId ->
                viewModel.getActionEvaluation(asscId.toLong())
                safeLet(
                    activity,
                    section!!.evaluationFormUrl ?: assessmentSection?.section?.evaluationFormUrl,
                    section!!.evaluationFormId ?: assessmentSection?.section?.evaluationFormId,
                    assessmentSectionCandidate.id
                ) { activity, url, formId, assc ->

                    var _url = url
                    val parsedUrl = Uri.parse(_url)
                    context?.let { ctx ->
                        val sharedPreferenceLocalStorage = SharedPreferenceLocalStorage(ctx)
                        val oAuth2Success = OAuth2Success.getFromLocal(
                            sharedPreferenceLocalStorage
                        )
                        val access = oAuth2Success?.accessToken

                        if (!parsedUrl.queryParameterNames.contains("accessToken")) {
                            _url += "${if (parsedUrl.query == null) "?" else "&"}accessToken=${oAuth2Success?.accessToken}&mobile=true"
                            _url += "&assc=$assc"
                            if (formId != 0)
                                _url += "&formId=$formId"
                        }
                        access?.let { FormsActivity.start(this, _url, formId.toLong(),  it, 1000) }
                            ?: FormsActivity.start(this, _url, formId.toLong(),  1000)

                    }
                }
            }
        }
    }

    private fun hideFormsView() {
        dataBinding.buttonShowForm.visibility = View.GONE
    }

    /**
     * Section id in order of preference: section.id, then assessmentSection.sectionId, then the
     * nested section's id. When all three are null, nothing is requested and no progress is shown.
     */
    private fun fetchSectionParameters() {
        val sectionId = section?.id?.toInt() ?: assessmentSection?.sectionId?.toInt()
            ?: assessmentSection?.section?.id?.toInt()
        sectionId?.let { viewModel.fetchSectionParameters(it) }
    }

    /**
     * The divider is made INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun showCommentsOnly() {
        dataBinding.groupScore.visibility = View.GONE
        dataBinding.groupParametersHeader.visibility = View.GONE

        dataBinding.etEvaluationComments.visibility = View.VISIBLE
        dataBinding.dividerTotalBottom.visibility = View.INVISIBLE
    }

    /**
     * While the panel check runs, the label is greyed, header clicks are disabled and the sheet is
     * kept from opening.
     */
    private fun showPanelCheckProgressState() {
        dataBinding.linearProgressBar.visibility = View.VISIBLE
        context?.let {
            dataBinding.labelEvaluate.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.grey
                )
            )
        }
        dataBinding.containerCheckingFailure.visibility = View.GONE
        dataBinding.headerEvaluate.isEnabled = false

        disableEvaluation()
    }

    /**
     * The retry button runs init again, which subscribes afresh and repeats the panel check.
     */
    private fun showPanelCheckFailureState() {
        dataBinding.linearProgressBar.visibility = View.GONE
        context?.let {
            dataBinding.labelEvaluate.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.primary
                )
            )
        }

        dataBinding.containerCheckingFailure
            .findViewById<Button>(R.id.header_check_retry)
            .setOnClickListener { init() }
        dataBinding.containerCheckingFailure.visibility = View.VISIBLE

        disableEvaluation()
    }

    /**
     * setBottomSheetCallback puts this callback in place of the one set by enableEvaluation.
     * Dragging snaps the sheet back to collapsed, and the label still follows the sheet's state.
     */
    private fun disableEvaluation() {
        iEvaluationBottomSheet?.bottomSheetBehavior
            ?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            // Keep the sheet collapsed while evaluation is not allowed
                            iEvaluationBottomSheet?.bottomSheetBehavior?.state =
                                BottomSheetBehavior.STATE_COLLAPSED
                        }
                        BottomSheetBehavior.STATE_COLLAPSED,
                        BottomSheetBehavior.STATE_SETTLING -> {
                            val evaluateText =
                                context?.getString(R.string.label_evaluate)
                            dataBinding.labelEvaluate.text = evaluateText

                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED,
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            val evaluationText =
                                context?.getString(R.string.label_evaluation)
                            dataBinding.labelEvaluate.text = evaluationText
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
    }

    /**
     * A hidden state is forced back to collapsed so the sheet stays reachable, and the close icon
     * shows only when the sheet is half or fully expanded. A STATE_HIDDEN set by hideBottomSheet
     * stays, because that path follows the checking state, whose callback has no hidden case.
     */
    private fun enableEvaluation() {
        iEvaluationBottomSheet?.bottomSheetBehavior
            ?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            iEvaluationBottomSheet?.bottomSheetBehavior?.state =
                                BottomSheetBehavior.STATE_COLLAPSED
                        }
                        BottomSheetBehavior.STATE_COLLAPSED,
                        BottomSheetBehavior.STATE_SETTLING -> {
                            val evaluateText =
                                context?.getString(R.string.label_evaluate)
                            dataBinding.labelEvaluate.text = evaluateText

                            dataBinding.ivCloseEvaluation.visibility = View.GONE
                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED,
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            val evaluationText =
                                context?.getString(R.string.label_evaluation)
                            dataBinding.labelEvaluate.text = evaluationText
                            dataBinding.ivCloseEvaluation.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {
                }
            })
        dataBinding.headerEvaluate.isEnabled = true
        dataBinding.linearProgressBar.visibility = View.GONE
        context?.let {
            dataBinding.labelEvaluate.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.primary
                )
            )
        }
        dataBinding.containerCheckingFailure.visibility = View.GONE
    }

    private fun onClicks() {
        // Shows the comment field and hides the button that revealed it.
        dataBinding.buttonAddComment.setOnClickListener {
            dataBinding.etEvaluationComments.visibility = View.VISIBLE
            dataBinding.buttonAddComment.visibility = View.GONE
        }
        dataBinding.ivCloseEvaluation.setOnClickListener { collapseBottomSheet() }
    }

    /**
     * Each button sends its action string for the candidate id. Nothing is sent when the id is
     * null.
     */
    private fun initRecommendationButtons() {
        dataBinding.buttonSelect.setOnClickListener {
            assessmentSectionCandidate.id?.let { asscId ->
                viewModel.evaluateAction(asscId, "select")
            }
        }
        dataBinding.buttonReject.setOnClickListener {
            assessmentSectionCandidate.id?.let { asscId ->
                viewModel.evaluateAction(asscId, "reject")
            }
        }
        dataBinding.buttonOnHold.setOnClickListener {

            assessmentSectionCandidate.id?.let { asscId ->
                viewModel.evaluateAction(asscId, "hold")
            }
        }
    }

    private fun initEvaluationCommentsView() {
        dataBinding.etEvaluationComments.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Only afterTextChanged does anything: it passes the whole current text to the view
            // model on every edit.
            override fun afterTextChanged(s: Editable?) {
                s?.let { viewModel.updateEvaluationComment(it.toString()) }
            }
        })
    }

    private fun initHeader() {
        dataBinding.headerEvaluate.setOnClickListener { alterBottomSheetStateOnHeaderClick() }
    }

    /**
     * Public, so the host can toggle the sheet. A collapsed sheet expands, and any other state
     * collapses it. With no behavior, isCollapsed is false and the collapse does nothing.
     */
    fun alterBottomSheetStateOnHeaderClick() {
        val isCollapsed = iEvaluationBottomSheet?.bottomSheetBehavior
            ?.run { state == BottomSheetBehavior.STATE_COLLAPSED } ?: false
        if (isCollapsed) expandBottomSheet() else collapseBottomSheet()
    }

    private fun collapseBottomSheet() {
        iEvaluationBottomSheet?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun expandBottomSheet() {
        iEvaluationBottomSheet?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun halfExpandBottomSheet() {
        iEvaluationBottomSheet?.bottomSheetBehavior?.state =
            BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Handles only a RESULT_OK reply for request code 1000, and expects an ActionEvaluate under
     * "evalData". Any other extras, and any exception, show the failure toast; exceptions are also
     * logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1000
        ) {
            try {
                val extras = data?.extras
                if (extras != null && extras.containsKey("evalData") && extras.get("evalData") is ActionEvaluate) {
                    val actionEvaluate = extras.get("evalData") as ActionEvaluate
        val gsonConverter = Gson().fromJson(extras.getString("evalData"), ActionEvaluate::class.java)
                    Toast.makeText(context, "Evaluation form has been updated.", Toast.LENGTH_SHORT)
                        .show()
                    viewModel.updateEvaluationFormData(actionEvaluate)
                    if (isGrowthBookEvaluationBtnEnable) {
                        // When the flag is on, the first form field's value picks the action after
                        // lowercasing; "Hold" becomes "hold", for example. An empty formData list
                        // throws inside get(0), and the catch turns that into the failure toast.
                        when (actionEvaluate.formData?.get(0)?.value?.lowercase(Locale.ROOT)) {
                            "select" -> {
                                assessmentSectionCandidate.id?.let { asscId ->
                                    viewModel.evaluateAction(asscId, "select")
                                }
                            }

                            "reject" -> {
                                assessmentSectionCandidate.id?.let { asscId ->
                                    viewModel.evaluateAction(asscId, "reject")
                                }
                            }

                            "hold" -> {
                                assessmentSectionCandidate.id?.let { asscId ->
                                    viewModel.evaluateAction(asscId, "hold")
                                }
                            }

                            else -> {
                                Toast.makeText(
                                    context,
                                    "only select, reject or hold status from evaluation form are accepted by evaluation",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else Toast.makeText(
                    context,
                    "Failed to get Form information. Please try again.",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    "Failed to get Form information. Please try again.",
                    Toast.LENGTH_SHORT
                ).show()
                Timber.e(e)
            }
        }
    }

    /**
     * Returns the new rating only when the view model accepts it. A null return tells the adapter
     * the update was refused.
     */
    override fun onEvaluationRatingChanged(
        sectionParameter: SectionParameter,
        rating: Int
    ): ActionEvaluate.Rating? {
        val ratingObj = ActionEvaluate.Rating(sectionParameter.parameterId, rating)
        return if (!viewModel.updateEvaluationRating(ratingObj)) null else ratingObj
    }

    /**
     * Shows the total and the average the adapter computed across all ratings.
     */
    override fun onTotalAverageAndScore(totalRating: Int, average: Float) {
        dataBinding.tvAverage.text = average.toString()
        dataBinding.tvCurrentAggregateScore.text = totalRating.toString()
    }

    /**
     * Serializable so createInstance can put an implementation into the argument bundle.
     */
    interface IEvaluationBottomSheet : Serializable {
        val bottomSheetBehavior: BottomSheetBehavior<View>
    }

    companion object {
        /**
         * Holds the fragment from the most recent createInstance call. Reading it before any call
         * throws, because it is lateinit.
         */
        lateinit var instance: EvaluationFragment
            private set
        /**
         * The JVM getter of instance already has the name getInstance, so this function is renamed
         * to instanceOf for Java callers.
         */
        @JvmName("instanceOf") fun getInstance(): EvaluationFragment = instance

        private const val KEY_ASSESSMENT_SECTION_CANDIDATE = "assessment_section_candidate"
        private const val ARG_I_BOTTOMSHEET_BEHAVIOR = "arg_i_bottomsheet_behavior"
        private const val KEY_EVALUATION = "evaluation"
        private const val KEY_ASSESSMENT_SECTION = "assessment_section"
        private const val KEY_SECTION = "section"

        /**
         * Only the candidate is required. The optional values are put into the bundle only when
         * they are non-null, and the new fragment is also stored in instance.
         */
        fun createInstance(
            evaluationBottomSheet: IEvaluationBottomSheet? = null,
            evaluation: Evaluation? = null,
            assessmentSectionCandidate: AssessmentSectionCandidate,
            section: Section? = null,
            assessmentSection: AssessmentSection? = null
        ): EvaluationFragment {
            val fragment = EvaluationFragment()
            val args = Bundle()
            if (evaluationBottomSheet != null) args.putSerializable(
                ARG_I_BOTTOMSHEET_BEHAVIOR,
                evaluationBottomSheet
            )
            args.putSerializable(KEY_ASSESSMENT_SECTION_CANDIDATE, assessmentSectionCandidate)
            evaluation?.also { args.putSerializable(KEY_EVALUATION, evaluation) }
            section?.also { args.putSerializable(KEY_SECTION, section) }
            assessmentSection?.also { args.putSerializable(KEY_ASSESSMENT_SECTION, assessmentSection) }

            fragment.arguments = args
            instance = fragment
            return fragment
        }
    }

    private fun showScore() {
        dataBinding.groupScore.visibility = View.VISIBLE
    }

    /**
     * Each safeLet overload runs its block only when every argument is non-null and returns null
     * otherwise.
     */
    private fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
        return if (p1 != null && p2 != null) block(p1, p2) else null
    }

    private fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(
        p1: T1?,
        p2: T2?,
        p3: T3?,
        block: (T1, T2, T3) -> R?
    ): R? {
        return if (p1 != null && p2 != null && p3 != null) {
            block(p1, p2, p3)
        } else {
            null
        }
    }

    private fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R> safeLet(
        p1: T1?,
        p2: T2?,
        p3: T3?,
        p4: T4?,
        block: (T1, T2, T3, T4) -> R?
    ): R? {
        return if (p1 != null && p2 != null && p3 != null && p4 != null) {
            block(p1, p2, p3, p4)
        } else {
            null
        }
    }


}
