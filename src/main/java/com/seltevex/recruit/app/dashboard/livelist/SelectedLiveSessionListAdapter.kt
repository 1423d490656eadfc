/*
 * Shows live sessions in a selectable list whose selection handling comes from
 * BaseSelectedItemListAdapter. This subclass only inflates rows and tells the shared search-row
 * holder which title, subtitle and avatar to show for each LiveSession.
 */
package com.seltevex.recruit.app.dashboard.livelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.seltevex.recruit.R
import com.seltevex.recruit.base.list.adapters.BaseSearchItemViewHolder
import com.seltevex.recruit.base.list.adapters.BaseSelectedItemListAdapter
import com.seltevex.recruit.models.livesession.pojo.LiveSession

/**
 * multiSelectEnabled defaults to true and is passed to the base adapter together with the
 * contract.
 */
class SelectedLiveSessionListAdapter(
    multiSelectEnabled: Boolean = true,
    selectedItemListContract: BaseSelectedItemListAdapter.BaseSelectedItemListContract
) : BaseSelectedItemListAdapter<LiveSession, SelectedLiveSessionListAdapter.LiveSessionSearchViewHolder>(
    multiSelectEnabled,
    selectedItemListContract
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveSessionSearchViewHolder {
        // The row layout id comes from the base adapter's getItemViewId(). attachToRoot is false
        // because RecyclerView attaches the row itself.
        return LiveSessionSearchViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(getItemViewId(), parent, false)
        )
    }


    /**
     * The holder is an inner class so that it can hand the enclosing adapter to
     * BaseSearchItemViewHolder.
     */
    inner class LiveSessionSearchViewHolder(itemView: View) :
        BaseSearchItemViewHolder<LiveSession>(itemView, this@SelectedLiveSessionListAdapter) {


        override fun getSubtitle(t: LiveSession): String? {
            // A non-empty name becomes the subtitle. A null or empty name hides tv_subtitle and
            // returns "".
            return if (!t.name.isNullOrEmpty()) t.name else {
                itemView.findViewById<TextView>(R.id.tv_subtitle).visibility = View.GONE;""
            }
        }



        override fun getTitle(t: LiveSession): String? {
            return t.name
        }

        override fun getAvatarUrl(t: LiveSession): String? {
            // An empty string is returned, so live-session rows get no avatar URL.
            return ""
        }

    }

}
