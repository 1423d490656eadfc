/*
 * A ConstraintLayout hosting a RecyclerView that renders report rows pushed by
 * TBISkilletReportViewModel's state stream, and opens a dialog when a row is clicked. showReports
 * gets the ViewModel once, subscribes to its stateObservable, passes in the candidate and asks it
 * to load reports. Each emitted state is routed through updateView. An Init state builds the
 * adapter and list, and an AllMergeReports state fills it, so Init has to arrive first. The
 * subscription follows window attachment: detaching drops it, and reattaching subscribes again if
 * the ViewModel exists.
 */
package com.seltevex.recruit.app.tbiskillate.tbiskilletview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.tbiskillate.dialog.TBISkilletDialog
import com.seltevex.recruit.app.tbiskillate.model.TBIRowData
import com.seltevex.recruit.app.tbiskillate.states.TBISkilletReportState
import com.seltevex.recruit.app.tbiskillate.tbiskilletview.TBISkilletFragmentState.AllMergeReports
import com.seltevex.recruit.app.tbiskillate.tbiskilletview.TBISkilletFragmentState.Error
import com.seltevex.recruit.app.tbiskillate.tbiskilletview.TBISkilletFragmentState.Init
import com.seltevex.recruit.app.tbiskillate.tbiskilletview.TBISkilletFragmentState.Loading
import com.seltevex.recruit.app.tbiskillate.tbiskilletview.adapter.TBISkilletAdapter
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.utils.extensions.createFactory
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Acts as its own row click listener, so adapter clicks end up in handleDialogStateAction.
 */
class TBISkilletReportView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(
    context,
    attributeSet
), TBISkilletAdapter.OnTBISkilletActionListener {

    private lateinit var tbiSkilletAdapter: TBISkilletAdapter

    private lateinit var mViewModel: TBISkilletReportViewModel

    /**
     * Null whenever no subscription is active; onAttachedToWindow checks this to avoid subscribing
     * twice.
     */
    private var stateSubscription: Disposable? = null

    init {
        // Inflates with this view as parent so initUI can find R.id.recyclerView among its
        // children.
        View.inflate(context, R.layout.layout_generic_recyclerview, this)
    }

    private fun handleDialogStateAction(tbiRowData: TBIRowData) {
        val tbiSkilletReportState = tbiRowData.tbiItemUIState.tbiSkilletReportState
        // Picks the dialog from the row's report state subtype; for example, a SkilletReport row
        // opens displaySkilletDialog, and any other state does nothing.
        when (tbiSkilletReportState) {
            is TBISkilletReportState.ProviewIndexReport -> {
                TBISkilletDialog.displayProviewIndexDialog(context, tbiSkilletReportState)
            }
            is TBISkilletReportState.SkilletReport -> {
                TBISkilletDialog.displaySkilletDialog(context, tbiSkilletReportState)
            }
            is TBISkilletReportState.BehavioralReport -> {
                TBISkilletDialog.displayBehavioralDialog(context, tbiSkilletReportState)
            }
            else -> {}
        }
    }

    private fun initUI() {
        // Each Init state builds a fresh adapter, so any list submitted earlier is dropped until
        // the next AllMergeReports.
        tbiSkilletAdapter = TBISkilletAdapter()
        tbiSkilletAdapter.setTbiSkilletActionListener(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = tbiSkilletAdapter
        tbiSkilletAdapter.notifyDataSetChanged()
    }

    private fun updateView(tbiSkilletState: TBISkilletFragmentState) {
        // A when over the sealed class is exhaustive, so a new state subclass will not compile
        // until it gets a branch here.
        return when (tbiSkilletState) {
            Init -> {
                handleInitState()
            }
            is Loading -> {
                handleLoadingState(tbiSkilletState)
            }
            is AllMergeReports -> {
                handleAllReportsSuccess(tbiSkilletState)
            }
            is Error -> {
                handleErrorState(tbiSkilletState)
            }
        }
    }

    override fun onViewClick(tbiRowData: TBIRowData) {
        handleDialogStateAction(tbiRowData)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resubscribes after a detach; the null check skips the case where showReports already
        // subscribed before the view was attached.
        if (::mViewModel.isInitialized && stateSubscription == null) {
            setObservers()
        }
    }

    override fun onDetachedFromWindow() {
        // Removing it from the ViewModel's disposables and clearing the field lets a later attach
        // subscribe anew.
        stateSubscription?.let { mViewModel.disposables.remove(it) }
        stateSubscription = null
        super.onDetachedFromWindow()
    }

    fun showReports(
        viewModelStoreOwner: ViewModelStoreOwner,
        assessmentCandidate: AssessmentCandidate
    ) {
        // Runs once per view; ViewModelProvider reuses a ViewModel this owner already holds, so
        // the factory is only used when none exists yet.
        if (!::mViewModel.isInitialized) {
            mViewModel = ViewModelProvider(
                viewModelStoreOwner,
                TBISkilletReportViewModel(
                    MainApplication.getInstance()!!,
                    MainApplication.getSharedPreferenceLocalStorage()
                ).createFactory()
            ).get(TBISkilletReportViewModel::class.java)
            setObservers()
        }

        // Sets the candidate before init() asks the ViewModel for reports; later calls reuse the
        // same ViewModel and subscription.
        mViewModel.setAssessmentCandidate(assessmentCandidate)
        init()
        invalidate()
        requestLayout()
    }

    private fun handleAllReportsSuccess(mergeReportState: AllMergeReports) {
        // Precondition: an Init state was handled first, since tbiSkilletAdapter is only assigned
        // in initUI.
        tbiSkilletAdapter.submitList(mergeReportState.listOfTBIRowData)
    }

    private fun handleErrorState(errorState: Error) {

    }

    private fun handleInitState() {
        initUI()
    }

    private fun handleLoadingState(loadingState: Loading) {

    }

    private fun init() {
        mViewModel.showReports()
    }

    private fun setObservers() {
        // The subscription is disposed when this view is detached or with the ViewModel's
        // disposables; an error is only logged and ends the stream.
        stateSubscription = mViewModel.stateObservable.subscribe(
            { viewState ->
                updateView(viewState)
            },
            { throwable ->
                Timber.e(throwable)
            }
        ).also { mViewModel.disposables.add(it) }
    }
}
