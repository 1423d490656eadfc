/*
 * Declares the view holder contract for item rows, separating a full bind from a partial data
 * refresh.
 */
package com.seltevex.recruit.base.list.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    internal abstract fun bind(t: T?)
    abstract fun updateData(t: T?)

}
