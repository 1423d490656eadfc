/*
 * Hosts one list fragment for picking candidates, panel users, assessments or sections, chosen by
 * a SearchType in the launching intent. Callers build that intent through the companion start
 * functions, which write the search type, the multi-select flag and optional prefill data as
 * extras. onMAMCreate reads and checks this configuration before it inflates the layout and
 * toolbar. onStart adds the fragment only while the container is still empty.
 */
package com.seltevex.recruit.app.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.seltevex.recruit.R
import com.seltevex.recruit.app.assessment.list.assessmentlistfragment.AssessmentListFragment
import com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListFragment
import com.seltevex.recruit.app.assessmentsection.list.AssessmentSectionListFragment
import com.seltevex.recruit.app.candidate.list.CandidateListFragment
import com.seltevex.recruit.app.user.list.UserListFragment
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivitySearchBinding
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.utils.widgets.toolbar.SearchEditText
import java.io.Serializable

class SearchActivity : BaseToolbarActivity() {
    private lateinit var dataBinding: ActivitySearchBinding
    /**
     * Set only by initConfig, which throws rather than leave it unset.
     */
    private lateinit var searchType: SearchType
    /**
     * Also assigned to the base class mToolbar, so both refer to the same view.
     */
    lateinit var mSearchToolbar: Toolbar
    /**
     * Stays true unless the intent carries a Boolean under the multi-select key.
     */
    private var multiSelectEnabled = true

    /**
     * Closes the screen with RESULT_CANCELED and an empty result intent; callers keep running
     * after it returns.
     */
    private fun exitWithCancelled() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    private fun initConfig() {
        val searchTypeParam: Any? = intent?.extras?.get(INTENT_KEY_SEARCH_TYPE)
        // A missing extras bundle, a missing value or a value of another type all throw, so the
        // activity never runs without a search type.
        if (searchTypeParam !is SearchType)
            throw IllegalStateException("Insufficient search configuration. Expected search type but not found.")
        searchType = searchTypeParam

        val allowMultiselectParam = intent?.extras?.get(INTENT_KEY_MULTISELECT_ENABLED)
        if (allowMultiselectParam is Boolean) multiSelectEnabled = allowMultiselectParam

    }

    /**
     * Returns the prefilled assessment, or null when there is none; a value of another type under
     * that key closes the screen as cancelled and still yields null.
     */
    private fun getAssessment(): Assessment? {
        val pre_data = intent.extras?.get(INTENT_KEY_PREFILL_ASSESSMENT)
        pre_data?.let {
            if (pre_data is Assessment) return pre_data
            exitWithCancelled()
        }
        return null
    }

    private fun getAssessmentSection(): AssessmentSection? {
        // This reads "pre_data", the key the candidate and panel launchers also write; anything
        // there other than an AssessmentSection cancels the screen and yields null.
        val pre_data = intent.extras?.get(INTENT_KEY_LIST_PREFILL_PANEL)
        pre_data?.let {
            if(pre_data is AssessmentSection) return pre_data
            exitWithCancelled()
        }
        return null
    }

    private fun getCandidateList(): List<Candidate>? {
        val pre_data = intent.extras?.get(INTENT_KEY_LIST_PREFILL_CANDIDATE)
        // Only the first element is type-checked. A missing, non-list or empty extra yields null,
        // so an empty prefill list reaches the fragment as null rather than as an empty list.
        if (pre_data == null || pre_data !is List<*> || pre_data.isNullOrEmpty() || pre_data[0] !is Candidate)
            return null
        return pre_data as? List<Candidate>
    }

    private fun getUserList(): List<User>? {
        // Same "pre_data" key and first-element check as getCandidateList, testing for User
        // instead.
        val pre_data = intent.extras?.get(INTENT_KEY_LIST_PREFILL_PANEL)
        if (pre_data == null || pre_data !is List<*> || pre_data.isNullOrEmpty() || pre_data[0] !is User)
            return null
        return pre_data as? List<User>
    }

    private fun getSectionTypeList(): List<Int>?{
        // Reads the key written by startAssessmentSectionSearch; when it is absent the result is
        // null.
        return intent.extras?.get("section_types") as List<Int>?
    }

