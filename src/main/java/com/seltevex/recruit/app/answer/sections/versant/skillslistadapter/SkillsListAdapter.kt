/*
 * Shows a list of evaluation ratings as rows, each with a name, a display-only seek bar scaled to
 * one shared maximum, and a value label. The adapter inflates the row layout for each holder and
 * binds the rating at each position. Binding first sets the bar and chooses which label shows the
 * value, then fills in the texts and blocks touches. When the value label follows the thumb, it is
 * placed in a runnable posted after layout.
 */
package com.seltevex.recruit.app.answer.sections.versant.skillslistadapter

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltevex.recruit.R
import com.seltevex.recruit.models.evaluation.pojo.EvaluationRating
import com.seltevex.recruit.utils.beginWithUpperCase
import kotlinx.android.synthetic.main.layout_single_skill_item_versant.view.*

class SkillsListAdapter(private var listOfSkills : List<EvaluationRating>,var gloabalMaxValue : Int) : RecyclerView.Adapter<SkillsListAdapter.SkillsListViewHolder>() {

    override fun onBindViewHolder(holder: SkillsListViewHolder, position: Int) {
        holder.bind(listOfSkills[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillsListViewHolder {
        // The row is not attached here because RecyclerView adds it to the parent itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_single_skill_item_versant, parent, false)
        return SkillsListViewHolder(v)
    }

    override fun getItemCount() = listOfSkills.size

    inner class SkillsListViewHolder(var view: View) : RecyclerView.ViewHolder(view)
    {
        /**
         * Holds the last rating bound to this holder, so a posted runnable from an earlier binding
         * of a recycled row can tell that it is out of date.
         */
        private var boundRating: EvaluationRating? = null
        private fun checkVisibilityForMaxValue(evaluationRating: EvaluationRating)
        {
            // Ratings are parsed as floats and truncated, so "7.8" becomes 7; a null rating shows
            // as 0.
            boundRating = evaluationRating
            val rating = evaluationRating.rating?.toFloat()?.toInt() ?: 0
            view.skill_seekbar.max = gloabalMaxValue
            // At or near the maximum the value is shown in the max label instead of next to the thumb
            if ((rating != null && rating == gloabalMaxValue) || (rating!! >= gloabalMaxValue * 90 / 100))
            {
                // The threshold uses integer division: with a maximum of 10 it is 10*90/100 = 9,
                // so ratings 9 and 10 take this branch and 8 does not.
                view.skill_value.visibility = View.GONE
                view.skill_value_max.text = rating.toString()
                view.skill_value_max.visibility = View.VISIBLE
                view.skill_seekbar.progress = rating!!
            }
            else
            {
                view.skill_value.visibility = View.VISIBLE
                view.skill_value_max.visibility = View.GONE

                // Thumb bounds are only known after layout, so place the value label afterwards
                view.skill_seekbar.post {
                    // Compared by identity, so a runnable from before a rebind changes nothing.
                    if (boundRating !== evaluationRating) return@post
                    view.skill_seekbar.progress = rating
                    val thumb: Drawable? = view.skill_seekbar?.thumb
                    val thumbPos = thumb?.bounds
                    // The thumb's bounds are relative to the bar, so the bar's left edge is added,
                    // plus a 10dp offset.
                    view.skill_value.x = view.skill_seekbar.left.toFloat() + (thumbPos!!.left + dipToPixels(10.0F))
                    view.skill_seekbar.invalidate()
                }
            }
        }

        /**
         * Scales by screen density, so 10dp becomes 20px at a density of 2.0.
         */
        private fun dipToPixels(dipValue: Float): Float {
            val metrics = view.context.resources.displayMetrics
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
        }

        fun bind(item : EvaluationRating) {
            checkVisibilityForMaxValue(item)
            view.skill_name.text = item.name?.beginWithUpperCase()
            // This compares against the parameter's own maximum, not the shared bar maximum. A
            // rating of 7 out of 10 reads "7/10", while 10 out of 10 reads just "10".
            if ((item.rating!!.toFloat().toInt() != item.parameter!!.maxValue))
                view.skill_value.text = "${item.rating?.toFloat()?.toInt()}/${item.parameter?.maxValue}"
            else
                view.skill_value.text = "${item.rating!!.toFloat().toInt()}"
            // Runs on every bind, so each reused row gets the touch blocker again.
            setScrollListener()
        }

        // The seek bar is display-only, so all touches are consumed
        private fun setScrollListener() {
            view.skill_seekbar.setOnTouchListener { v, event -> true }
        }
    }

}
