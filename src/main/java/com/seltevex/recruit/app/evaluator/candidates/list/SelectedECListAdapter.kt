/*
 * Shows PanelCandidate items as rows in the shared selectable search list. The adapter only
 * inflates rows from the layout id supplied by getItemViewId. Each view holder gives its base
 * class a title, subtitle and avatar URL, all read from the candidate nested under
 * assessmentCandidate. Single or multiple selection and selection callbacks come from the base
 * adapter and the contract passed in.
 */
package com.seltevex.recruit.app.evaluator.candidates.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltevex.recruit.base.list.adapters.BaseSearchItemViewHolder
import com.seltevex.recruit.base.list.adapters.BaseSelectedItemListAdapter
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate
import com.seltevex.recruit.utils.beginWithUpperCase

class SelectedECListAdapter(
    multiSelectEnabled: Boolean = false,
    selectedItemListContract: BaseSelectedItemListAdapter.BaseSelectedItemListContract
) : BaseSelectedItemListAdapter<PanelCandidate, SelectedECListAdapter.ECSearchItemViewHolder>(
    multiSelectEnabled, selectedItemListContract
) {
    /**
     * The row is inflated with attachToRoot false so the RecyclerView attaches it itself.
     */
    public override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ECSearchItemViewHolder {
        return ECSearchItemViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                getItemViewId(), viewGroup, false
            )
        )
    }

    inner class ECSearchItemViewHolder(itemView: View) :
        BaseSearchItemViewHolder<PanelCandidate>(itemView, this@SelectedECListAdapter) {

        /**
         * Missing names become empty strings, so the title always contains the separating space
         * even when one or both names are absent.
         */
        override fun getTitle(t: PanelCandidate): String? {
            val firstName = t.assessmentCandidate?.candidate?.firstName ?: ""
            val lastName = t.assessmentCandidate?.candidate?.lastName ?: ""
            return String.format("%s %s", firstName.beginWithUpperCase(), lastName.beginWithUpperCase())
        }

        /**
         * Returns null whenever any link in the assessmentCandidate, candidate chain is null,
         * leaving the base class to handle a missing subtitle.
         */
        override fun getSubtitle(t: PanelCandidate): String? {
            return t.assessmentCandidate?.candidate?.email
        }

        /**
         * Null follows the same rule as the subtitle when the chain is broken or no picture is
         * set.
         */
        override fun getAvatarUrl(t: PanelCandidate): String? {
            return t.assessmentCandidate?.candidate?.profilePic
        }
    }

    companion object {
        private const val TAG = "SelectedACListAdapter"
    }

}