    private fun initFragment() {
        if (!::searchType.isInitialized)
            throw IllegalStateException("Insufficient search configuration. Expected search type but not found.")
        // SECTION, USER and ASSESSMENT_SECTION_CANDIDATE have no branch, so for them the container
        // stays empty.
        when (searchType) {
            SearchType.CANDIDATE -> {
                setSearchViewHintText("Select Candidate")
                // commitNow adds the fragment synchronously; only this branch and
                // ASSESSMENT_CANDIDATE do so, and the others commit asynchronously.
                supportFragmentManager.beginTransaction().add(
                    R.id.container_fragment, CandidateListFragment.newInstance(
                        multiSelectEnabled = multiSelectEnabled,
                        returnResult = true,
                        candidateList = getCandidateList()
                    )
                ).commitNowAllowingStateLoss()
            }
            SearchType.PANEL -> {
                setSearchViewHintText("Select Panel")
                // Panel selection always enables multi-select, whatever flag the intent carries.
                supportFragmentManager.beginTransaction().add(
                    R.id.container_fragment, UserListFragment.newInstance(
                        multiSelectEnabled = true,
                        userList = getUserList(),
                        returnResult = true
                    )
                ).commitAllowingStateLoss()
            }
            SearchType.ASSESSMENT -> {
                setSearchViewHintText("Select Assessment")
                // The prefilled assessment, when present, is passed as a one-item list.
                supportFragmentManager.beginTransaction().add(
                    R.id.container_fragment,
                    AssessmentListFragment.newInstance(
                        false,
                        getAssessment()?.let { listOf(it) },
                        true
                    )
                )
                    .commitAllowingStateLoss()
            }

            SearchType.ASSESSMENT_CANDIDATE -> {
                setSearchViewHintText("Select Candidate")
                supportFragmentManager.beginTransaction().add(
                    R.id.container_fragment,
                    AssessmentCandidateListFragment.newInstance(multiSelectEnabled = multiSelectEnabled, returnResult = true)
                ).commitNowAllowingStateLoss()
            }

            SearchType.ASSESSMENT_SECTION -> {
                setSearchViewHintText("Select Section")
                // Section search needs a prefilled assessment: the !! below throws whenever
                // getAssessment yields null, and startAssessmentSectionSearch always writes one.
                // Multi-select is fixed to false here.
                supportFragmentManager.beginTransaction().add(
                    R.id.container_fragment, AssessmentSectionListFragment.newInstance(
                        multiSelectEnabled = false,
                        assessmentSectionList = getAssessmentSection()?.let{listOf(it).mapNotNull { it }},
                        returnResult = true,
                        sectionTypeList = getSectionTypeList(),
                        assessment = getAssessment()!!
                    )
                )
                    .commitAllowingStateLoss()
            }
            else -> {}
        }

    }

