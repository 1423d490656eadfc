/*
 * Shows Panel items in the shared selectable list. The multi-select flag and the selection
 * contract go straight to the base adapter. This class only inflates rows from the base's
 * getItemViewId layout and maps each panel's user to the row's text and avatar.
 */
package com.seltevex.recruit.app.panel.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.seltevex.recruit.base.list.adapters.BaseSearchItemViewHolder
import com.seltevex.recruit.base.list.adapters.BaseSelectedItemListAdapter
import com.seltevex.recruit.models.panel.pojo.Panel

class SelectedPanelListAdapter(
    multiSelectEnabled: Boolean = true,
    selectedItemListContract: BaseSelectedItemListAdapter.BaseSelectedItemListContract
) :
    BaseSelectedItemListAdapter<Panel, SelectedPanelListAdapter.PanelSearchItemViewHolder>(multiSelectEnabled, selectedItemListContract) {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int
    ): PanelSearchItemViewHolder {
        // attachToRoot is false because the parent only supplies layout params; the row is not
        // added to it here.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(getItemViewId(), viewGroup, false)
        return PanelSearchItemViewHolder(view)
    }

    inner class PanelSearchItemViewHolder(itemView: View) :
        BaseSearchItemViewHolder<Panel>(itemView, this@SelectedPanelListAdapter) {

        /**
         * A panel with no user yields a null title, subtitle and avatar URL.
         */
        override fun getTitle(t: Panel): String? = t.user?.name

        override fun getSubtitle(t: Panel): String? = t.user?.email

        override fun getAvatarUrl(t: Panel): String? = t.user?.gravatarLink

    }

    companion object
}
