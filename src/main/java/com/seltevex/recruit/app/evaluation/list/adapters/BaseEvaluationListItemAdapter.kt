/*
 * Gives evaluation-list RecyclerView adapters a shared ListAdapter base, where the caller's
 * DiffUtil callback computes item changes.
 */
package com.seltevex.recruit.app.evaluation.list.adapters

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseEvaluationListItemAdapter<T, BVH : BaseEvaluationListItemAdapter.BaseEvaluationListItemViewHolder<T>>(
    itemDiffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BVH>(itemDiffCallback) {

    /**
     * The adapter's BVH bound requires holders to extend this class with the same item type T.
     */
    abstract class BaseEvaluationListItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
}
