/*
 * Nests the resume skillet outcomes under a sealed parent, and each outcome exposes a tbiStatus
 * label.
 */
package com.seltevex.recruit.app.tbiskillate.states

sealed class SkilletState {
    object None : SkilletState()
    /**
     * tbiStatus defaults to "Not Available"; only Generated and GeneratingScore pass their own
     * labels.
     */
    sealed class ResumeSkillet(open val tbiStatus: String = "Not Available") : SkilletState() {
        /**
         * Only resumeScore is required; the three component scores default to 0.
         */
        data class Generated(val resumeScore: Int, val academicScore: Int = 0, val experienceScore: Int = 0, val skillScore: Int = 0) : ResumeSkillet("Generated")
        object GeneratingScore : ResumeSkillet("Generating")
        object NotGeneratedForOldRecords : ResumeSkillet()
        object ReportIssue : ResumeSkillet()
        object ResumeNotFound : ResumeSkillet()
        object JobDescNotFound : ResumeSkillet()
    }
}
