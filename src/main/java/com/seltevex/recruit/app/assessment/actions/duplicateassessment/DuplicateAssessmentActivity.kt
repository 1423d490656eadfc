/*
 * Lets a user copy an existing assessment under a new title. A fragment starts it with the source
 * assessment's id and title. On creation it binds the layout, builds the view model, loads that
 * assessment's sections into a list and subscribes to state updates. The duplicate button
 * validates the new title before asking the view model to create the copy. Each state the view
 * model emits goes through updateView, which shows a progress dialog or toast, or closes the
 * screen with a result; all subscriptions are kept in mBaseDisposables.
 */
package com.seltevex.recruit.app.assessment.actions.duplicateassessment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityDuplicateAssessmentBinding
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.extensions.fromHtml
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.widgets.dialogs.ProgressAlertDialog
import io.reactivex.disposables.Disposable

class DuplicateAssessmentActivity : BaseToolbarActivity() {

    /**
     * Read from the launch intent; becomes -1 rather than null when the extra is absent, so the
     * later !! uses never throw once onMAMCreate has run.
     */
    var assessmentId: Int? = null
    private var assessmentTitleToDuplicate: String? = null
    lateinit var disposable: Disposable
    private lateinit var dataBinding: ActivityDuplicateAssessmentBinding
    private var listOfSection = mutableListOf<AssessmentSection>()
    private lateinit var viewModel: DuplicateAssessmentDialogViewModel
    private var adapter: SectionListAdapter? = null

    companion object {
        const val REQUEST_CODE = 101
        const val RESULT_CODE_SUCCESS = 102
        const val RESULT_CODE_FAILURE = 103
        const val KEY_INTENT_ASSESSMENT_ID = "assessment_id"
        const val KEY_INTENT_ASSESSMENT_TITLE = "assessment_title"
        const val KEY_INTENT_RESULT = "duplicate_assessment"

        /**
         * The caller gets RESULT_CODE_SUCCESS with KEY_INTENT_RESULT set to "success" only through
         * the success branch of updateView.
         */
        fun startActivityForResult(
            fragment: BaseFragment,
            assessmentId: Int,
            assessmentTitle: String
        ) {
            val intent = Intent(fragment.context, DuplicateAssessmentActivity::class.java)
            intent.putExtra(KEY_INTENT_ASSESSMENT_ID, assessmentId)
            intent.putExtra(KEY_INTENT_ASSESSMENT_TITLE, assessmentTitle)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }


    /**
     * Needs init to have run first, because it uses viewModel and the non-null adapter. Every
     * emission is appended to listOfSection rather than replacing it. The adapter holds that same
     * list, so notifyDataSetChanged is enough to show new rows.
     */
    private fun getList() {
        viewModel.getAssessmentSections(assessmentId!!)
        val disposable = viewModel.listOfSections.subscribe {
            listOfSection.addAll(it)
            adapter!!.notifyDataSetChanged()
        }
        mBaseDisposables.add(disposable)
    }

    private fun init() {
        val factory = DuplicateAssessmentDialogViewModel().createFactory()
        viewModel = ViewModelProvider(this, factory).get(DuplicateAssessmentDialogViewModel::class.java)
        // A null title leaves the text view empty.
        dataBinding.tvOriginalAssessment.text = assessmentTitleToDuplicate?.fromHtml()
        dataBinding.sectionRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SectionListAdapter(listOfSection)
        dataBinding.sectionRecyclerView.adapter = adapter
        // Binds the view model's current state before any emission reaches updateView.
        dataBinding.state = viewModel.state
    }

    private fun initToolbar() {
        mToolbar = dataBinding.layoutToolbar.toolbar
        setSupportActionBar(mToolbar)
        supportActionBar?.title = getString(R.string.duplicate_assessment)
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray))
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp)
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setSubscribers() {
        val disposable = viewModel.stateObservable.subscribe {
            updateView(it)
        }
        mBaseDisposables.add(disposable)
    }

    /**
     * The when runs only the first branch whose flag is true, top to bottom. A state with both
     * isLoading and isError set shows only the progress dialog.
     */
    private fun updateView(state: DuplicateAssessmentState) {
        dataBinding.state = state
        when {
            state.isLoading -> {
                alertDialog.instance().setTitle(getString(R.string.duplicate_assessment))
                alertDialog.showProgress(state.message)
            }
            // Matching here keeps these states from reaching the failure, success and error
            // branches below.
            state.isLoadingSections || state.isLoadingSectionsSuccess -> {
                // Section loading is shown through the bound state only
            }
            // A failed section load shows the message and closes the screen without setting a
            // result.
            state.isLoadinSectionsFailure -> {
                Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
                finish()
            }
            // The result is set and the screen finished only inside the dialog's delayed callback,
            // after the success message has been shown.
            state.duplicateAssessmentSuccess -> {
                alertDialog.showSuccessWithDelayedCallback(
                    "Assessment created successfully") {
                    val intent = Intent()
                    intent.putExtra(KEY_INTENT_RESULT, "success")
                    setResult(RESULT_CODE_SUCCESS, intent)
                    finish()
                }
            }
            // On failure the screen stays open, so the user can change the inputs and press the
            // button again.
            state.duplicateAssessmentFailure -> {
                alertDialog.showFailureAndDismiss(state.message)
            }
            state.isError -> {
                Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * Created on first use, so the dialog is built only when a state first needs it.
     */
    private val alertDialog: ProgressAlertDialog by lazy {
        ProgressAlertDialog(this)
    }


    /**
     * Rejects an empty title and a title exactly equal to the original. The check is
     * case-sensitive and does not trim. For example, with original "Sales", an input of "sales" or
     * "Sales " passes, and "   " passes the length check.
     */
    private fun validateInputs(): Boolean {
        val assessmentTitle = dataBinding.etAssessmentTitle.text.toString().length
        if (assessmentTitle == 0) {
            dataBinding.tvErrorTitle.visibility = View.VISIBLE
            dataBinding.tvErrorTitle.text = getString(R.string.label_enter_assessment_title)
            return false
        } else if (dataBinding.etAssessmentTitle.text.toString() == assessmentTitleToDuplicate) {
            dataBinding.tvErrorTitle.visibility = View.VISIBLE
            dataBinding.tvErrorTitle.text = getString(R.string.msg_different_assessment_title)
            return false
        }
            dataBinding.tvErrorTitle.visibility = View.GONE
            return true

    }

    /**
     * The order matters: dataBinding must exist before initToolbar and init. init must create
     * viewModel and the adapter before getList and setSubscribers use them.
     */
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        assessmentId = intent.getIntExtra(KEY_INTENT_ASSESSMENT_ID, -1)
        assessmentTitleToDuplicate = intent.getStringExtra(KEY_INTENT_ASSESSMENT_TITLE)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_duplicate_assessment)
        initToolbar()
        init()
        setOnClickListeners()
        getList()
        setSubscribers()
        logEvent(SeltevexAnalyticsEvent.ProductEvents.ASSESSMENT_DUPLICATE)
    }

    private fun setOnClickListeners() {
        dataBinding.btnDuplicate.setOnClickListener {
            // The external id is passed as typed and may be an empty string; only the title is
            // validated.
            if (validateInputs()){
            viewModel.createDuplicateAssessment(
                dataBinding.etAssessmentExternalId.text.toString(),
                dataBinding.etAssessmentTitle.text.toString(),
                assessmentId!!,
                assessmentTitleToDuplicate
            )
            }
        }
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun setStatusBarColor() {
        setStatusBarColor(color = R.color.dark_gray)
    }
}
