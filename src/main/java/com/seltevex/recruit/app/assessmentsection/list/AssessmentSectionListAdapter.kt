/*
 * Binds assessment sections into rows of a paged list in one of two modes, chosen by returnResult.
 * Picker mode shows the section title, a bracketed type label and a letter avatar. Normal mode
 * shows title, external id, end date and status, and also binds swipe state and selection. The
 * base adapter creates holders through createItemViewHolder and routes binding through bind into
 * ItemViewHolder.updateData. DIFF_CALLBACK lets the paged list match rows by id and rebind only
 * rows whose content changed.
 */
package com.seltevex.recruit.app.assessmentsection.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.seltevex.recruit.R
import com.seltevex.recruit.base.list.adapters.BaseListViewHolder
import com.seltevex.recruit.base.list.adapters.BasePagedListAdapter
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.restapi.sectiontypes.SectionTypeData
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.StatusUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class AssessmentSectionListAdapter(
    override val multiSelectEnabled: Boolean = true,
    override val returnResult: Boolean = false,
    listItemContract: BasePagedListAdapter.ListItemContract<
        AssessmentSection,
        AssessmentSectionListAdapter.Companion.SwipeOptions,
        AssessmentSectionListAdapter.Companion.MultiSelectActions
        >
) : BasePagedListAdapter<
    AssessmentSection,
    AssessmentSectionListAdapter.ItemViewHolder,
    AssessmentSectionListAdapter.Companion.SwipeOptions,
    AssessmentSectionListAdapter.Companion.MultiSelectActions
    >(listItemContract, DIFF_CALLBACK) {

    // One generator is shared by every holder, and randomColor is read on each bind, so a recycled
    // row's avatar colour can change between binds.
    private var generator: ColorGenerator = ColorGenerator.MATERIAL

    // Expects every holder given here to be an ItemViewHolder; any other holder type makes the
    // cast throw ClassCastException.
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: AssessmentSection?) {
        (viewHolder as ItemViewHolder).bind(item)
    }

    override fun createItemViewHolder(parent: ViewGroup): ItemViewHolder {
        // The row is inflated against the parent so it gets the parent's layout params, but it is
        // not attached because RecyclerView attaches rows itself.
        val v: View = LayoutInflater.from(parent.context)
            .inflate(getItemViewid(), parent, false)
        return ItemViewHolder(v)
    }

    // When picking a result, items use the generic search layout
    override fun getItemViewid(): Int {
        return if (returnResult) R.layout.layout_listitem_base_search else R.layout.layout_listitem_assessment_section
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        // Every position uses the same swipe layout id, so all rows swipe the same way.
        return R.id.swipe_assessment_section_list
    }

    // No multi-select actions are handled because MultiSelectActions has no values.
    override fun onActionItemClicked(mode: ActionMode?, menu: MenuItem?, selectedItems: List<AssessmentSection>) {
    }

    inner class ItemViewHolder(itemView: View) : BaseListViewHolder<AssessmentSection>(itemView) {

        private var data: AssessmentSection? = null
        /**
         * Both row layouts must contain this container, because the lookup is non-null and would
         * fail on inflation of a layout without it.
         */
        private var layoutDetails: ConstraintLayout =
            itemView.findViewById(com.seltevex.recruit.cognizant.R.id.container_details)
        /**
         * The remaining lookups are nullable and only used through safe calls, so a layout without
         * these views simply skips them.
         */
        private var tvTitle: TextView? = itemView.findViewById(com.seltevex.recruit.cognizant.R.id.tv_title)
        private var tvSubtitle: TextView? = itemView.findViewById(com.seltevex.recruit.cognizant.R.id.tv_subtitle)
        private var ivAvatar: AppCompatImageView? = itemView.findViewById(com.seltevex.recruit.cognizant.R.id.iv_avatar)
        private var civAvatar: CircleImageView? = itemView.findViewById(com.seltevex.recruit.cognizant.R.id.civ_avatar)

        override fun bind(t: AssessmentSection?) {
            updateData(t)
        }

        /**
         * A null item, such as a paged placeholder, stores null but leaves the views showing
         * whatever the recycled row last held.
         */
        override fun updateData(t: AssessmentSection?) {
            data = t
            t?.let {
                if (returnResult) {
                    setSearchItemDetails(it)
                    setSearchAvatar(it)
                    setOnClickListener(it, layoutDetails, adapterPosition)
                    setOnClickListener(it, layoutDetails, adapterPosition)
                } else {
                    // In normal mode the swipe manager is bound with the current adapter position
                    // so it can restore each row's open or closed state.
                    mItemManger.bindView(itemView, adapterPosition)
                    setDetails(it)
                    setOnClickListener(it, layoutDetails, adapterPosition)
                    setOnClickListener(it, layoutDetails, adapterPosition)
                    setSelected(it, layoutDetails)
                }
            }
        }

        /**
         * Example: externalId "A12" gives the details text " [A12]", and a null externalId gives a
         * single space; a null endDate clears the end-date text.
         */
        @SuppressLint("SetTextI18n")
        private fun setDetails(data: AssessmentSection) {
            (itemView.findViewById(R.id.tv_assessment_title) as TextView).text =
                data.section?.title
            (itemView.findViewById(R.id.tv_assessment_details) as TextView).text =
                " " + if (data.section?.externalId == null) "" else "[" + data.section?.externalId + "]"

            (itemView.findViewById(R.id.tv_assessment_end_date) as TextView).text =
                data.endDate?.let { DateTimeUtils.getDisplayStringFromIso8601(it, true) }
            (itemView.findViewById(R.id.tv_assessment_status) as TextView).text =
                StatusUtils.getAssessmentStatus(data.section?.id)
        }

        // Shows a round avatar with the first letter of the section title
        private fun setSearchAvatar(t: AssessmentSection) {
            // A title "logic" yields the letter "L"; a null title passes null as the drawable
            // text.
            val drawable = TextDrawable.builder()
                .buildRound(
                    t.section?.title?.take(1)?.uppercase(Locale.getDefault()),
                    generator.randomColor
                )
            ivAvatar?.setImageDrawable(drawable)
            ivAvatar?.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the circular avatar's space, so the text avatar
            // occupies the same slot.
            civAvatar?.visibility = View.INVISIBLE
        }

        private fun setSearchItemDetails(t: AssessmentSection) {
            tvTitle?.text = t.section?.title
            // A null section leaves the subtitle untouched. A null typeId hides it. Otherwise a
            // label "Coding" becomes "(Coding)", and missing type details or label show an empty
            // but visible subtitle.
            t.section?.let { section ->
                if (t.section?.typeId == null) {
                    tvSubtitle?.visibility = View.GONE
                } else {
                    tvSubtitle?.visibility = View.VISIBLE
                    tvSubtitle?.text = String.format(
                        "%s",
                        SectionTypeData.getSectionTypeDetails(section.typeId!!)?.attributes?.label?.let { label -> "($label)" } ?: ""
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Items match when their ids are equal, and a matched row is rebound only when
         * AssessmentSection's equals reports a difference.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<AssessmentSection> =
            object : DiffUtil.ItemCallback<AssessmentSection>() {
                override fun areItemsTheSame(oldItem: AssessmentSection, newItem: AssessmentSection): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: AssessmentSection, newItem: AssessmentSection): Boolean {
                    return oldItem == newItem
                }
            }

        /**
         * No swipe options are defined, so the swipe contract has no values to act on.
         */
        enum class SwipeOptions {

        }

        enum class MultiSelectActions {

        }
    }

}
