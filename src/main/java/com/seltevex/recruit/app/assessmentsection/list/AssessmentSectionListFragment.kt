/*
 * Shows the assessment sections of one assessment on top of the generic list fragment base.
 * newInstance packs the flags, an optional section list, an optional section type filter and the
 * assessment into the arguments. onCreate reads the assessment and builds the view model from its
 * id and the type filter. onCreateView then inflates the binding and gives it the recycler view,
 * view model and lifecycle owner, and the instantiate overrides hand out the toolbar, search view,
 * refresh layout and adapters taken from that binding.
 */
package com.seltevex.recruit.app.assessmentsection.list

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.seltevex.recruit.R
import com.seltevex.recruit.base.list.BaseListFragment
import com.seltevex.recruit.databinding.FragmentAssessmentSectionListBinding
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection

import java.io.Serializable

class AssessmentSectionListFragment :
    BaseListFragment<AssessmentSection, AssessmentSectionListState, AssessmentSectionListAdapter.ItemViewHolder,
        SelectedAssessmentSectionListAdapter.AssessmentSectionSearchItemViewHolder, AssessmentSectionListAdapter.Companion.SwipeOptions,
        AssessmentSectionListAdapter.Companion.MultiSelectActions, AssessmentSectionListAdapter, SelectedAssessmentSectionListAdapter,
        AssessmentSectionListViewModel>() {
    /**
     * Assigned only in initConfiguration; onCreate reads its id, so it has to be set before the
     * view model is built.
     */
    private lateinit var preAssessmentData: Assessment
    override lateinit var viewModel: AssessmentSectionListViewModel
    override lateinit var listAdapter: AssessmentSectionListAdapter
    override lateinit var selectedListAdapter: SelectedAssessmentSectionListAdapter
    override lateinit var recyclerView: RecyclerView
    override lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var dataBinding: FragmentAssessmentSectionListBinding

    private var preData: AssessmentSection? = null

    /**
     * Read from the arguments on each access and cast to List<Int> without a check; null when
     * newInstance got no sectionTypeList.
     */
    private val sectionTypes: List<Int>?
        get() = arguments?.get(KEY_SECTION_TYPE)?.run { this as List<Int> }

    override fun getIndigenousToolbarContainer(): FrameLayout =
        dataBinding.containerToolbar.toolbarContainer

    /**
     * A true returnResult gives the selection title; false gives the plain list title.
     */
    override fun getToolbarTitle(): String =
        if (returnResult)
            "Select Assessment Sections"
        else
            "Assessment Sections"

    companion object {
        /**
         * Argument keys that newInstance writes and this class reads back; KEY_PRE_DATA holds the
         * optional section list.
         */
        const val KEY_SECTION_TYPE = "section_types"
        const val KEY_PRE_DATA = "pre_data"
        const val KEY_PRE_DATA_ASSESSMENT = "assessment"
        fun newInstance(
            multiSelectEnabled: Boolean = false,
            assessment: Assessment,
            returnResult: Boolean = false,
            assessmentSectionList: List<AssessmentSection>? = null,
            sectionTypeList: List<Int>? = null
        ): AssessmentSectionListFragment {
            // The two optional lists are stored only when non-null, cast to Serializable, so a
            // reader finds the key absent rather than null; the assessment is stored on every
            // call.
            val args = Bundle()
            args.putBoolean("multi_select", multiSelectEnabled)
            args.putBoolean("return_result", returnResult)
            assessmentSectionList?.run {
                args.putSerializable(
                    KEY_PRE_DATA,
                    this as Serializable
                )
            }
            sectionTypeList?.run {
                args.putSerializable(
                    KEY_SECTION_TYPE,
                    this as Serializable
                )
            }
            args.putSerializable(KEY_PRE_DATA_ASSESSMENT, assessment)
            return AssessmentSectionListFragment().apply {
                arguments = args
            }
        }
    }

    // Reads the assessment argument; a present but invalid value closes the screen.
    private fun initConfiguration() {
        // Only an Assessment with a non-null id is kept; any other value shows a toast and
        // finishes the host activity with RESULT_CANCELED.
        arguments?.run {
            get(KEY_PRE_DATA_ASSESSMENT)?.run {
                if (this is Assessment && id != null) {
                    preAssessmentData = this
                } else {
                    Toast.makeText(
                        context,
                        "Invalid data received. Exiting...",
                        Toast.LENGTH_SHORT
                    ).show()
                    activity?.run {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }
    }

    override fun instantiateIndigenousSearchView(): MaterialSearchView {
        return dataBinding.containerToolbar.searchView
    }

    override fun instantiateIndigenousToolbar(): Toolbar {
        return dataBinding.containerToolbar.toolbar
    }

    override fun instantiateSwipeRefreshLayout(): SwipeRefreshLayout {
        // Taken from the binding once, so this needs onCreateView to have run; later calls return
        // the same layout.
        if (!this::swipeRefreshLayout.isInitialized) {
            swipeRefreshLayout = dataBinding.swipeRefresh
        }
        return swipeRefreshLayout
    }

    /**
     * Builds a new adapter and replaces listAdapter on every call, unlike the selected-items
     * adapter below, which is built once.
     */
    override fun instantiateListAdapter(): AssessmentSectionListAdapter {
        listAdapter =
            AssessmentSectionListAdapter(
                multiSelectEnabled,
                returnResult,
                this
            )
        return listAdapter
    }

    override fun instantiateResultAdapter(): SelectedAssessmentSectionListAdapter {
        if (!this::selectedListAdapter.isInitialized) {
            selectedListAdapter =
                SelectedAssessmentSectionListAdapter(
                    multiSelectEnabled,
                    this
                )
        }
        return selectedListAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line, because the view model takes the assessment id from
        // preAssessmentData.
        initConfiguration()
        viewModel = AssessmentSectionListViewModel(preAssessmentData.id!!, sectionTypes)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the caller attaches the returned root view.
        dataBinding = DataBindingUtil.inflate<FragmentAssessmentSectionListBinding>(
            inflater,
            R.layout.fragment_assessment_section_list,
            null,
            false
        ).apply {
            // recyclerView is assigned here, so it exists only once the view is created; the
            // view's lifecycle owner makes bound data stop updating when the view is destroyed.
            this@AssessmentSectionListFragment.recyclerView = recyclerAssessmentSectionList
            viewModel = this@AssessmentSectionListFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }
}