    private fun initToolbar() {
        // Needs dataBinding, so it must run after setContentView.
        mSearchToolbar = dataBinding.containerToolbar.root as Toolbar
        mToolbar = mSearchToolbar
        setSupportActionBar(mToolbar)
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        mToolbar.title = "Select Assessment Candidates"
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        // The back arrow goes through onBackPressed, the same exit as the system back button.
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun finish() {
        super.finish()
        // A zero animation closes the screen without a transition, matching the entry set in
        // onMAMCreate.
        overridePendingTransition(0, 0)
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        // initConfig runs first so a missing search type throws before any layout is inflated; the
        // base onMAMCreate runs only once the layout and toolbar exist.
        initConfig()
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        initToolbar()
        overridePendingTransition(0, 0)
        super.onMAMCreate(savedInstanceState)
    }

    override fun onStart() {
        // Skips creation when a fragment already sits in the container, for example one restored
        // after recreation, so onStart running on each return to the screen adds no duplicates.
        if (supportFragmentManager.findFragmentById(R.id.container_fragment) == null)
            initFragment()
        super.onStart()
    }

    private fun setSearchViewHintText(hint: String) {
        // Looks up the search field inside the toolbar layout, so initToolbar must have run first.
        mSearchToolbar.findViewById<SearchEditText>(R.id.et_search)
            .hint = hint
    }

    companion object {

        /**
         * The candidate, panel and assessment-section prefill keys are the same string, so an
         * intent carries at most one of these prefills.
         */
        const val INTENT_KEY_LIST_PREFILL_CANDIDATE = "pre_data"
        const val INTENT_KEY_LIST_PREFILL_PANEL = "pre_data"
        const val INTENT_KEY_MULTISELECT_ENABLED = "multi_select_enabled"
        const val INTENT_KEY_PREFILL_ASSESSMENT = "assessment"
        const val INTENT_KEY_RESULT = "selected_items"
        const val INTENT_KEY_SEARCH_TYPE = "search_type"
        const val INTENT_KEY_PREFILL_ASSESSMENT_SECTION = "pre_data"

        /**
         * Returns an intent rather than starting the activity, leaving the launch to the caller;
         * the assessment extra is written only when one is given.
         */
        fun start(
            context: Context,
            searchType: SearchType,
            multiSelect: Boolean = true,
            assessment: Assessment? = null
        ): Intent {
            val startSearchIntent = Intent(context, SearchActivity::class.java)
            startSearchIntent.putExtra(INTENT_KEY_SEARCH_TYPE, searchType)
            startSearchIntent.putExtra(INTENT_KEY_MULTISELECT_ENABLED, multiSelect)
            assessment?.let {
                startSearchIntent.putExtra(
                    INTENT_KEY_PREFILL_ASSESSMENT, it
                )
            }
            return startSearchIntent
        }

        /**
         * Always writes the assessment that initFragment's section branch requires; section types
         * are stored as a Serializable list under "section_types".
         */
        fun startAssessmentSectionSearch(
            context: Context,
            multiSelect: Boolean = true,
            assessment: Assessment,
            assessmentSection: AssessmentSection? = null,
            sectionTypeList: List<Int>? = null
        ): Intent {
            val startAssessmentSearchIntent = Intent(context, SearchActivity::class.java)
            startAssessmentSearchIntent.putExtra(
                INTENT_KEY_SEARCH_TYPE, SearchType.ASSESSMENT_SECTION
            )
            startAssessmentSearchIntent.putExtra(INTENT_KEY_MULTISELECT_ENABLED, multiSelect)
            startAssessmentSearchIntent.putExtra(INTENT_KEY_PREFILL_ASSESSMENT, assessment)
            assessmentSection?.let{startAssessmentSearchIntent.putExtra(INTENT_KEY_PREFILL_ASSESSMENT_SECTION, assessmentSection)}
            sectionTypeList?.let{startAssessmentSearchIntent.putExtra("section_types", it as Serializable)}
            return startAssessmentSearchIntent
        }

        /**
         * A given candidate list is stored under "pre_data". For example, a list of two candidates
         * prefills the fragment, while an empty list is stored but read back as null.
         */
        fun startCandidateSearch(
            context: Context,
            multiSelect: Boolean = true,
            candidateList: List<Candidate>? = null
        ): Intent {
            val startCandidateSearchIntent = Intent(context, SearchActivity::class.java)
            startCandidateSearchIntent.putExtra(
                INTENT_KEY_SEARCH_TYPE, SearchType.CANDIDATE
            )
            startCandidateSearchIntent.putExtra(INTENT_KEY_MULTISELECT_ENABLED, multiSelect)
            candidateList?.let {
                startCandidateSearchIntent.putExtra(
                    INTENT_KEY_LIST_PREFILL_CANDIDATE, it as Serializable
                )
            }
            return startCandidateSearchIntent
        }

        /**
         * The panel list goes under "pre_data" and is read back by getUserList only when its first
         * element is a User.
         */
        fun startPanelSearch(
            context: Context,
            multiSelect: Boolean = true,
            panelList: List<User>? = null
        ): Intent {
            val startUserSearchIntent = Intent(context, SearchActivity::class.java)
            startUserSearchIntent.putExtra(
                INTENT_KEY_SEARCH_TYPE, SearchType.PANEL
            )
            startUserSearchIntent.putExtra(INTENT_KEY_MULTISELECT_ENABLED, multiSelect)
            panelList?.let {
                startUserSearchIntent.putExtra(
                    INTENT_KEY_LIST_PREFILL_PANEL, it as Serializable
                )
            }
            return startUserSearchIntent
        }

        /**
         * Travels in the intent as a Serializable enum; initConfig rejects any other value under
         * the search-type key.
         */
        enum class SearchType {
            CANDIDATE, ASSESSMENT, SECTION, USER, ASSESSMENT_CANDIDATE, ASSESSMENT_SECTION, PANEL, ASSESSMENT_SECTION_CANDIDATE

        }
    }

    override fun setStatusBarColor() {
        // Gives the status bar the same white as the toolbar background.
        setStatusBarColor(this, R.color.white)
    }
}
