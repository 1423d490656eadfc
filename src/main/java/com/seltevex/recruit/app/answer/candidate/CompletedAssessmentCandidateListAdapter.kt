/*
 * Shows each assessment candidate as a row with a display name and a round avatar, and reports row
 * taps through onItemClick. getItemViewType compares each row's candidateId with the id returned
 * by CandidateAnswerActivity.Companion.getCurrentCandidateId(). onCreateViewHolder then inflates a
 * separate "selected" layout for the matching row. onBindViewHolder hands the row's candidate to
 * updateData, which sets the name and then the avatar. The list is only read by position here,
 * never changed.
 */
package com.seltevex.recruit.app.answer.candidate

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.seltevex.recruit.R
import com.seltevex.recruit.app.answer.CandidateAnswerActivity
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate

import java.util.Locale

class CompletedAssessmentCandidateListAdapter(
    private val context: Context,
    private val completedAssessmentCandidate: List<AssessmentCandidate>
) : RecyclerView.Adapter<CompletedAssessmentCandidateListAdapter.ViewHolder>() {

    /**
     * Supplies the avatar background color; see updateCandidateAvatar for the key it is asked
     * with.
     */
    private var generator = ColorGenerator.MATERIAL
    /**
     * Optional tap callback set by the owner; while null, taps do nothing.
     */
    var onItemClick: ((AssessmentCandidate) -> Unit)? = null

    /**
     * Both paths set a new drawable, so a recycled row never keeps the previous candidate's
     * avatar.
     */
    private fun updateCandidateAvatar(ac: AssessmentCandidate, holder: ViewHolder) {
        // Masked candidate details get the placeholder image instead of initials
        if (ac.candidate?.firstName?.contains("*") == true || ac.candidate?.email?.contains("*") == true) {
            holder.ivAvatar.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_user_placeholder
                )
            )
            return
        }
        // Initials take the first letter of each name part: "ana" and "lee" give "al", shown as
        // "AL". A missing part adds nothing.
        val firstChar = if (ac.candidate?.firstName.isNullOrEmpty()) ""
        else ac.candidate?.firstName?.get(0)
        val lastChar = if (ac.candidate?.lastName.isNullOrEmpty()) ""
        else ac.candidate?.lastName?.get(0)
        var usernameChars = "$firstChar$lastChar"
        // With no name letters, the first character of the email is used. If the email is also
        // null, the badge text is empty.
        if (usernameChars.isEmpty())
            usernameChars = ac.candidate?.email?.take(1) ?: ""
        val colorDrawable = TextDrawable
            .builder()
            .buildRound(
                usernameChars.uppercase(Locale.getDefault()),
                generator.getColor(Color.GRAY)
            )
        holder.ivAvatar.setImageDrawable(colorDrawable)
    }

    private fun updateCandidateName(ac: AssessmentCandidate, holder: ViewHolder) {
        val firstName = if (ac.candidate?.firstName.isNullOrEmpty()) ""
        else ac.candidate?.firstName ?: ""
        val lastName = if (ac.candidate?.lastName.isNullOrEmpty()) ""
        else ac.candidate?.lastName ?: ""
        // When only one part is present, the separating space stays, so a first name "ana" alone
        // shows as "ana ".
        var candidateName = "$firstName $lastName"
        // The email is used only when both name parts are empty. A null email leaves the row
        // blank.
        if (firstName.isEmpty() && lastName.isEmpty()) {
            candidateName = ac.candidate?.email ?: ""
        }
        holder.tvCandidateName.text = candidateName
    }

    private fun updateData(holder: ViewHolder, ac: AssessmentCandidate) {
        updateCandidateName(ac, holder)
        updateCandidateAvatar(ac, holder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        updateData(holder, completedAssessmentCandidate[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        // getItemViewType returns 1 only for the current candidate, and that row gets the selected
        // layout. Every other type gets the plain layout.
        if (viewType == 0) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_completed_assessment_candidate, parent, false)
            viewHolder = ViewHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_completed_assessment_candidate_selected, parent, false)
            viewHolder = ViewHolder(view)
        }
        return viewHolder
    }

    override fun getItemCount() = completedAssessmentCandidate.size

    override fun getItemViewType(position: Int): Int {
        // A null candidateId never matches, so such rows always use the plain layout.
        val candidateId = completedAssessmentCandidate[position].candidateId
        val currentCandidateId = CandidateAnswerActivity.Companion.getCurrentCandidateId()
        return if (candidateId != null && candidateId == currentCandidateId)
            1
        else
            0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: ImageView = itemView.findViewById(com.seltevex.recruit.cognizant.R.id.iv_avatar)
        val tvCandidateName: TextView = itemView.findViewById(com.seltevex.recruit.cognizant.R.id.tv_candidate_name)

        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens, so the callback gets the candidate
                // currently bound to that row.
                onItemClick?.invoke(completedAssessmentCandidate[adapterPosition])
            }
        }
    }
}
