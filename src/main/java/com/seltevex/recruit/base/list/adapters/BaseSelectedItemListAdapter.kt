/*
 * Holds the list of chosen items, and the list's rows show those same items. addItem ignores
 * duplicates, and in single-select mode it replaces the current choice. A tap on a row's remove
 * icon comes back through onItemClick to removeItem, which updates the list and then tells the
 * contract.
 */
package com.seltevex.recruit.base.list.adapters

import androidx.recyclerview.widget.RecyclerView
import com.seltevex.recruit.R

abstract class BaseSelectedItemListAdapter<T : Any, VH : BaseSearchItemViewHolder<T>>(
    val multiSelectEnabled: Boolean = true,
    private val baseSelectedItemListContract: BaseSelectedItemListContract
) :
    RecyclerView.Adapter<VH>(), BaseSearchItemViewHolder.SearchItemClickListener<T> {

    var selectedItems: ArrayList<T> = arrayListOf()
        private set

    fun addItem(t: T) {
        // contains uses equals, so an item equal to one already in the list is not added again.
        if (!selectedItems.contains(t)) {
            if (multiSelectEnabled.not()) {
                // In single-select mode, two items plus a new C notify a removal of positions 0 to
                // 1, then an insertion at 0.
                notifyItemRangeRemoved(0, selectedItems.size)
                selectedItems.clear()
            }
            selectedItems.add(t)
            // itemCount is read after the add, so this is the new last index.
            notifyItemInserted(itemCount - 1)
        }
    }

    fun addItems(itemList: List<T>) {
        itemList.onEach { addItem(it) }
    }

    override fun onItemClick(t: T) {
        removeItem(t)
    }

    fun removeItem(t: T) {
        // The index is read before the removal because it is gone afterwards.
        val position = selectedItems.indexOf(t)
        selectedItems.remove(t)
        notifyItemRemoved(position)
        baseSelectedItemListContract.onItemRemoved()
        // onEmptyList follows onItemRemoved only when the last item is gone.
        if (selectedItems.isEmpty())
            baseSelectedItemListContract.onEmptyList()
    }

    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        val item = selectedItems[position]
        viewHolder.bind(item)
    }

    override fun getItemCount(): Int {
        return selectedItems.size
    }

    open fun getItemViewId(): Int = R.layout.layout_listitem_base_search

    interface BaseSelectedItemListContract {
        fun onEmptyList()
        fun onItemRemoved()
    }

    companion object
}
