/*
 * Binds paged Assessment items into RecyclerView rows in one of two modes chosen by returnResult:
 * a compact search row with a letter avatar, or a swipeable row with duplicate and remind actions.
 * The adapter picks the layout, creates ItemViewHolder and hands each bind to it. The holder fills
 * the row through updateData and then shows or hides the swipe action icons according to
 * permissions. Swipe icon taps and the multi-select action are forwarded to the listItemContract
 * given to the constructor, while DIFF_CALLBACK decides which rows were moved, changed or
 * replaced.
 */
package com.seltevex.recruit.app.assessment.list.assessmentlistfragment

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
import com.daimajia.swipe.SwipeLayout
import com.seltevex.recruit.R
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.AssessmentResource
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.app.permission.resource.PanelResource
import com.seltevex.recruit.base.list.adapters.BaseListViewHolder
import com.seltevex.recruit.base.list.adapters.BasePagedListAdapter
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.StatusUtils

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

class AssessmentListAdapter(
    override val multiSelectEnabled: Boolean= true,
    override val returnResult: Boolean = false,
    listItemContract: BasePagedListAdapter.ListItemContract<Assessment, SwipeOptions, MultiSelectActions>
) :
    BasePagedListAdapter<Assessment, AssessmentListAdapter.ItemViewHolder, AssessmentListAdapter.Companion.SwipeOptions, AssessmentListAdapter.Companion.MultiSelectActions>(listItemContract, DIFF_CALLBACK) {

    /**
     * Colors for search avatars; randomColor is drawn on every bind, so a recycled or rebound row
     * can change avatar color.
     */
    private var generator: ColorGenerator = ColorGenerator.MATERIAL

    companion object {

        enum class SwipeOptions {
            DUPLICATE_ASSESSMENT, REMIND_CANDIDATE, REMIND_PANEL
        }

        enum class MultiSelectActions {
            REMIND_CANDIDATE
        }

        /**
         * Rows count as the same item when ids match, so an edited assessment with an unchanged id
         * is updated in place; a redraw happens only when equals reports a difference.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Assessment> =
            object : DiffUtil.ItemCallback<Assessment>() {
                override fun areContentsTheSame(
                    oldAssessment: Assessment,
                    newAssessment: Assessment
                ): Boolean {
                    return oldAssessment == newAssessment
                }

                override fun areItemsTheSame(
                    oldAssessment: Assessment,
                    newAssessment: Assessment
                ): Boolean {
                    return oldAssessment.id == newAssessment.id
                }
            }
    }

    /**
     * Every position uses the one swipe layout id, which has to exist in
     * layout_listitem_assessments for swiping to work.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_assessment_list
    }

    /**
     * Whichever menu item was tapped, the selected list is always reported as REMIND_CANDIDATE,
     * the only MultiSelectActions value.
     */
    override fun onActionItemClicked(actionMode: ActionMode?, item: MenuItem?, list: List<Assessment>) {
        itemContract.onActionItemClicked(MultiSelectActions.REMIND_CANDIDATE,list)
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: Assessment?) {
        (viewHolder as ItemViewHolder).bind(item)
    }

    override fun createItemViewHolder(viewGroup: ViewGroup): ItemViewHolder {
        // The view is not attached here (attachToRoot false) because RecyclerView attaches item
        // views itself.
        val itemView : View = LayoutInflater.from (viewGroup.context).inflate(getItemViewid(), viewGroup, false)
        return ItemViewHolder( itemView)
    }


    /**
     * The holder looks up views from both layouts. Search-only and list-only views are reached
     * with safe calls or only on their own branch, so a lookup can miss in the other layout
     * without harm.
     */
    override fun getItemViewid(): Int {
        return if (returnResult) { return R.layout.layout_listitem_base_search } else {
            R.layout.layout_listitem_assessments
        }
    }

    inner class ItemViewHolder (itemView: View) : BaseListViewHolder<Assessment>(itemView) {
        private var data: Assessment? = null
        /**
         * Non-null and used in both modes for click, long-click and selection handling, so
         * container_details is expected in both layouts.
         */
        private var layoutDetails: ConstraintLayout

        // ui elements
        private var tvTitle: TextView? = null
        private var tvSubtitle: TextView? = null
        private var ivAvatar: AppCompatImageView? = null
        private var civAvatar: CircleImageView? = null

        init{

            layoutDetails = itemView.findViewById(R.id.container_details)

            // initialize UI elements
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvSubtitle = itemView.findViewById(R.id.tv_subtitle)
            ivAvatar = itemView.findViewById(R.id.iv_avatar)
            civAvatar = itemView.findViewById(R.id.civ_avatar)
        }

        /**
         * Skipped in search mode, whose layout has no swipe icons. Otherwise each icon's
         * visibility is reset on every bind, so a recycled row never keeps the visibility of its
         * previous item.
         */
        private fun checkForPermission() {

            if (returnResult) {
                return
            }

            if (AssessmentResource.Actions.DUPLICATE.isPermissionAvailable()) {
                itemView.findViewById<AppCompatImageView>(R.id.duplicate_assessment).visibility = View.VISIBLE
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.duplicate_assessment).visibility = View.GONE
            }
            if (PanelResource.Actions.REMIND.isPermissionAvailable()) {
                itemView.findViewById<AppCompatImageView>(R.id.remind_panel).visibility = View.VISIBLE
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.remind_panel).visibility = View.GONE
            }
            if (CandidateResource.Actions.REMIND.isPermissionAvailable()) {
                itemView.findViewById<AppCompatImageView>(R.id.remind_candidates).visibility = View.VISIBLE
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.remind_candidates).visibility = View.GONE
            }
        }

        /**
         * TextView marquee scrolling only runs while the view is selected. Each view exists in
         * only one of the two layouts, hence the safe calls.
         */
        private fun setAutoScrolling() {
            itemView.findViewById<TextView>(R.id.assessment_name)?.isSelected = true
            itemView.findViewById<TextView>(R.id.assessment_id)?.isSelected = true
            itemView.findViewById<TextView>(R.id.assessment_end_date)?.isSelected = true
            tvTitle?.isSelected = true
            tvSubtitle?.isSelected = true
        }

        @SuppressLint("SetTextI18n")
        private fun setDetails(assessment: Assessment) {
            itemView.findViewById<TextView>(R.id.assessment_name).text = assessment.title ?: ""
            if (assessment.externalId.isNullOrBlank()) {
                itemView.findViewById<TextView>(R.id.assessment_id).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.assessment_id).visibility = View.VISIBLE
                // A non-blank externalId is wrapped in brackets, e.g. "A12" shows as "[A12]";
                // blank or null hides the view.
                itemView.findViewById<TextView>(R.id.assessment_id).text = "[${assessment.externalId}]"
            }

            // The end date is shown only when publicLinkUrl is set. It falls back to not_available
            // when endDate is null or the formatter returns null, and without a link it is always
            // not_available.
            assessment.publicLinkUrl?.apply {
                itemView.findViewById<TextView>(R.id.assessment_end_date).text = assessment.endDate?.let {
                    DateTimeUtils.getDisplayStringFromIso8601(it, true)
                        ?: itemView.context.getString(R.string.not_available)
                } ?: itemView.context.getString(R.string.not_available)
            } ?:itemView.findViewById<TextView>(R.id.assessment_end_date).apply {
                text = itemView.context.getString(R.string.not_available)
            }

            itemView.findViewById<TextView>(R.id.assessment_status).text = StatusUtils.getAssessmentStatus(assessment.statusId)

        }

        private fun setSearchAvatar(t: Assessment) {
            // The first letter of the title is uppercased with the default locale, e.g. "design"
            // gives "D"; a null title passes null text to the drawable.
            val text: String? = t.title?.take(1)?.uppercase(Locale.getDefault())
            val drawable = TextDrawable.builder().buildRound(text, generator.randomColor)
            ivAvatar?.setImageDrawable(drawable)
            ivAvatar?.visibility = View.VISIBLE
            // INVISIBLE rather than GONE, so the circle avatar keeps its space in the row.
            civAvatar?.visibility = View.INVISIBLE

        }

        private fun setSearchItemDetails(t: Assessment) {
            this.tvTitle?.text = t.title
            // Uses isNullOrEmpty, unlike setDetails' isNullOrBlank, so a whitespace-only
            // externalId still shows a subtitle here.
            if (t.externalId.isNullOrEmpty()) {
                this.tvSubtitle?.visibility = View.GONE
            } else {
                this.tvSubtitle?.visibility = View.VISIBLE
                this.tvSubtitle?.text = t.externalId
            }
        }

        /**
         * Listeners are reassigned on every bind so each lambda captures the item now shown in
         * this recycled row.
         */
        private fun setSwipeItemClickListeners(c: Assessment){
            itemView.findViewById<AppCompatImageView>(R.id.duplicate_assessment).setOnClickListener {
                itemContract.onSwipeItemClicked(SwipeOptions.DUPLICATE_ASSESSMENT,c)
            }
            itemView.findViewById<AppCompatImageView>(R.id.remind_candidates).setOnClickListener {
                itemContract.onSwipeItemClicked(SwipeOptions.REMIND_CANDIDATE,c)
            }
            itemView.findViewById<AppCompatImageView>(R.id.remind_panel).setOnClickListener {
                itemContract.onSwipeItemClicked(SwipeOptions.REMIND_PANEL,c)
            }
        }

        /**
         * The order matters: updateData fills the row first, then checkForPermission overrides the
         * visibility of the swipe icons.
         */
        override fun bind(t: Assessment?) {
            updateData(t)
            checkForPermission()
        }

        override fun updateData(t: Assessment?) {

            data = t
            // set scrolling
            setAutoScrolling()

            // A null item, such as a paged-list placeholder, only clears data and leaves the rest
            // of the row as it was.
            data?.apply {
                if (returnResult){
                    setSearchItemDetails(this)
                    setSearchAvatar(this)
                    setOnLongClickListener(this,layoutDetails,adapterPosition)
                    this@AssessmentListAdapter.setOnClickListener(this,layoutDetails,adapterPosition)
                }
                else{
                    // The swipe item manager tracks open and closed state by position, so a
                    // recycled row is restored to the state of its new position.
                    mItemManger.bindView(itemView,adapterPosition)
                    // Swiping is disabled while multi-select is active; returnResult is always
                    // false in this branch, so only multiSelect changes the result.
                    itemView.findViewById<SwipeLayout>(R.id.swipe_assessment_list).setSwipeEnabled(!multiSelect && !returnResult)
                    setDetails(this)
                    setOnLongClickListener(this,layoutDetails,adapterPosition)
                    setOnClickListener(this,layoutDetails,adapterPosition)
                    setSelected(this,layoutDetails)
                    setSwipeItemClickListeners(this)
                }
            }
        }

    }


}
