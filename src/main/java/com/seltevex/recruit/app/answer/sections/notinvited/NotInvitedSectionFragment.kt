/*
 * Shows one assessment section for a candidate, with a header, a section image and a button that
 * opens InviteToAssessmentActivity. newInstance puts the candidate, section and
 * assessment-candidate into the arguments bundle. onCreate reads them back into fields before
 * onCreateView inflates the layout. onCreateView then runs the setup helpers, all of which read
 * those fields and find views through mView. The invite button is hidden when the stored user's
 * current role is "Evaluator".
 */
package com.seltevex.recruit.app.answer.sections.notinvited

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.actions.invitetoassessment.InviteToAssessmentActivity
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.sectiontypes.SectionTypeData

class NotInvitedSectionFragment : BaseFragment() {
    private lateinit var mView: View
    private var assessmentSection: AssessmentSection? = null
    private var assessmentCandidate: AssessmentCandidate? = null
    private var candidate: Candidate? = null

    companion object {
        fun newInstance(
            candidate: Candidate, assessmentSection: AssessmentSection, assessmentCandidate: AssessmentCandidate
        ): NotInvitedSectionFragment {

            // The three keys written here must match the ones initArguments reads back.
            val fragment = NotInvitedSectionFragment()
            val bundle = Bundle()
            bundle.putSerializable("intent_candidate", candidate)
            bundle.putSerializable("intent_assessment_section", assessmentSection)
            bundle.putSerializable("intent_assessment_candidate", assessmentCandidate)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initArguments() {
        // Each value is cast straight to its type. Each key must be one that newInstance wrote.
        assessmentSection = arguments?.getSerializable("intent_assessment_section") as AssessmentSection
        assessmentCandidate = arguments?.getSerializable("intent_assessment_candidate") as AssessmentCandidate
        candidate = arguments?.getSerializable("intent_candidate") as Candidate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, so the fields are filled by the time the header, image
        // and button are set up.
        initArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mView is assigned first because every helper below looks up its views through it. Those
        // helpers must not be called before this line.
        mView = inflater.inflate(R.layout.fragment_not_invited_section, container, false)
        setHeader()
        onClicks()
        setImageRelatedToSection()
        setLayoutWithPermission()
        // The layout is inflated without a parent (attachToRoot false), so its rootView is the
        // inflated layout itself.
        return mView.rootView
    }

    private fun onClicks() {
        mView.findViewById<View>(R.id.not_invited_container)
            .findViewById<AppCompatTextView>(R.id.button_invite_to_Section).setOnClickListener {
                // The nested assessment is checked as well as the three fields, so the !! below
                // cannot fail. Each value is passed as a one-item list.
                if (candidate != null && assessmentCandidate?.assessment != null && assessmentSection != null) {
                    InviteToAssessmentActivity.start(
                        context!!,
                        listOf(candidate!!),
                        assessment = listOf(assessmentCandidate!!.assessment!!),
                        assessmentSection = listOf(assessmentSection!!)
                    )
                }
            }
    }

    private fun setHeader() {
        // The icon and the label both come from the type details for the section's typeId. The
        // icon is tinted with the status_invited colour, both as its background tint and as its
        // colour filter.
        assessmentSection?.section?.typeId?.toInt()?.let { sectionTypeId ->
            mView.findViewById<View>(R.id.container_section_header)
                .findViewById<AppCompatImageView>(R.id.iv_header_icon)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        SectionTypeData.getSectionTypeDetails(sectionTypeId)!!.attributes?.icon!!
                    )
                )

            // The label is shown in parentheses, so a label X appears as "(X)". A missing label
            // gives "()".
            mView.findViewById<View>(R.id.container_section_header).findViewById<TextView>(R.id.section_type).text =
                "(${ SectionTypeData.getSectionTypeDetails(sectionTypeId)!!.attributes?.label ?: ""})"

            mView.findViewById<View>(R.id.container_section_header)
                .findViewById<AppCompatImageView>(R.id.iv_header_icon).backgroundTintList = ContextCompat
                .getColorStateList(context!!, R.color.status_invited)
            mView.findViewById<View>(R.id.container_section_header).findViewById<AppCompatImageView>(R.id.iv_header_icon)
                .setColorFilter(ContextCompat.getColor(context!!, R.color.status_invited))
        }

        // With no title, the header title keeps whatever the layout sets.
        assessmentSection?.section?.title?.let { title ->
            mView.findViewById<View>(R.id.container_section_header).findViewById<TextView>(R.id.tv_header_title)
                .text = title
        }

        // These header parts are always hidden here. The last one is made INVISIBLE rather than
        // GONE, so it still takes up its space in the layout.
        mView.findViewById<View>(R.id.container_section_header).findViewById<TextView>(R.id.tv_header_subtitle)
            .visibility = View.GONE
        mView.findViewById<View>(R.id.container_section_header).findViewById<AppCompatTextView>(R.id.tvProctorRatingValue)
            .visibility = View.GONE
        mView.findViewById<View>(R.id.container_section_header).findViewById<AppCompatTextView>(R.id.tvProctorRating)
            .visibility = View.GONE
        mView.findViewById<View>(R.id.container_section_header).findViewById<View>(R.id.view).visibility =
            View.INVISIBLE
    }

    private fun setImageRelatedToSection() {
        // This reads sectionTypeId, whereas setHeader reads typeId.
        assessmentSection?.section?.sectionTypeId?.toInt()?.let { sectionTypeId ->
            when (SectionTypeData.getSectionTypeDetails(sectionTypeId)?.id) {
                // Only a looked-up id of 7 swaps in the live image. Any other id, or no match,
                // keeps the layout's default image.
                7 -> {
                    mView.findViewById<View>(R.id.not_invited_container).findViewById<ImageView>(R.id.imageView15)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.invite_to_section_live
                            )
                        )
                }
            }
        }
    }

    private fun setLayoutWithPermission() {
        // If no user is stored, or the role is anything other than "Evaluator", the invite button
        // stays visible.
        User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.let {
            if (it.currentRole == "Evaluator") {
                mView.findViewById<View>(R.id.not_invited_container).findViewById<AppCompatTextView>(
                    R.id.button_invite_to_Section
                ).visibility = View.GONE
            }
        }
    }
}
