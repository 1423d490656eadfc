/*
 * Builds the rows of a candidate report screen from an AssessmentCandidate and publishes them as
 * fragment states. setAssessmentCandidate must be called before showReports, because every row
 * builder reads the lateinit candidate and would throw if it were unset. showReports publishes
 * Init, then gathers the proview row, the behavioural row and, only when the resume-score
 * permission is available, the skillet row, and publishes them together as AllMergeReports. Each
 * builder picks a UI state value, sets its report state from the candidate, wraps it in a
 * TBIRowData and fills the value text, colour and typeface through StatusUtils.
 */
package com.seltevex.recruit.app.tbiskillate.tbiskilletview

import android.graphics.Typeface
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.AssessmentResource
import com.seltevex.recruit.app.tbiskillate.extensions.getBehaviouralStatus
import com.seltevex.recruit.app.tbiskillate.extensions.getProviewIndexUIState
import com.seltevex.recruit.app.tbiskillate.extensions.getSkilletUIState
import com.seltevex.recruit.app.tbiskillate.model.TBIItemUIState
import com.seltevex.recruit.app.tbiskillate.model.TBIRowData
import com.seltevex.recruit.app.tbiskillate.states.ProviewIndexState
import com.seltevex.recruit.app.tbiskillate.states.SkilletState
import com.seltevex.recruit.app.tbiskillate.states.TBISkilletReportState
import com.seltevex.recruit.base.BaseAndroidViewModel
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.storage.localstorage.LocalStorageI
import com.seltevex.recruit.utils.StatusUtils
import io.reactivex.Observable

class TBISkilletReportViewModel(
    private val mainApplication: MainApplication,
    private val localStorageI: LocalStorageI
) : BaseAndroidViewModel<TBISkilletFragmentState>(mainApplication) {

    /**
     * Holds the last state passed to setState.
     */
    private var state: TBISkilletFragmentState = TBISkilletFragmentState.Init

    private lateinit var assessmentCandidate: AssessmentCandidate

    /**
     * The lambda passes each subscriber's emitter to setStateEmitter, and the lazy delegate builds
     * the observable only once.
     */
    override val stateObservable: Observable<TBISkilletFragmentState> by lazy {
        Observable.create<TBISkilletFragmentState> { setStateEmitter(it) }
    }

    fun setAssessmentCandidate(assessmentCandidate: AssessmentCandidate) {
        this.assessmentCandidate = assessmentCandidate
    }

    /**
     * The status text, its colour and the report state all come from one getBehaviouralStatus
     * result.
     */
    private fun getBehavioralReportTBIData(): TBIRowData {
        val behavioralStatus = this.assessmentCandidate.getBehaviouralStatus()
        // apply assigns onto the value named BehaviouralItemUIState itself, not onto a copy, so
        // the report state set here stays on it after this call.
        val behavioralItemUIState = TBIItemUIState.BehaviouralItemUIState.apply {
            tbiSkilletReportState = behavioralStatus.behavioralState
        }
        val tbiSkilletReportState = TBIRowData(tbiItemUIState = behavioralItemUIState)
        tbiSkilletReportState.apply {
            valueTitle = behavioralStatus.status
            this.valueColorResId = behavioralStatus.statusColor
        }
        return tbiSkilletReportState
    }


    private fun getProviewReportTBIData(): TBIRowData {
        val providewItemUIState = TBIItemUIState.ProviewIndexItemUIState.apply {
            tbiSkilletReportState = assessmentCandidate.getProviewIndexUIState()
        }
        val tbiSkilletReportState = TBIRowData(tbiItemUIState = providewItemUIState)
        tbiSkilletReportState.apply {

            // A null proViewRating falls back to the localized "Not Available" text.
            val proViewRating = assessmentCandidate.proViewRating
            valueTitle = proViewRating ?: StatusUtils.getLocaleTextFromTBIString(mainApplication, "Not Available")
            // The cast assumes getProviewIndexUIState returned a ProviewIndexReport; any other
            // report type throws ClassCastException here.
            val proviewIndexState =
                (providewItemUIState.tbiSkilletReportState as TBISkilletReportState.ProviewIndexReport).proviewIndexState
            // Every proview state except NotAvailableLogsInMobile gets italic text; that one
            // leaves valueTypeface as it was.
            if (proviewIndexState !is ProviewIndexState.NotAvailableLogsInMobile) {
                valueTypeface = Typeface.ITALIC
            }
            // The colour is chosen from the raw rating, which may be null, not from the fallback
            // title.
            valueColorResId = StatusUtils.getProctorRatingStatusColor(assessmentCandidate.proViewRating)
        }
        return tbiSkilletReportState
    }


    private fun getSkilletReportTBIData(): TBIRowData {
        val resumeScoreItemUIState = TBIItemUIState.ResumeScoreItemUIState.apply {
            tbiSkilletReportState = assessmentCandidate.getSkilletUIState()
        }

        val tbiSkilletReportState = TBIRowData(tbiItemUIState = resumeScoreItemUIState)

        // Both casts must hold: getSkilletUIState must yield a SkilletReport whose skilletState is
        // a ResumeSkillet, or this throws.
        val resumeReport =
            (resumeScoreItemUIState.tbiSkilletReportState as TBISkilletReportState.SkilletReport).skilletState as SkilletState.ResumeSkillet
        // For Generated, the title is the score as text, e.g. 72 becomes "72", coloured by score.
        // Any other ResumeSkillet takes its typeface, colour and localized text from its tbiStatus
        // string.
        val title = if (resumeReport is SkilletState.ResumeSkillet.Generated) {
            tbiSkilletReportState.valueColorResId =
                StatusUtils.getColorForResumeScore(resumeReport.resumeScore)
            resumeReport.resumeScore.toString()
        } else {
            val tbiStatus = resumeReport.tbiStatus
            tbiSkilletReportState.valueTypeface = StatusUtils.getStyleForTBIString(tbiStatus)
            tbiSkilletReportState.valueColorResId = StatusUtils.getColorFromTBIString(tbiStatus)
            StatusUtils.getLocaleTextFromTBIString(mainApplication, tbiStatus)
        }

        tbiSkilletReportState.valueTitle = title

        return tbiSkilletReportState
    }


    /**
     * The field is stored before publishing, so it matches what subscribers last received.
     */
    private fun setState(state: TBISkilletFragmentState) {
        this.state = state
        publishState(state)
    }

    fun showReports() {
        // Init is published before the rows are built, so subscribers see two emissions per call.
        setState(TBISkilletFragmentState.Init)
        val allMergeReports = ArrayList<TBIRowData>()
        allMergeReports.add(getProviewReportTBIData())
        allMergeReports.add(getBehavioralReportTBIData())
        // The list holds two rows, or three when the resume-score permission is available.
        if (AssessmentResource.Actions.RESUME_SCORE.isPermissionAvailable()) {
            allMergeReports.add(getSkilletReportTBIData())
        }
        setState(TBISkilletFragmentState.AllMergeReports(listOfTBIRowData = allMergeReports))
    }

}
