/*
 * Binds a paged list of User rows in one of two layouts, chosen by returnResult: a search-style
 * row with a title and subtitle, or a swipeable user row with name, email and selection state.
 * createItemViewHolder inflates that layout, and bind passes each User to
 * UserViewHolder.updateData. The holder fills in whichever views the layout has, since any view
 * lookup may come back null. Both modes first show a round letter avatar and then try to load
 * gravatarLink with Glide into the circle view, swapping visibility on success or failure.
 * DIFF_CALLBACK lets the paged list match rows by id.
 */
package com.seltevex.recruit.app.user.list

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
import com.seltevex.recruit.models.user.pojo.User

import de.hdodenhof.circleimageview.CircleImageView

class UserListAdapter(
    override val multiSelectEnabled: Boolean = true,
    override val returnResult: Boolean = false,
    listItemContract: BasePagedListAdapter.ListItemContract<User, UserListAdapter.Companion.SwipeOptions, UserListAdapter.Companion.MultiSelectActions>
) :
    BasePagedListAdapter<User, UserListAdapter.UserViewHolder, UserListAdapter.Companion.SwipeOptions, UserListAdapter.Companion.MultiSelectActions>(listItemContract, DIFF_CALLBACK) {

    /**
     * The same flag decides which branch updateData takes, so the views each branch touches are
     * the ones this layout inflates.
     */
    override fun getItemViewid(): Int =
        if (returnResult) R.layout.layout_listitem_base_search
        else R.layout.layout_listitem_user

    /**
     * Every position uses the one swipe layout id, whatever the mode.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.swipe_user_list
    override fun createItemViewHolder(parent: ViewGroup): UserViewHolder {
        return UserViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(getItemViewid(), parent, false)
        )
    }

    /**
     * This cast is unchecked, so any holder that is not a UserViewHolder throws ClassCastException
     * here.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: User?) {
        (viewHolder as UserViewHolder).bind(item)
    }

    override fun onActionItemClicked(
        mode: ActionMode?, menu: MenuItem?,
        selectedItems: List<User>
    ) {
    }

    inner class UserViewHolder(itemView: View) : BaseListViewHolder<User>(itemView) {

        /**
         * Holds the User last passed to updateData, or null if that call received null.
         */
        private var data: User? = null

        /**
         * This row area receives the click, long-click and selection handlers; when the layout
         * lacks it, no handlers are attached.
         */
        private var containerDetails: ConstraintLayout? = null

        //For @layout/layout_listitem_user
        private var tvName: TextView? = null
        private var tvEmail: TextView? = null

        //For @layout/layout_listitem_base_search && @layout/layout_listitem_user
        //For BaseSearch Item
        private var civAvatar: CircleImageView? = null
        /**
         * This letter-avatar view is shown until the Glide image in civAvatar is ready, and again
         * if that load fails.
         */
        var ivAvatar: AppCompatImageView? = null
        /**
         * This palette supplies letter-avatar backgrounds; randomColor is drawn on each bind, so a
         * rebound row can change color.
         */
        private val generator = ColorGenerator.MATERIAL

        //For @layout/layout_listitem_base_search
        private var tvTitle: TextView? = null
        private var tvSubtitle: TextView? = null

        /**
         * findViewById returns null for ids the inflated layout lacks, which is why each field is
         * nullable and used with ?.
         */
        init {
            this.containerDetails = itemView.findViewById(com.seltevex.recruit.cognizant.R.id.container_details)
            this.tvName = itemView.findViewById(R.id.tv_name)
            this.tvEmail = itemView.findViewById(R.id.tv_email)
            this.civAvatar = itemView.findViewById(com.seltevex.recruit.cognizant.R.id.civ_avatar)
            this.ivAvatar = itemView.findViewById(com.seltevex.recruit.cognizant.R.id.iv_avatar)
            this.tvTitle = itemView.findViewById(com.seltevex.recruit.cognizant.R.id.tv_title)
            this.tvSubtitle = itemView.findViewById(com.seltevex.recruit.cognizant.R.id.tv_subtitle)
        }

        private fun setSwipeItemClickListener(t: User) {
        }

        fun setAvatar(t: User) {
            // The label is the first character of the name, e.g. "Maria" gives "M"; a null or
            // empty name gives an empty label, leaving just a colored circle.
            val icon: TextDrawable = TextDrawable.builder().buildRound(
                t.name?.let {
                    if (it.isEmpty()) "" else it.get(0).toString()
                } ?: run {
                    ""
                }, generator.randomColor
            )
            // The letter avatar is set first so the row shows something while the remote image
            // loads.
            ivAvatar?.setImageDrawable(icon)
            ivAvatar?.visibility = View.VISIBLE
            civAvatar?.visibility = View.INVISIBLE

            civAvatar?.apply {
                // Clearing cancels any load still pending from the User this recycled view showed
                // before, so its late result cannot land on this row.
                Glide.with(this).clear(this)
                t.gravatarLink?.let {
                    // Only a non-empty link starts a request; otherwise the letter avatar stays
                    // visible.
                    if (!(it.isEmpty()) && 0 < it.length) {
                        Glide.with(this)
                            .load(it)
                            .listener(object : RequestListener<Drawable> {
                                // On failure the letter avatar stays in front; returning true
                                // tells Glide the failure is handled, so it sets no error drawable
                                // on the target.
                                override fun onLoadFailed(
                                    e: GlideException?, model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    this@apply.visibility = View.INVISIBLE
                                    ivAvatar?.visibility = View.VISIBLE
                                    return true
                                }

                                override fun onResourceReady(
                                    resource: Drawable?, model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?, isFirstResource: Boolean
                                ): Boolean {
                                    // On success the image view takes over and the letter view is
                                    // removed from layout; returning false lets Glide put the
                                    // drawable into civAvatar.
                                    ivAvatar?.visibility = View.GONE
                                    this@apply.visibility = View.VISIBLE
                                    return false
                                }
                            })
                            .into(this)
                            .waitForLayout()
                    }
                }
            }
        }

        /**
         * In list mode, null fields are shown as empty strings.
         */
        private fun setDetails(t: User) {
            tvName?.text = t.name ?: ""
            tvEmail?.text = t.email ?: ""
        }

        /**
         * In search mode, the title maps a null name to an empty string, while the subtitle
         * receives email as is.
         */
        private fun setSearchItemDetails(t: User) {
            tvTitle?.apply {
                this.text = t.name ?: ""
            }

            tvSubtitle?.apply {
                this.text = t.email
            }
        }

        /**
         * Uses the same letter-then-Glide avatar flow as setAvatar, for the search layout.
         */
        private fun setSearchAvatar(t: User) {
            val icon: TextDrawable = TextDrawable.builder().buildRound(
                t.name?.let {
                    if (it.isEmpty()) "" else it.get(0).toString()
                } ?: run {
                    ""
                }, generator.randomColor
            )
            ivAvatar?.setImageDrawable(icon)
            ivAvatar?.visibility = View.VISIBLE
            civAvatar?.visibility = View.INVISIBLE
            civAvatar?.apply {
                Glide.with(this).clear(this)
                t.gravatarLink?.let {
                    if (!it.isNullOrEmpty() && 0 < it.length) {
                        Glide.with(this)
                            .load(it)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?, model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    this@apply.visibility = View.INVISIBLE
                                    ivAvatar?.visibility = View.VISIBLE
                                    return true
                                }

                                override fun onResourceReady(
                                    resource: Drawable?, model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?, isFirstResource: Boolean
                                ): Boolean {
                                    this@apply.visibility = View.VISIBLE
                                    ivAvatar?.visibility = View.GONE
                                    return false
                                }
                            })
                            .into(this)
                            .waitForLayout()
                    }
                }
            }
        }

        override fun bind(t: User?) {
            updateData(t)
        }

        /**
         * A null User changes nothing, so the recycled views keep whatever they last showed.
         */
        override fun updateData(t: User?) {
            data = t

            (data)?.let {
                // Search mode binds text, avatar and click handlers; list mode also binds swipe
                // state through mItemManger and applies the selection state.
                if (returnResult) {
                    setSearchItemDetails(it)
                    setSearchAvatar(it)
                    containerDetails?.let {
                        // Here t is the same reference as data, which the outer let has already
                        // found non-null; adapterPosition is read at bind time and passed along.
                        setOnLongClickListener(t!!, it, adapterPosition)
                        setOnClickListener(t!!, it, adapterPosition)
                    }
                } else {
                    // mItemManger.bindView is called only in list mode, before the row's content
                    // is filled in.
                    mItemManger.bindView(this.itemView, adapterPosition)

                    setDetails(it)
                    setAvatar(it)

                    setSwipeItemClickListener(it)

                    containerDetails?.let {
                        setOnLongClickListener(t!!, it, adapterPosition)
                        setOnClickListener(t!!, it, adapterPosition)
                        // Selection state is applied only in list mode; search rows get click
                        // handlers but no setSelected call.
                        setSelected(t!!, it)
                    }
                }
            }
        }

    }

    companion object {
        enum class SwipeOptions {

        }

        enum class MultiSelectActions {

        }

        /**
         * areItemsTheSame compares only id, and areContentsTheSame uses User equality.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<User>
                = object : DiffUtil.ItemCallback<User>() {
            // For example, two User objects with id 7 count as the same row even if their names
            // differ; areContentsTheSame then decides whether that row is rebound.
            override fun areItemsTheSame(oldItem: User, newItem: User)
                    = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
        }
    }
}
