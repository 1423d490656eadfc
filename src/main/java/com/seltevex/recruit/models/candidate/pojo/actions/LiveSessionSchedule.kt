/*
 * Groups a candidate, an assessment and a section into one mutable value with data-class equality
 * and copy.
 */
package com.seltevex.recruit.models.candidate.pojo.actions

import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.section.pojo.Section

data class LiveSessionSchedule(
        var candidate: Candidate,
        var assessment: Assessment,
        var section: Section
) {
    /**
     * An empty companion lets extension functions be declared on LiveSessionSchedule.Companion.
     */
    companion object
}
