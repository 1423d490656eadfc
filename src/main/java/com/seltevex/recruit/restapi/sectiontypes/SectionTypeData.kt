/*
 * Keeps a fixed, in-memory table of section types and answers lookups against it.
 * getSectionTypeDetails scans the table for the entry whose id matches and returns it or null,
 * which gives callers labels, icons and component names for an id. The SECTION_ID_ constants
 * repeat the ids of selected entries. isProViewNotSupported checks an assessment section's type id
 * against a small array built from two of those constants. No member changes the table after it is
 * built.
 */
package com.seltevex.recruit.restapi.sectiontypes

import androidx.annotation.Keep

import com.seltevex.recruit.R
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection

/**
 * Keep tells the Android code shrinker to retain this object and its members instead of removing
 * or renaming them.
 */
@Keep
object SectionTypeData {
    /**
     * Entries are ordered by id from 3 to 22 with no repeats, so the first match found by
     * getSectionTypeDetails is the only one. Ids 3, 8, 9, 11, 12, 13, 14, 16 and 18 set only icon,
     * isInvite, label and name, while the others also carry answer and component details. Id 20
     * reuses the answer view of id 19 but leaves backendProperty, component and title null, so
     * callers reading those fields must handle null.
     */
    private var sectionTypes = listOf(
        SectionType(
            attributes = SectionType.Attributes(icon = R.drawable.ic_evaluation, isInvite = false, label = "Form", name = "Form"), id = 3, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(answerComponent = "answer-views/essay", backendProperty = "isEssay", component = "essay", icon = R.drawable.ic_essay, isInvite = true, label = "Essay", name = "Essay", title = "Essay Test"), id = 4, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(answerComponent = "answer-views/automated", backendProperty = "isInterview", component = "automated", icon = R.drawable.ic_automated, isInvite = true, label = "Interview", name = "Interview", title = "Video Interview"), id = 5, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(answerComponent = "answer-views/objective", backendProperty = "isObjective", component = "mcq", icon = R.drawable.ic_mcq, isInvite = true, label = "MCQ", name = "Objective", title = "Objective Test"), id = 6, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(answerComponent = "answer-views/live", backendProperty = "isLive", component = "Live", icon = R.drawable.ic_multiple_user, isInvite = false, label = "Live", name = "Live", title = "Live Interview"), id = 7, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(icon = R.drawable.ic_evaluation, isInvite = false, label = "Post", name = "Post"), id = 8, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(icon = R.drawable.ic_evaluation, isInvite = false, label = "Promo", name = "Promo"), id = 9, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(answerComponent = "answer-views/typing", backendProperty = "isTyping", component = "typing", icon = R.drawable.ic_typing, isInvite = true, label = "Typing", name = "Typing", title = "Typing Test"), id = 10, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(icon = R.drawable.ic_evaluation, isInvite = false, label = "Instructions", name = "Instructions"), id = 11, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(icon = R.drawable.ic_evaluation, isInvite = false, label = "Page", name = "Custom Page"), id = 12, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(icon = R.drawable.ic_evaluation, isInvite = false, label = "Mixed", name = "Mixed"), id = 13, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(icon = R.drawable.ic_face_to_face, isInvite = false, label = "Face to Face", name = "Face to Face"), id = 14, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(answerComponent = "answer-views/evaluation-only", backendProperty = "isEvaluation", component = "evaluation-only", icon = R.drawable.ic_evaluation, isInvite = true, label = "Evaluation Only", name = "Evaluation", title = "Screening"), id = 15, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(icon = R.drawable.ic_evaluation, isInvite = false, label = "Walkin", name = "Walkin"), id = 16, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(answerComponent = "answer-views/code", backendProperty = "isCode", component = "code", icon = R.drawable.ic_code, isInvite = true, label = "Code", name = "Code", title = "Coding Test"), id = 17, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(icon = R.drawable.ic_evaluation, isInvite = true, label = "Integration", name = "Integration"), id = 18, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(answerComponent = "answer-views/pearson", backendProperty = "isPearsonEnabled", component = "versant", icon = R.drawable.ic_versant, isInvite = true, label = "Versant", name = "Versant", title = "Versant Test"), id = 19, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(answerComponent = "answer-views/pearson", component = null, backendProperty = null, icon = R.drawable.ic_multiple_user, isInvite = true, label = "Versant Vita Powered", name = "Vita Powered", title = null), id = 20, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(answerComponent = "answer-views/external", backendProperty = "isExternalEnabled", component = null, icon = R.drawable.ic_external, isInvite = true, label = "External", name = "Assessment Partner", title = "External Assessment"), id = 21, type = "section-type"
        ), SectionType(
            attributes = SectionType.Attributes(answerComponent = "answer-views/simulation", backendProperty = "isSimulation", component = "vm", icon = R.drawable.ic_simulation, isInvite = false, label = "Simulation", name = "VM", title = "Simulation Test"), id = 22, type = "section-type"
        )
    )

    /**
     * Each constant equals the id of one table entry: for example, SECTION_ID_ASYNCHRONOUS is 5,
     * the entry titled Video Interview, and SECTION_ID_SCREENING is 15, the entry named
     * Evaluation.
     */
    const val SECTION_ID_SCREENING = 15
    const val SECTION_ID_FORM = 3
    const val SECTION_ID_ESSAY = 4
    const val SECTION_ID_ASYNCHRONOUS = 5
    const val SECTION_ID_OBJECTIVE = 6
    const val SECTION_ID_LIVE = 7
    const val SECTION_ID_F2F = 14
    const val SECTION_ID_CODE = 17
    const val SECTION_ID_VERSANT = 19
    const val SECTION_ID_COCUBES_SCORE = 21
    const val SECTION_ID_SIMULATION = 22
    /**
     * Holds the type ids for which isProViewNotSupported returns true: the Interview entry (5) and
     * the Live entry (7).
     */
    private var proViewNotSupported = arrayOf(SECTION_ID_ASYNCHRONOUS, SECTION_ID_LIVE)

    fun getSectionTypeByName(name: String){
    }

    /**
     * Tests whether the type id of the wrapped section is in proViewNotSupported. If
     * assessmentSection or its section is null, the left side of in is null and equals no element,
     * so the result is false. A type id of 7 gives true and 6 gives false.
     */
    fun isProViewNotSupported(assessmentSection: AssessmentSection?): Boolean {
        val section = assessmentSection?.section
        return section?.typeId in proViewNotSupported
    }

    fun getSectionTypeDetails(id: Int): SectionType? {
       // indexOfFirst walks the list in order and returns -1 when no entry has the requested id.
       val i =  sectionTypes.indexOfFirst {
            it.id==id
        }
        // A negative index means no match, so ids outside the table, such as 2 or 23, return null
        // instead of failing on the list access.
        return if(i>=0){
            sectionTypes[i]
        }else{
            null
        }
    }
}
