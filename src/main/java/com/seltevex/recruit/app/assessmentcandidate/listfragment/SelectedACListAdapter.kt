/*
 * Binds selected AssessmentCandidate items into rows of a selectable list built on the base
 * selected-item adapter. The base class handles selection, using the multiSelectEnabled flag and
 * the contract; this class only creates view holders and supplies each row's avatar, title and
 * subtitle from the candidate nested inside each item.
 */
package com.seltevex.recruit.app.assessmentcandidate.listfragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltevex.recruit.base.list.adapters.BaseSearchItemViewHolder
import com.seltevex.recruit.base.list.adapters.BaseSelectedItemListAdapter
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.utils.beginWithUpperCase

class SelectedACListAdapter(multiSelectEnabled: Boolean = true,
                            selectedItemListContract: BaseSelectedItemListAdapter.BaseSelectedItemListContract)
    : BaseSelectedItemListAdapter<AssessmentCandidate, SelectedACListAdapter.ACSearchItemViewHolder>
        (multiSelectEnabled, selectedItemListContract) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ACSearchItemViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; the layout id
        // comes from the base adapter.
        return ACSearchItemViewHolder(LayoutInflater.from(viewGroup.context).inflate(getItemViewId(), viewGroup, false))
    }

    /**
     * Being inner lets the holder hand its owning adapter to the base holder.
     */
    inner class ACSearchItemViewHolder(itemView: View) : BaseSearchItemViewHolder<AssessmentCandidate>(itemView,
            this@SelectedACListAdapter) {
        override fun getAvatarUrl(t: AssessmentCandidate) = t.candidate?.profilePic

        /**
         * Missing name parts become empty strings before formatting, so a candidate with only a
         * last name gets a title that starts with a space.
         */
        override fun getTitle(t: AssessmentCandidate) = "${(t.candidate?.firstName ?: "").beginWithUpperCase()} ${
            (t.candidate?.lastName ?: "").beginWithUpperCase()
        }"

        /**
         * A missing candidate gives a null subtitle, as it does for the avatar URL.
         */
        override fun getSubtitle(t: AssessmentCandidate) = t.candidate?.email

    }

    companion object

}
