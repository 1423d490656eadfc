/*
 * Builds row views for a selectable list of assessment sections and fills each row with the
 * section's title and a bracketed type label. The base adapter supplies the layout id, single or
 * multi selection and the selection contract. The inner holder answers the title, subtitle and
 * avatar hooks that the base holder calls while binding.
 */
package com.seltevex.recruit.app.assessmentsection.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.seltevex.recruit.R
import com.seltevex.recruit.base.list.adapters.BaseSearchItemViewHolder
import com.seltevex.recruit.base.list.adapters.BaseSelectedItemListAdapter
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.restapi.sectiontypes.SectionTypeData

class SelectedAssessmentSectionListAdapter(
  multiSelectEnabled: Boolean = true,
  selectedItemListContract: BaseSelectedItemListAdapter.BaseSelectedItemListContract
) :
  BaseSelectedItemListAdapter<AssessmentSection, SelectedAssessmentSectionListAdapter.AssessmentSectionSearchItemViewHolder>(
    multiSelectEnabled,
    selectedItemListContract
  ) {
  /**
   * Inflates without attaching the row, since the RecyclerView adds it to the parent itself.
   */
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): AssessmentSectionSearchItemViewHolder {
    val view: View =
      LayoutInflater.from(parent.context).inflate(
        getItemViewId(),
        parent, false
      )
    return AssessmentSectionSearchItemViewHolder(view)
  }

  inner class AssessmentSectionSearchItemViewHolder(itemView: View) :
    BaseSearchItemViewHolder<AssessmentSection>(itemView, this@SelectedAssessmentSectionListAdapter) {

    override fun getTitle(t: AssessmentSection): String? {
      return t.section?.title
    }

    override fun getSubtitle(t: AssessmentSection): String? {
      // A null type id hides tv_subtitle and returns an empty string. Any other id shows it.
      return when (t.section?.typeId) {
        null -> {
          itemView.findViewById<TextView>(R.id.tv_subtitle).visibility = View.GONE
          ""
        }
        else -> {
          itemView.findViewById<TextView>(R.id.tv_subtitle).visibility = View.VISIBLE
          t.section?.typeId?.let {
            // A type whose label is Coding yields (Coding). An unknown type or a missing label
            // yields an empty string while the view stays visible.
            String.format(
              "%s",
              SectionTypeData.getSectionTypeDetails(it.toInt())?.attributes?.label?.let { label -> "($label)" } ?: ""
            )
          }
        }
      }
    }

    /**
     * Every row gets an empty avatar URL.
     */
    override fun getAvatarUrl(t: AssessmentSection): String? {
      return ""
    }
  }
}
