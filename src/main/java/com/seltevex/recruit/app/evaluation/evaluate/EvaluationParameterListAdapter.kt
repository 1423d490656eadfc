/*
 * Lists section parameters, each rated with a seek bar. Ratings given so far are kept in a map
 * keyed by parameter, and a running total and a weighted score are reported to the listener.
 * Binding sets the label and the seek-bar range from the parameter, then restores any stored
 * rating and attaches a seek listener. A user drag asks the listener to turn the raw value into a
 * Rating, stores it, shows it in tv_max and recomputes the totals. The map lives as long as the
 * adapter, so recycled rows show their earlier values again.
 */
package com.seltevex.recruit.app.evaluation.evaluate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.seltevex.recruit.R
import com.seltevex.recruit.models.actions.pojo.ActionEvaluate
import com.seltevex.recruit.models.questionskill.pojo.SectionParameter
import com.seltevex.recruit.utils.beginWithUpperCase
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import java.util.Locale

class EvaluationParameterListAdapter(
    val onEvaluationRatingChangeListener: EvaluationParameterViewHolder.OnEvaluationRatingChangeListener,
    private val listOfSectionParameter: List<SectionParameter>
) : ListAdapter<SectionParameter, EvaluationParameterListAdapter.EvaluationParameterViewHolder>(
    DIFF_ITEM_CALLBACK
) {

    /**
     * Ratings are keyed by SectionParameter, so lookups depend on its equals and hashCode. Each
     * row is restored from this map when it is rebound.
     */
    private val hashMap = HashMap<SectionParameter, ActionEvaluate.Rating>()

    /**
     * Example: parameters with maxValue 5 and 10 rated 4 and 7 give totalRating 11 and a weighted
     * sum of 5*4 + 10*7 = 90. Dividing by totalMaxParam 15 gives a score of 6.00. Unrated
     * parameters still count in totalMaxParam, which is summed over the constructor list rather
     * than the submitted list.
     */
    private fun calculateRatings() {
        var totalRating = 0
        var totalWeightedRating = 0
        for (entry in hashMap.entries) {
            totalWeightedRating += ((entry.key?.parameter?.maxValue ?: 0) * entry.value?.rating!!)
            totalRating += entry.value?.rating!!
        }

        var totalMaxParam = 0

        listOfSectionParameter.forEach {
            totalMaxParam += it?.parameter?.maxValue ?: 0
        }
        // Locale.US keeps "." as the decimal separator, so toFloat can parse the two-decimal
        // string back.
        val df = String.format(Locale.US, "%.2f", (totalWeightedRating.toFloat() / totalMaxParam))

        onEvaluationRatingChangeListener.onTotalAverageAndScore(
            totalRating,
            df.toFloat()
        )
    }

    /**
     * Rows with no stored rating are reset to 0, because a recycled view may still show the
     * progress of another parameter.
     */
    private fun checkValueInHashMap(
        viewHolder: EvaluationParameterViewHolder,
        sectionParameter: SectionParameter
    ) {
        if (hashMap.containsKey(sectionParameter))
            viewHolder?.itemView?.findViewById<IndicatorSeekBar>(R.id.indicator_seek_bar)?.setProgress(
                hashMap[sectionParameter]?.rating!!.toFloat()
            )
        else
            viewHolder?.itemView?.findViewById<IndicatorSeekBar>(R.id.indicator_seek_bar)
                ?.setProgress(
                0f
            )
        // The listener is attached on every bind, so the sectionParameter and viewHolder it
        // captures belong to the row currently shown.
        viewHolder?.itemView?.findViewById<IndicatorSeekBar>(R.id.indicator_seek_bar)
            ?.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {


                    // Only user drags are handled. Calls where fromUser is false are ignored.
                    if (seekParams?.fromUser!!) {

                        val rating = seekParams?.progress!!

                        val result = onEvaluationRatingChangeListener.onEvaluationRatingChanged(
                            sectionParameter, rating
                        )


                        // If the listener returns null, the map and tv_max stay unchanged, but the
                        // totals are still recomputed.
                        result?.let {

                            hashMap.put(sectionParameter, it)
                            viewHolder?.itemView?.findViewById<TextView>(R.id.tv_max)?.text = it.rating.toString()

                        }



                        calculateRatings()
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                }
            })
    }

    override fun onBindViewHolder(viewHolder: EvaluationParameterViewHolder, position: Int) {
        // updateView runs first so that the seek bar's min and max are set before the stored
        // progress is restored.
        viewHolder.updateView(getItem(position))

        //restore the saved rating and listen for changes
        checkValueInHashMap(viewHolder, getItem(position))
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EvaluationParameterViewHolder {

        return EvaluationParameterViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_section_parameter_rating,
                parent, false
            )
        )
    }

    companion object {
        /**
         * Rows match by id, and a matched row is redrawn only when SectionParameter equality
         * reports a change.
         */
        private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<SectionParameter>() {
            override fun areItemsTheSame(
                oldItem: SectionParameter,
                newItem: SectionParameter
            ): Boolean {
                return oldItem.id == newItem.id

            }

            override fun areContentsTheSame(
                oldItem: SectionParameter,
                newItem: SectionParameter
            ): Boolean {
                return oldItem == newItem

            }

        }
    }


    class EvaluationParameterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private lateinit var sectionParameter: SectionParameter

        /**
         * onEvaluationRatingChanged maps a raw seek value to a Rating, or to null.
         * onTotalAverageAndScore receives the sum of all stored ratings and the weighted score.
         */
        interface OnEvaluationRatingChangeListener {
            fun onEvaluationRatingChanged(
                sectionParameter: SectionParameter,
                rating: Int
            ): ActionEvaluate.Rating?

            fun onTotalAverageAndScore(totalRating: Int, average: Float)
        }

        fun updateView(sectionParam: SectionParameter) {
            sectionParameter = sectionParam

            itemView.findViewById<TextView>(R.id.tv_parameter_name).text =
                sectionParam?.parameter?.name?.beginWithUpperCase()

            // The range is set to 0 to maxValue. If maxValue is null, the bar keeps whatever range
            // it already had.
            sectionParam?.parameter?.maxValue?.let { maxValue ->
                itemView.findViewById<IndicatorSeekBar>(R.id.indicator_seek_bar).apply {
                    min = 0f
                    max = maxValue.toFloat()
                }
            }
        }
    }
}
