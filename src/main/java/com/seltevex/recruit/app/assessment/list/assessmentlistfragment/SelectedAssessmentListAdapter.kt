/*
 * Adapts a list of Assessment items to the shared selectable-list base adapter, passing it the
 * multi-select flag and the selection contract. Each row is inflated from the layout id that the
 * base adapter supplies. Each holder then turns an assessment into the title, subtitle and avatar
 * values that the base holder displays.
 */
package com.seltevex.recruit.app.assessment.list.assessmentlistfragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seltevex.recruit.R
import com.seltevex.recruit.base.list.adapters.BaseSearchItemViewHolder
import com.seltevex.recruit.base.list.adapters.BaseSelectedItemListAdapter
import com.seltevex.recruit.models.assessment.pojo.Assessment

class SelectedAssessmentListAdapter(
    multiSelectEnabled: Boolean = true,
    selectedItemListContract: BaseSelectedItemListAdapter.BaseSelectedItemListContract
) :
    BaseSelectedItemListAdapter<Assessment, SelectedAssessmentListAdapter.AssessmentSearchItemViewHolder>(
        multiSelectEnabled,
        selectedItemListContract
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AssessmentSearchItemViewHolder {
        // The row is inflated with attachToRoot false, so the parent adds it later.
        return AssessmentSearchItemViewHolder(
            LayoutInflater.from(parent.context).inflate(getItemViewId(), parent, false)
        )
    }

    inner class AssessmentSearchItemViewHolder(itemView: View) :
        BaseSearchItemViewHolder<Assessment>(
            itemView,
            this@SelectedAssessmentListAdapter
        ) {
        override fun getSubtitle(t: Assessment): String? {
            return if (!t.externalId.isNullOrEmpty()) {
                t.externalId
            } else {
                // A null or empty externalId hides this row's subtitle view and returns an empty
                // string. A non-empty id is returned as the subtitle.
                itemView.findViewById<TextView>(R.id.tv_subtitle).visibility = View.GONE
                ""
            }
        }

        override fun getTitle(t: Assessment): String? {
            return t.title
        }

        override fun getAvatarUrl(t: Assessment): String? {
            // Always empty, so no avatar URL is ever supplied for an assessment.
            return ""
        }
    }
}
