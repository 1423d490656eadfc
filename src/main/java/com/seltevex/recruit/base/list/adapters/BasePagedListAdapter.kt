/*
 * Base RecyclerView adapter for paged lists that adds one footer row for loading or failure state
 * and supports multi-selection through an ActionMode. submitList records the list size.
 * getItemCount adds the footer when items exist and hasExtraRows is true, and getItemViewType maps
 * that last position to loadingViewId. onCreateViewHolder and onBindViewHolder then send each type
 * to the subclass hooks or to BaseLoadingStateViewHolder. The selection lives in positionMap and
 * is shared by the click listeners, selectItem, setSelected and actionModeCallback. A long click
 * starts the action mode, and destroying the mode clears the selection.
 */
package com.seltevex.recruit.base.list.adapters

import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.seltevex.recruit.R
import com.seltevex.recruit.base.list.DataSourceState
import com.seltevex.recruit.utils.widgets.PageListSwipeAbleAdapter

/**
 *
 * BaseClass for Paged List Adapters
 *  */

abstract class BasePagedListAdapter<T, VH : BaseListViewHolder<T>, Enum : kotlin.Enum<Enum>, MultiSelectActions
        : kotlin.Enum<MultiSelectActions>>
(var itemContract: ListItemContract<T, Enum, MultiSelectActions>, diffCallBack: DiffUtil.ItemCallback<T>?)
    : PageListSwipeAbleAdapter<T, RecyclerView.ViewHolder>(diffCallBack) {

    // When true, a click goes to onSearchItemClicked, and a long click neither starts selection
    // nor selects.
    open val returnResult = false
    // Size of the last submitted paged list, or 0 for null. The footer is counted only while this
    // is nonzero.
    private var currentItemCount: Int = 0
    private val LOCK = Any()

    // Null or SUCCESS means no footer. Change it through updateLoadingState so the RecyclerView
    // gets insert, remove or change notifications.
    open var loadingState: DataSourceState? = null
    // Keys are the selected items, matched by equals and hashCode. Values are their adapter
    // positions when selected, used to refresh those rows.
    var positionMap: HashMap<T, Int> = hashMapOf()
    var multiSelect = false
    var actionMode: ActionMode? = null

    abstract fun onActionItemClicked(mode: ActionMode?, menu: MenuItem?, list: List<T>)

    abstract fun bind(viewHolder: RecyclerView.ViewHolder, item: T?)

    open fun hasExtraRows(): Boolean {
        return loadingState != null && loadingState != DataSourceState.SUCCESS
    }


    open fun getCurrentItemCount(): Int {
        return currentItemCount
    }

    open fun setCurrentItemCount(currentItemCount: Int) {
        this.currentItemCount = currentItemCount
    }

    // Doubles as the footer view type, so it must differ from getItemViewid(), which
    // onCreateViewHolder and onBindViewHolder test first.
    open val loadingViewId: Int
        get() {
            return R.layout.layout_listitem_loading
        }

    abstract fun createItemViewHolder(parent: ViewGroup): VH

    abstract fun getItemViewid(): Int


    open fun createLoadingStateViewHolder(parent: ViewGroup): BaseLoadingStateViewHolder {
        return BaseLoadingStateViewHolder.create(parent)
    }

    open fun bindLoadingViewHolder(eventsLoadingStateViewHolder: BaseLoadingStateViewHolder, state: DataSourceState?) {
        return eventsLoadingStateViewHolder.bindTo(state)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            getItemViewid() -> {
                val item = getItem(position)
                bind(holder, item)
            }
            loadingViewId -> {
                bindLoadingViewHolder(holder as BaseLoadingStateViewHolder, loadingState)
            }
        }
    }

    // A non-empty payload means a partial update: updateData refreshes the existing holder instead
    // of a full bind.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val item = getItem(position) as T
            (holder as BaseListViewHolder<T>).updateData(item)
        }
    }

    override var mItemManger: SwipeItemRecyclerMangerImpl = SwipeItemRecyclerMangerImpl(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == getItemViewid()) {
            return createItemViewHolder(parent)
        } else if (viewType == loadingViewId)
            return createLoadingStateViewHolder(parent)
        else
            throw IllegalStateException("Unknown view type.")
    }

    // Example: with 10 items and LOADING, itemCount is 11, so position 10 returns loadingViewId.
    override fun getItemViewType(position: Int): Int {
        if (hasExtraRows() && position == itemCount - 1)
            return loadingViewId
        else
            return getItemViewid()
    }

    // When false, selectItem keeps at most one item selected, and setOnLongClickListener installs
    // no listener.
    open val multiSelectEnabled: Boolean
        get() {
            return true
        }

    open val actionModeCallback = object : ActionMode.Callback {
        // Passes every selected item to the adapter's abstract handler, then finishes the mode,
        // which runs onDestroyActionMode and clears the selection.
        override fun onActionItemClicked(p0: ActionMode?, item: MenuItem?): Boolean {
            onActionItemClicked(p0, item, positionMap.keys.toList())
            p0?.finish()
            return true
        }

        override fun onCreateActionMode(p0: ActionMode?, p1: Menu?): Boolean {
            // Set before the rebind so every row can show selection state. The contract's result
            // decides whether the mode is created.
            multiSelect = true
            notifyDataSetChanged()
            return itemContract.onActionModeCreated(p0, p1)
        }

        override fun onDestroyActionMode(p0: ActionMode?) {
            multiSelect = false
            actionMode = null
            positionMap.clear()
            notifyDataSetChanged()
            itemContract.onActionModeClosed()
        }

        override fun onPrepareActionMode(p0: ActionMode?, p1: Menu?): Boolean {
            return false
        }


    }

    // Call from bind so recycled views get the background that matches the current selection.
    open fun setSelected(item: T, view: View) {
        if (positionMap.containsKey(item))
            view.setBackgroundColor(Color.parseColor("#F0F0F0"))
        else
            view.setBackgroundColor(Color.WHITE)
    }

    // Acts only while multiSelect is true and toggles the item. The title shows the new count
    // followed by the selected label. Removing the last item ends the action mode.
    open fun selectItem(item: T, view: View, adapterPosition: Int, listener: BaseListAdapterViewHolderEventListener<T>? = null) {
        if (multiSelect) {
            if (positionMap.containsKey(item)) {
                positionMap.remove(item)
                actionMode?.title = positionMap.size.toString() + " ${view.context.getString(R.string.txt_selected)}"
                listener?.onItemRemovedInMultiSelectMode(item)
                view.setBackgroundColor(Color.WHITE)
                if (positionMap.isEmpty())
                    actionMode?.finish()
            } else {
                if (!multiSelectEnabled) {
                    // Single selection: drop the previous selection and refresh its rows
                    val previousSelection = positionMap.toMap()
                    positionMap.clear()
                    previousSelection.forEach {
                        notifyItemChanged(it.value)
                    }
                }
                positionMap.put(item, adapterPosition)
                listener?.onItemSelectedInMultiSelectMode(item)
                view.setBackgroundColor(Color.parseColor("#F0F0F0"))
                actionMode?.title = positionMap.size.toString() + " ${view.context.getString(R.string.txt_selected)}"
            }
        }
    }

    open fun setOnClickListener(item: T, view: View, adapterPosition: Int, listener: BaseListAdapterViewHolderEventListener<T>? = null) {
        // Priority is returnResult, then multi-select toggling, then a normal item click.
        view.setOnClickListener {
            if (returnResult)
                itemContract.onSearchItemClicked(item)
            else if (multiSelect)
                selectItem(item, view, adapterPosition, listener)
            else {
                itemContract.onItemClick(item)
            }
        }
    }

    open fun setOnLongClickListener(item: T, view: View, adapterPosition: Int, listener: BaseListAdapterViewHolderEventListener<T>? = null) {
        if (multiSelectEnabled) {
            view.setOnLongClickListener {
                if (!returnResult) {
                    // Closes any swiped-open rows before selection starts.
                    mItemManger.closeAllItems()
                    if (!returnResult) {
                        if (!multiSelect) {
                            // The view's context must be an AppCompatActivity. selectItem acts
                            // only if onCreateActionMode has set multiSelect.
                            actionMode = (view.context as AppCompatActivity).startSupportActionMode(actionModeCallback)
                            selectItem(item, view, adapterPosition, listener)
                        } else {
                            selectItem(item, view, adapterPosition, listener)
                        }
                    }
                }
                // Returning true consumes the long press so no click follows.
                true
            }
        }
    }

    override fun submitList(pagedList: PagedList<T>?) {
        synchronized(LOCK) {
            // The count is recorded before the superclass takes the list, so getItemCount and
            // updateLoadingState see the new size.
            setCurrentItemCount(pagedList?.size ?: 0)
            super.submitList(pagedList)
        }
    }

    public override fun getItemCount(): Int {
        // Example: 20 items with FAILURE gives 21. With 0 items, no footer is added whatever the
        // state.
        return super.getItemCount() + if (getCurrentItemCount() != 0 && hasExtraRows()) 1 else 0
    }

    // Returns a copy, so later selection changes do not alter the returned list.
    fun getSelectedItems(): List<T> {
        return positionMap.keys.toList()
    }

    // Compares footer presence before and after the change. The footer sits at
    // super.getItemCount(), just after the last item. Example with 10 items: LOADING to SUCCESS
    // removes position 10, SUCCESS to LOADING inserts it, and LOADING to FAILURE changes it.
    open fun updateLoadingState(newLoadingState: DataSourceState?) {
        val previousState = loadingState
        val previousExtraRow = getCurrentItemCount() != 0 && hasExtraRows()
        loadingState = newLoadingState
        val newExtraRow = getCurrentItemCount() != 0 && hasExtraRows()
        if (newExtraRow != previousExtraRow) {
            if (previousExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (newExtraRow && previousState != newLoadingState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Listener for Events by View Holder.
     */
    interface BaseListAdapterViewHolderEventListener<T> {
        /**
         * onItemSelectedInMultiSelectMode
         * @param item Model of the item
         */
        fun onItemSelectedInMultiSelectMode(item: T)

        /**
         * onItemRemovedInMultiSelectMode
         * @param item Model of the item
         */
        fun onItemRemovedInMultiSelectMode(item: T)
    }

    // Callbacks to the host screen for clicks, swipe actions, multi-select actions and the action
    // mode lifecycle.
    interface ListItemContract<T, SwipeActions : kotlin.Enum<SwipeActions>, MultiSelectActions : kotlin.Enum<MultiSelectActions>> {
        fun onItemClick(item: T)
        fun onSearchItemClicked(item: T)
        fun onSwipeItemClicked(swipeOptions: SwipeActions, item: T)
        fun onActionItemClicked(multiSelectActions: MultiSelectActions, items: List<T>)
        fun onActionModeCreated(p0: ActionMode?, p1: Menu?): Boolean
        fun onActionModeClosed()
    }
}
