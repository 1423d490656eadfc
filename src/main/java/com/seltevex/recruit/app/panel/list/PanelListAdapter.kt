/*
 * Binds paged Panel items to RecyclerView rows in one of two layouts: a search-result row when
 * returnResult is true, or a swipeable panel row otherwise. Each row's view holder fills the texts
 * from the panel's user, draws a round initial-letter avatar, then asks Glide for the gravatar
 * image. It swaps visibility between the letter view and the circular image view depending on the
 * load outcome. Click and long-click listeners go on container_details with the adapter position
 * read at bind time. Swipe options and multi-select actions are typed through empty enums.
 */
package com.seltevex.recruit.app.panel.list

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.seltevex.recruit.R
import com.seltevex.recruit.base.list.adapters.BaseListViewHolder
import com.seltevex.recruit.base.list.adapters.BasePagedListAdapter
import com.seltevex.recruit.models.panel.pojo.Panel

import de.hdodenhof.circleimageview.CircleImageView

@Suppress("unused")
class PanelListAdapter(
    override val multiSelectEnabled: Boolean = true,
    override val returnResult: Boolean = false,
    listItemContract: BasePagedListAdapter.ListItemContract<Panel, PanelListAdapter.Companion.SwipeOptions, PanelListAdapter.Companion.MultiSelectActions>
) : BasePagedListAdapter<Panel, PanelListAdapter.PanelViewHolder, PanelListAdapter.Companion.SwipeOptions, PanelListAdapter.Companion.MultiSelectActions>(
    listItemContract, DIFF_CALLBACK
) {

    /**
     * The callback DiffUtil uses when the paged list changes: areItemsTheSame compares whole Panel
     * values with equals, while areContentsTheSame compares only id. DiffUtil asks about contents
     * only for pairs it already judged to be the same item.
     */
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Panel>() {
            override fun areItemsTheSame(oldItem: Panel, newItem: Panel): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Panel, newItem: Panel): Boolean {
                return oldItem.id == newItem.id
            }
        }

        /**
         * Neither enum declares constants, so no swipe option or multi-select action value exists
         * to pass through the list item contract.
         */
        enum class SwipeOptions
        enum class MultiSelectActions
    }

    /**
     * The same swipe view id is returned for every position, whichever layout getItemViewid chose.
     */
    override fun getSwipeLayoutResourceId(position: Int) = R.id.swipe_panel_list

    override fun onActionItemClicked(
        mode: ActionMode?,
        menu: MenuItem?,
        selectedItems: List<Panel>
    ) {
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the layout comes from
     * getItemViewid, so it follows returnResult.
     */
    override fun createItemViewHolder(parent: ViewGroup) = PanelViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(getItemViewid(), parent, false)
    )

    /**
     * The cast relies on createItemViewHolder, which builds only PanelViewHolder instances.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: Panel?) {
        (viewHolder as PanelViewHolder).bind(item)
    }

    /**
     * The search layout is expected to hold tv_title and tv_subtitle, the panel layout tv_name and
     * tv_email. The holder's view fields are nullable because findViewById returns null for ids
     * absent from the inflated layout.
     */
    override fun getItemViewid() = if (returnResult) R.layout.layout_listitem_base_search
    else R.layout.layout_listitem_panel

    inner class PanelViewHolder(itemView: View) : BaseListViewHolder<Panel>(itemView) {

        /**
         * Holds the last item passed to updateData, including null.
         */
        private var data: Panel? = null

        private var containerDetails: ConstraintLayout? =
            itemView.findViewById(R.id.container_details)

        private var tvName: TextView? = itemView.findViewById(R.id.tv_name)

        private var tvEmail: TextView? = itemView.findViewById(R.id.tv_email)

        private var civAvatar: CircleImageView? = itemView.findViewById(R.id.civ_avatar)

        private var ivAvatar: AppCompatImageView? = itemView.findViewById(R.id.iv_avatar)

        private var tvTitle: TextView? = itemView.findViewById(R.id.tv_title)

        private var tvSubtitle: TextView? = itemView.findViewById(R.id.tv_subtitle)

        /**
         * Supplies the background colour of the initial-letter avatar.
         */
        private var generator: ColorGenerator = ColorGenerator.MATERIAL

        override fun bind(t: Panel?) {
            updateData(t)
        }

        /**
         * A null item stores null in data but leaves every view showing whatever was bound before.
         */
        override fun updateData(t: Panel?) {
            data = t
            t?.let { panel ->
                if (returnResult) {
                    setSearchItemDetails(panel)
                    setSearchAvatar(panel)
                    // In the search branch, both listeners go on container_details; without that
                    // view, no listener is set. The position is captured now, so it can differ
                    // from the row's position by the time of a click.
                    containerDetails?.let {
                        setOnLongClickListener(panel, it, adapterPosition)
                        setOnClickListener(panel, it, adapterPosition)
                    }
                } else {
                    // Only the panel branch registers the row with mItemManger and marks selection
                    // state; the search branch skips both.
                    mItemManger.bindView(itemView, adapterPosition)

                    setDetails(panel)
                    setAvatar(panel)
                    setSwipeItemClickListener(panel)

                    containerDetails?.let {
                        setOnLongClickListener(panel, it, adapterPosition)
                        setOnClickListener(panel, it, adapterPosition)
                        setSelected(panel, it)
                    }

                }
            }
        }

        private fun setSwipeItemClickListener(panel: Panel?) {
        }

        /**
         * A missing user, name or email shows as empty text rather than the word null.
         */
        fun setDetails(panel: Panel) {

            tvName?.let { textView ->
                textView.text = panel.user?.name ?: ""
            }

            tvEmail?.let { textView ->
                textView.text = panel.user?.email ?: ""
            }
        }

        @SuppressLint("CheckResult")
        fun setAvatar(panel: Panel) {

            // The initial is the first character of the name, for example "Alice" gives "A"; a
            // null or empty name gives no letter.
            val firstInitial = if (!panel.user?.name.isNullOrEmpty()) {
                panel.user?.name!![0].toString()
            } else ""

            // A fresh random colour is drawn on every bind, so the same panel can get a different
            // colour when its row is rebound.
            val textDrawable =
                TextDrawable.builder().buildRound(firstInitial, generator.randomColor)
            ivAvatar?.setImageDrawable(textDrawable)

            // The letter avatar is shown first and stays visible until Glide delivers an image.
            ivAvatar?.visibility = View.VISIBLE
            civAvatar?.visibility = View.INVISIBLE

            // Clearing cancels any request still running for this recycled view, so an image meant
            // for an earlier panel cannot land on this row.
            civAvatar?.let { circleImageView ->
                Glide.with(circleImageView).clear(circleImageView)
                if (!panel.user?.gravatarLink.isNullOrEmpty()) {
                    // waitForLayout makes Glide wait for the view to be laid out before sizing the
                    // request.
                    Glide.with(circleImageView)
                        .load(panel.user?.gravatarLink)
                        .listener(object : RequestListener<Drawable> {
                            // Returning true tells Glide the failure is handled, so it skips its
                            // own error handling on the target and the letter avatar stays.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                circleImageView.visibility = View.INVISIBLE
                                ivAvatar?.visibility = View.VISIBLE
                                return true
                            }

                            // Returning false lets Glide still set the drawable into the circular
                            // view after the visibility swap.
                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                ivAvatar?.visibility = View.GONE
                                circleImageView.visibility = View.VISIBLE
                                return false
                            }
                        })
                        .into(circleImageView)
                        .waitForLayout()
                }
            }
        }

        private fun setSearchItemDetails(panel: Panel) {

            // Unlike setDetails, a null name becomes the literal text "null" through Kotlin's
            // nullable toString.
            tvTitle?.let { textView ->
                textView.text = panel.user?.name.toString()
            }

            // A null email sets null text, which a TextView shows as empty.
            tvSubtitle?.let { textView ->
                textView.text = panel.user?.email
            }

        }

        /**
         * Same steps as setAvatar, applied to the search layout's avatar views.
         */
        private fun setSearchAvatar(panel: Panel) {
            val firstInitial = if (!panel.user?.name.isNullOrEmpty()) {
                panel.user?.name!![0].toString()
            } else ""

            val textDrawable =
                TextDrawable.builder().buildRound(firstInitial, generator.randomColor)
            ivAvatar?.setImageDrawable(textDrawable)

            ivAvatar?.visibility = View.VISIBLE
            civAvatar?.visibility = View.INVISIBLE

            civAvatar?.let { circleImageView ->
                Glide.with(circleImageView).clear(circleImageView)
                if (!panel.user?.gravatarLink.isNullOrEmpty()) {
                    Glide.with(circleImageView)
                        .load(panel.user?.gravatarLink)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                circleImageView.visibility = View.INVISIBLE
                                ivAvatar?.visibility = View.VISIBLE
                                return true
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                ivAvatar?.visibility = View.GONE
                                circleImageView.visibility = View.VISIBLE
                                return false
                            }
                        })
                        .into(circleImageView)
                        .waitForLayout()
                }
            }
        }


    }

}
