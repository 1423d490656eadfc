/*
 * Shows a candidate's work experience as RecyclerView rows. Each row shows a title, the
 * organization's text, a fixed experience icon and a duration. The duration runs from startedAt to
 * now for a current job, or from startedAt to completedAt for a past one. Tapping a row opens
 * CandidateExperienceActivity with that entry. The adapter reads listOfExperience with !! when
 * counting and binding, so it must be non-null before the RecyclerView lays out.
 */
package com.seltevex.recruit.app.candidate.detail.profile.experience

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.seltevex.recruit.R
import com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileFragment
import com.seltevex.recruit.models.candidate.pojo.details.CandidateExperience
import com.seltevex.recruit.utils.DateTimeUtils
import de.hdodenhof.circleimageview.CircleImageView

class CandidateExperienceAdapter(var context: CandidateProfileFragment, var listOfExperience: List<CandidateExperience>?) :
    RecyclerView.Adapter<CandidateExperienceAdapter.CandidateExperienceViewHolder>() {
    override fun onBindViewHolder(holder: CandidateExperienceViewHolder, position: Int) {
        // The position indexes straight into the list, so the list and the item count must stay in
        // step.
        holder.bind(listOfExperience!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CandidateExperienceViewHolder {
        return CandidateExperienceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_candidate_experience_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null list throws here instead of returning zero.
        return listOfExperience!!.size
    }

    inner class CandidateExperienceViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        fun bind(candidateExperience: CandidateExperience?) {
            view.findViewById<TextView>(R.id.exp_title).text = candidateExperience?.title
            view.findViewById<TextView>(R.id.exp_description).text = getFormattedExperienceDescription(candidateExperience)
            Picasso.get().load(R.drawable.experience).into(view.findViewById<CircleImageView>(R.id.exp_type_image))
            // A null entry leaves the duration text as the recycled view last had it.
            if (candidateExperience != null) {
                if (candidateExperience.isCurrent) {
                    view.findViewById<TextView>(R.id.exp_duration).text =
                        DateTimeUtils.getTimeDurationFromCurrentDate(candidateExperience.startedAt)
                } else {
                    view.findViewById<TextView>(R.id.exp_duration).text = DateTimeUtils.getTimeDurationBetweenTwoDays(
                        candidateExperience.startedAt,
                        candidateExperience.completedAt
                    )
                }
            }

            // No separator for a single item or below the last item
            if (listOfExperience?.size == 1 || layoutPosition == listOfExperience?.size!! - 1) {
                // With three items, positions 0 and 1 keep the separator and position 2 hides it.
                view.findViewById<View>(R.id.separator_exp).visibility = View.GONE
            } else {
                // Rows are recycled, so the separator must be reset to visible, or a row reused
                // from the last position would stay hidden.
                view.findViewById<View>(R.id.separator_exp).visibility = View.VISIBLE
            }

            // A null entry throws here, after the title and icon are already set.
            onClicks(candidateExperience!!)
        }

        private fun getFormattedExperienceDescription(candidateExperience: CandidateExperience?): String {
            // A null organization yields an empty string.
            return candidateExperience?.organization?.toString() ?: ""
        }

        private fun onClicks(candidateExperience: CandidateExperience) {
            // The listener is replaced on every bind, so a recycled row opens the entry it now
            // shows.
            itemView.setOnClickListener {
                // candidateId must be non-null when the row is tapped, or the click throws.
                CandidateExperienceActivity.start(context, "Updat", candidateExperience, candidateExperience.candidateId!!)
            }
        }
    }
}
