/*
 * Lists candidates that can be selected, with multi-select on by default. multiSelectEnabled and
 * the contract are passed unchanged to BaseSelectedItemListAdapter. The holder only maps a
 * Candidate to a title, a subtitle and an avatar URL.
 */
package com.seltevex.recruit.app.candidate.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltevex.recruit.base.list.adapters.BaseSearchItemViewHolder
import com.seltevex.recruit.base.list.adapters.BaseSelectedItemListAdapter
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.utils.beginWithUpperCase

class SelectedCandidateListAdapter(
    multiSelectEnabled: Boolean = true,
    selectedItemListContract: BaseSelectedItemListAdapter.BaseSelectedItemListContract
) : BaseSelectedItemListAdapter<Candidate, SelectedCandidateListAdapter.CandidateSearchItemViewHolder>(
    multiSelectEnabled,
    selectedItemListContract
) {
    /**
     * The second argument is the view type that RecyclerView passes in. It is ignored because
     * every row inflates the layout given by getItemViewId().
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): CandidateSearchItemViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(
            getItemViewId(),
            viewGroup,
            false
        )
        return CandidateSearchItemViewHolder(view)
    }

    /**
     * The holder is an inner class so it can pass its outer adapter to BaseSearchItemViewHolder.
     */
    inner class CandidateSearchItemViewHolder(itemView: View) : BaseSearchItemViewHolder<Candidate>(
        itemView,
        this@SelectedCandidateListAdapter
    ) {

        /**
         * A missing name becomes an empty string. A candidate with only a first name therefore
         * gets a title ending in one trailing space, and a candidate with neither name gets a
         * single space.
         */
        override fun getTitle(t: Candidate): String = String.format(
            "%s %s",
            (t.firstName ?: "").beginWithUpperCase(),
            (t.lastName ?: "").beginWithUpperCase()
        )

        /**
         * Both values may be null, since email and profilePic are returned as they are.
         */
        override fun getSubtitle(t: Candidate): String? = t.email
        override fun getAvatarUrl(t: Candidate): String? = t.profilePic

    }

    companion object {

    }
}
