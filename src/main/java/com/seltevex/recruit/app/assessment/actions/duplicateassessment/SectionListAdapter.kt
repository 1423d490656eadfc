/*
 * Shows a list of AssessmentSection items in a RecyclerView, one row each, inflated from
 * layout_item_section_list. Binding reads the section's typeId and looks it up through
 * SectionTypeData.getSectionTypeDetails. The result supplies the row icon and a label that is
 * appended to the section title.
 */
package com.seltevex.recruit.app.assessment.actions.duplicateassessment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.seltevex.recruit.R
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.restapi.sectiontypes.SectionTypeData

/**
 * The list must be non-null whenever the RecyclerView queries the adapter, because both the count
 * and binding dereference it with !!.
 */
class SectionListAdapter(private var listOfSectionIDs: List<AssessmentSection>?) :
    RecyclerView.Adapter<SectionListAdapter.SectionListViewHolder>() {

    override fun onBindViewHolder(holder: SectionListViewHolder, position: Int) {
        listOfSectionIDs!![position].let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionListViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_section_list, parent, false)
        return SectionListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfSectionIDs!!.size
    }

    inner class SectionListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var view = view

        @SuppressLint("SetTextI18n")
        fun bind(assessmentSection: AssessmentSection) {
            // Icon and name are cleared first because view holders are reused. Without this, a row
            // whose section has no typeId or title would still show the previous section's icon
            // and name.
            view.findViewById<AppCompatImageView>(R.id.section_icon).setImageDrawable(null)
            view.findViewById<TextView>(R.id.section_name).text = ""

            // Nothing is shown for a section without a type id
            assessmentSection.section?.typeId?.let { typeId ->
                var sectionTypeDetails = SectionTypeData.getSectionTypeDetails(
                    typeId.toInt()
                )
                // A failed lookup leaves the icon empty, but the title is still shown.
                if (sectionTypeDetails != null) {
                    var sectionTypeIcon = sectionTypeDetails.attributes?.icon
                    if (sectionTypeIcon != null) {
                        view.findViewById<AppCompatImageView>(R.id.section_icon).setImageDrawable(
                            view.context.getDrawable(
                                sectionTypeDetails.attributes?.icon
                                    ?: 0
                            )
                        )
                    }
                }

                assessmentSection.section?.let {

                    var sectionTitle = it.title

                    // A null title leaves the name blank. With a label, title "Intro" and label
                    // "Video" produce "Intro (Video)".
                    if (sectionTitle != null) {

                        // When the type details or label are null, the title is shown without
                        // a suffix, for example "Intro".
                        view.findViewById<TextView>(R.id.section_name).text =
                            sectionTitle + (sectionTypeDetails?.attributes?.label?.let { " ($it)" } ?: "")
                    }
                }
            }
        }
    }
}
