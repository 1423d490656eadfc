package com.seltevex.recruit.utils.widgets

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface

/**
 * PagedListAdapter whose rows can hold a SwipeLayout. Subclasses give the id of the SwipeLayout
 * in a row ([getSwipeLayoutResourceId]) and the [mItemManger] that keeps track of the open rows;
 * rows call mItemManger.bindView(itemView, position) when bound.
 */
abstract class PageListSwipeAbleAdapter<T, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>?
) : PagedListAdapter<T, VH>(requireNotNull(diffCallback) { "A paged list adapter needs a diff callback." }),
    SwipeAdapterInterface {

    /** Opens, closes and remembers the swiped rows of this adapter. */
    abstract var mItemManger: SwipeItemRecyclerMangerImpl

    abstract override fun getSwipeLayoutResourceId(position: Int): Int

    override fun notifyDatasetChanged() {
        notifyDataSetChanged()
    }
}
