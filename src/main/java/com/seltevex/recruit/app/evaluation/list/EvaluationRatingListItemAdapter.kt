/*
 * Shows evaluation ratings, one row per rating with the parameter name, the rating cut to a whole
 * number and the parameter's maximum. ListAdapter works out row changes with the diff callback.
 * onCreateViewHolder inflates each row, and onBindViewHolder passes the item at that position to
 * its holder.
 */
package com.seltevex.recruit.app.evaluation.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.seltevex.recruit.R
import com.seltevex.recruit.models.evaluation.pojo.EvaluationRating

class EvaluationRatingListItemAdapter :
    ListAdapter<EvaluationRating, EvaluationRatingListItemAdapter.EvaluationRatingListItemViewHolder>(
        DIFF_ITEM_CALLBACK
    ) {
    class EvaluationRatingListItemViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private lateinit var evaluationRating: EvaluationRating

        fun updateData(eval: EvaluationRating) {
            evaluationRating = eval
            itemView.findViewById<TextView>(R.id.parameter_name).text = eval.parameter?.name
            // A null rating becomes "--", which fails toFloat and is shown as "--".
            itemView.findViewById<TextView>(R.id.parameter_score).text = getRatingInIntFormat(eval.rating ?: "--")
            itemView.findViewById<TextView>(R.id.tv_max).text = eval.parameter?.maxValue?.toString() ?: "--"
        }

        /**
         * Truncates toward zero: "7.8" gives 7.8f, then 7, shown as "7". Any text that does not
         * parse as a float is caught and shown as "--".
         */
        private fun getRatingInIntFormat(rating: String?): String {
            return try {
                rating?.toFloat()?.toInt().toString()
            } catch (e: Exception) {
                "--"
            }
        }
    }

    override fun onBindViewHolder(holder: EvaluationRatingListItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.updateData(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EvaluationRatingListItemViewHolder {
        return EvaluationRatingListItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_evaluation_parameter_item, parent, false)
        )
    }

    companion object {
        private val DIFF_ITEM_CALLBACK: DiffUtil.ItemCallback<EvaluationRating> =
            object : DiffUtil.ItemCallback<EvaluationRating>() {
                override fun areContentsTheSame(
                    oldItem: EvaluationRating,
                    newItem: EvaluationRating
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: EvaluationRating,
                    newItem: EvaluationRating
                ): Boolean {
                    // Rows are matched by id; areContentsTheSame then uses equals to decide
                    // whether a matched row is rebound.
                    return oldItem.id == newItem.id
                }
            }
    }
}
