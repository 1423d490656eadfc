/*
 * Configures a form-instances screen for the screening section: it points the base fragment at the
 * form-instances link of the section candidate, supplies no file list or file ids, and sets flags
 * that turn on resume fetching and turn off form-instance fetching, file-id fetching and direct
 * file display. Instances come from newInstance, which packs the four model objects into the
 * fragment arguments.
 */
package com.seltevex.recruit.app.answer.sections.screening

import android.os.Bundle
import com.seltevex.recruit.base.forminstances.BaseFormInstancesFragment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.file.pojo.File

class ScreeningSectionFragment : BaseFormInstancesFragment() {
    /**
     * Null when the candidate has no links or no form-instances link, since each step is a safe
     * call.
     */
    override fun getFormInstanceRawUrl(): String? = assessmentSectionCandidate.links?.formInstances?.href

    override fun getFiles(): List<File>? = null

    override fun getFilesId(): List<Long>? = null

    override fun isToFetchFromFormInstance(): Boolean = false

    override fun isToFetchFromFilesIds(): Boolean = false

    override fun isToFetchResume() = true

    override fun directShowFiles() = false

    companion object {
        fun newInstance(
            candidate: Candidate,
            assessmentSectionCandidate: AssessmentSectionCandidate,
            assessmentSection: AssessmentSection,
            assessmentCandidate: AssessmentCandidate
        ): ScreeningSectionFragment {
            val screeningSectionFragment = ScreeningSectionFragment()
            val args = Bundle()
            // Keys are plain string literals, so any code reading these arguments must spell them
            // the same way.
            args.putSerializable("intent_candidate", candidate)
            args.putSerializable("intent_assessment_section_candidate", assessmentSectionCandidate)
            args.putSerializable("intent_assessment_section", assessmentSection)
            args.putSerializable("intent_assessment_candidate", assessmentCandidate)
            screeningSectionFragment.arguments = args
            return screeningSectionFragment
        }
    }
}
