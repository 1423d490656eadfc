/*
 * Turns an assessment candidate's fields into UI states for the behavioural, proview index and
 * skillet reports. The behavioural path reads the organization flags of the locally stored user
 * and picks a BehavioralState and a status text from tbiStatus and statusId. It then joins the
 * text with the fitment index and adds a colour. Only a generated behavioural report carries the
 * file query from getTBIFileQuery.
 */
package com.seltevex.recruit.app.tbiskillate.extensions

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.app.tbiskillate.states.BehavioralState
import com.seltevex.recruit.app.tbiskillate.states.ProviewIndexState
import com.seltevex.recruit.app.tbiskillate.states.SkilletState
import com.seltevex.recruit.app.tbiskillate.states.TBISkilletReportState
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.StatusUtils
import com.seltevex.recruit.utils.isValid
import java.util.HashMap

fun AssessmentCandidate.getBehaviouralStatus(): BehavioralStatus {
    val userData =
        User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
    // With no stored user or organization, both flags default to false, so the status is just
    // statusValue.
    val organization = userData?.organization
    val isBFIEnabled = organization?.isBfiEnabled ?: false
    val isBPMEnabled = organization?.isBpmEnabled ?: false

    val apiStatus = tbiStatus ?: "Not Available"
    val behaviouralProfileMatch = behaviouralProfileMatch ?: ""
    // -1 marks a missing fitment index and keeps it out of the combined status.
    val behaviouralFitmentIndex = behaviouralFitmentIndex ?: -1
    val candidateStatus = statusId

    var getFileQuery: HashMap<String, Any>? = null
    val statusValue : String
    val behaviouralState = when (apiStatus) {
        "Generated" -> {
            // A generated report counts only when statusId is 4; otherwise it shows as
            // insufficient data.
            if (candidateStatus == 4) {
                // Build the file query for the generated report
                statusValue = behaviouralProfileMatch
                getFileQuery = this.getTBIFileQuery()
                BehavioralState.Generated(getFileQuery!!)
            } else {
                statusValue = "Not Available"
                BehavioralState.InSufficientData
            }
        }
        "Generating" -> {
            statusValue = "Generating"
            BehavioralState.Generating
        }
        "To Be Generated" -> {
            statusValue = "Generating"
            BehavioralState.ToBeGenerated

        }
        else -> {
            // Any other or missing tbiStatus lands here; statusId 2 or 3 selects
            // NotCompletedTheAssessment instead of InSufficientData.
            statusValue = "Not Available"
            // No option available For Behavioural
            if (candidateStatus == 2 || candidateStatus == 3)
                BehavioralState.NotCompletedTheAssessment else BehavioralState.InSufficientData
        }
    }

    var behaviouralStatus = ""

    // Example: with both flags on, statusValue "Generating" and index 72, the status is
    // "Generating | 72"; with only BFI on, it is "72".
    if (isBFIEnabled || isBPMEnabled) {
        if (isBPMEnabled) {
            behaviouralStatus += statusValue
        }
        if (isBFIEnabled && behaviouralFitmentIndex != -1) {
            // An empty profile match leaves the text empty, so the index is then written without
            // the separator.
            if (behaviouralStatus.isNotEmpty()) {
                behaviouralStatus += " | $behaviouralFitmentIndex"
            } else {
                behaviouralStatus += "$behaviouralFitmentIndex"
            }
        }
    } else {
        behaviouralStatus = statusValue
    }

    return BehavioralStatus(
        TBISkilletReportState.BehavioralReport(behaviouralState)
    ).apply {
        status = behaviouralStatus
        // The colour comes from statusValue alone, not from the combined text that includes the
        // index.
        statusColor = StatusUtils.getColorForBehavior(statusValue)
    }
}

fun AssessmentCandidate.getProviewIndexUIState(): TBISkilletReportState {
    val proviewIndexState = if (proViewRating.isValid()) ProviewIndexState.NotAvailableLogsInMobile else ProviewIndexState.NotEnabled
    return TBISkilletReportState.ProviewIndexReport(proviewIndexState)
}


fun AssessmentCandidate.getSkilletUIState(): TBISkilletReportState {
    // The checks run in order: job description, then the resume flag, then a positive resume match
    // score. The first check that fails decides the state.
    val skilletState = if (assessment?.description.isValid())
        (if (candidate != null && candidate?.extVariables?.isResumeAvailable!!) {
            if (resumeMatchScore != null && resumeMatchScore!! > 0) {
                SkilletState.ResumeSkillet.Generated(
                    resumeMatchScore!!,
                    educationMatchScore!!,
                    experienceMatchScore!!,
                    skillMatchScore!!
                )
            } else {
                // A zero or missing score counts as still generating only while the resume file is
                // recent; otherwise it is a report issue.
                if (isInGeneratingIntervals(candidate?.extVariables?.resumeFile?.createdAt))
                    SkilletState.ResumeSkillet.GeneratingScore else SkilletState.ResumeSkillet.ReportIssue
            }
        } else SkilletState.ResumeSkillet.ResumeNotFound) else SkilletState.ResumeSkillet.JobDescNotFound
    return TBISkilletReportState.SkilletReport(skilletState)
}

fun AssessmentCandidate.getTBIFileQuery(): HashMap<String, Any> {
    val query = HashMap<String, Any>()
    query["assessment_candidate_id"] = id!!
    query["file_type_id"] = StatusUtils.TBI_FILE_TYPE_ID
    return query
}

/**
 * Returns true when the relative time for createdAt is at most 10 after conversion to Int. Any
 * exception, including one from a null result, gives false.
 */
private fun isInGeneratingIntervals(createdAt: String?): Boolean {
    try {
        val deltaInSec =
            DateTimeUtils.getTimeRelativeToNowFromIso(createdAt, true)
        return deltaInSec!!.toInt() <= 10
    } catch (e: Exception) {

    }
    return false
}
