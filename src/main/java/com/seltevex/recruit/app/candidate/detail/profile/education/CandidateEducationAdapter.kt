/*
 * Shows a candidate's education records as rows in a RecyclerView hosted by a
 * CandidateProfileFragment, reusing the experience item layout. onCreateViewHolder inflates each
 * row, onBindViewHolder passes the item and its position to the holder's bind. bind fills in the
 * icon, school, degree text, year range and separator. Tapping a row opens
 * CandidateEducationActivity with that record and its candidateId.
 */
package com.seltevex.recruit.app.candidate.detail.profile.education

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.seltevex.recruit.R
import com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileFragment
import com.seltevex.recruit.models.candidate.pojo.details.CandidateEducation
import de.hdodenhof.circleimageview.CircleImageView

class CandidateEducationAdapter(
    var context: CandidateProfileFragment,
    var listOfEducationList: List<CandidateEducation>
) :
    RecyclerView.Adapter<CandidateEducationAdapter.CandidateEducationViewHolder>() {

    override fun onBindViewHolder(
        holder: CandidateEducationViewHolder,
        position: Int
    ) = holder.bind(listOfEducationList[position],position)

    inner class CandidateEducationViewHolder(var view : View) :
        RecyclerView.ViewHolder(view) {
        // The degree is followed by " : description" only when a description exists, so "BSc" plus
        // "Physics" gives "BSc : Physics" and "BSc" alone stays "BSc"; bind calls this only after
        // checking that degree is non-null.
        private fun getFormattedDescription(
            candidateEducation: CandidateEducation?
        ): String =
             candidateEducation?.degree + (candidateEducation?.description?.let { " : $it" } ?: "")

        // Keeps the first four characters of each date, so the date strings must be at least four
        // long: startedAt "2015-09-01" with completedAt "2019-06-30" gives "2015 - 2019", and with
        // isCurrent true it gives "2015 - present".
        private fun getFormattedDuration(
            candidateEducation: CandidateEducation?
        ): String = (candidateEducation?.startedAt?.substring(0, 4) ?: "") +
                " - " +
                if (candidateEducation?.isCurrent == true) "present"
                else (candidateEducation?.completedAt?.substring(0, 4) ?: "")

        fun bind(candidateEducation: CandidateEducation?, position: Int) {
            /* Set education icon */
            Picasso.get().load(R.drawable.education)
                .into(view.findViewById<CircleImageView>(R.id.exp_type_image))

            /* Set school */
            view.findViewById<TextView>(R.id.exp_title).text = ""
            // The title was blanked just above because holders are recycled, so an item without a
            // school does not show the previous row's school.
            candidateEducation?.school?.let { view.findViewById<TextView>(R.id.exp_title).text = it}

            /* Set degree description */
            view.findViewById<TextView>(R.id.exp_description).text = ""
            // Like the title, the description is reset first and is filled only when a degree is
            // present.
            candidateEducation?.degree?.let {

                val stringBuilder = StringBuilder()
                stringBuilder.append(getFormattedDescription(candidateEducation))


                view.findViewById<TextView>(R.id.exp_description).text =  stringBuilder.toString()

            }

            /* Set duration */
            view.findViewById<TextView>(R.id.exp_duration).text = getFormattedDuration(
                candidateEducation
            )

            /* Handle  separators */
            if (listOfEducationList.size == 1 || position == listOfEducationList.size - 1) {
                // Only the last position hides its separator, so lines appear between rows but not
                // after the final one; both branches set visibility because a recycled holder
                // keeps its old value.
                view.findViewById<View>(R.id.separator_exp).visibility = View.GONE
            } else {
                view.findViewById<View>(R.id.separator_exp).visibility = View.VISIBLE
            }

            /* On views clicks */
            onClicks(candidateEducation!!)
        }

        /**
         * Handle views on clicks
         *
         */
        private fun onClicks(candidateEducation: CandidateEducation) {
            // The listener is replaced on every bind, so it captures the item currently shown, and
            // it needs a non-null candidateId when the row is tapped.
            itemView.setOnClickListener {
                context.let { it1 ->
                    CandidateEducationActivity.start(
                        it1,
                        "Updat",
                        candidateEducation,candidateEducation.candidateId!!
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CandidateEducationViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself, and parent is passed
        // only so the layout params are built for it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_candidate_experience_item, parent, false)
        return CandidateEducationViewHolder(view)
    }

    override fun getItemCount(): Int = listOfEducationList.size
}
