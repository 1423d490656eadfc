/*
 * Binds Candidate items into rows of a paged list, in one of two modes chosen by returnResult: a
 * compact search row (title, subtitle, avatar) or a full candidate row with details, a
 * swipe-to-invite button and multi-select ticks. The base adapter creates holders through
 * createItemViewHolder and passes each item to bind, which forwards to ItemViewHolder.bind; that
 * runs updateData and then the invite permission check. Selection state lives in the base
 * adapter's positionMap and multiSelect flag, and the swipe state lives in its mItemManger. Each
 * holder reads these on every bind and reports taps back through the item contract.
 */
package com.seltevex.recruit.app.candidate.list

import android.graphics.drawable.Drawable
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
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
import com.daimajia.swipe.SwipeLayout
import com.seltevex.recruit.R
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.base.list.adapters.BaseListViewHolder
import com.seltevex.recruit.base.list.adapters.BasePagedListAdapter
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.beginWithUpperCase

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

/**
 * returnResult decides both the inflated layout and which branch updateData takes.
 * listItemContract receives swipe taps and multi-select actions typed by the two enums below.
 */
class CandidateListAdapter(
    override val multiSelectEnabled: Boolean = true,
    override val returnResult: Boolean = false,
    listItemContract: BasePagedListAdapter.ListItemContract<Candidate, CandidateListAdapter.Companion.SwipeOptions, CandidateListAdapter.Companion.MultiSelectActions>
) : BasePagedListAdapter<Candidate, CandidateListAdapter.ItemViewHolder, CandidateListAdapter.Companion.SwipeOptions, CandidateListAdapter.Companion.MultiSelectActions>(
    listItemContract,
    DIFF_CALLBACK
) {

    companion object {
        /**
         * DiffUtil first matches rows by id, then uses equals to decide whether a matched row must
         * be rebound. For example, two Candidates with id 7 but different emails are the same item
         * with changed contents, so that row is rebound in place rather than removed and inserted.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Candidate> =
            object : DiffUtil.ItemCallback<Candidate>() {
                override fun areItemsTheSame(oldItem: Candidate, newItem: Candidate): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: Candidate, newItem: Candidate): Boolean {
                    return oldItem == newItem
                }
            }

        /**
         * Carries a single value, which setSwipeItemClickListeners hands to onSwipeItemClicked.
         */
        enum class SwipeOptions {
            INVITE_CANDIDATE
        }

        /**
         * Carries a single value, which onActionItemClicked reports for the whole selection.
         */
        enum class MultiSelectActions {
            INVITE_CANDIDATE
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun createItemViewHolder(parent: ViewGroup): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(getItemViewid(), parent, false)
        return ItemViewHolder(view)
    }

    /**
     * The cast holds because createItemViewHolder only ever returns ItemViewHolder. A null item
     * reaches updateData, which then skips all binding.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: Candidate?) {
        (viewHolder as ItemViewHolder).bind(item)
    }

    override fun onActionItemClicked(
        mode: ActionMode?,
        menu: MenuItem?,
        selectedItems: List<Candidate>
    ) {
        // Whichever menu item was tapped, the selection is reported as INVITE_CANDIDATE.
        itemContract.onActionItemClicked(MultiSelectActions.INVITE_CANDIDATE, selectedItems)
    }

    override fun getItemViewid(): Int {
        // Search mode uses the shared search row layout; otherwise the candidate row that contains
        // the swipe layout is used.
        return if (returnResult) {
            R.layout.layout_listitem_base_search
        } else {
            R.layout.layout_listitem_candidates
        }
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        // Every position shares the same swipe layout id, which the swipe item manager uses to
        // find the SwipeLayout inside each row.
        return R.id.swipe_candidate_list
    }

    inner class ItemViewHolder internal constructor(itemView: View) :
        BaseListViewHolder<Candidate>(itemView) {
        /**
         * Holds the candidate last bound, so that setSelected can look it up in the adapter's
         * positionMap.
         */
        private var data: Candidate? = null
        // Views are looked up in both the search and the candidate layout, so any of them may be absent
        private var constraintLayoutDetails: ConstraintLayout? =
            itemView.findViewById(R.id.container_details)
        private var tvName: TextView? = itemView.findViewById(R.id.tv_name)
        private var tvEmail: TextView? = itemView.findViewById(R.id.tv_email)
        private var tvAddedOn: TextView? = itemView.findViewById(R.id.tv_addedon)
        private var civAvatar: CircleImageView? = itemView.findViewById(R.id.civ_avatar)
        var ivAvatar: AppCompatImageView? = itemView.findViewById(R.id.iv_avatar)
        private var containerMultiTick: RelativeLayout? =
            itemView.findViewById(R.id.container_tick)
        private var ivMultiTick: AppCompatImageView? = itemView.findViewById(R.id.iv_tick)
        /**
         * randomColor picks a new color on each call, so a candidate's initials can change color
         * when its row is rebound.
         */
        private var generator = ColorGenerator.MATERIAL
        private var tvTitle: TextView? = itemView.findViewById(R.id.tv_title)
        private var tvSubtitle: TextView? = itemView.findViewById(R.id.tv_subtitle)
        private lateinit var basePagedListAdapterViewHolderEventListener:
                BasePagedListAdapter.BaseListAdapterViewHolderEventListener<Candidate>

        init {
            // The base click handlers call this listener when a row is toggled in multi-select
            // mode, so the tick animates immediately without waiting for a rebind.
            basePagedListAdapterViewHolderEventListener =
                object : BasePagedListAdapter.BaseListAdapterViewHolderEventListener<Candidate> {
                    override fun onItemSelectedInMultiSelectMode(t: Candidate) {
                        showMultiSelectIcon()
                    }

                    override fun onItemRemovedInMultiSelectMode(t: Candidate) {
                        hideMultiSelectIcon()
                    }
                }
        }

        /**
         * Hides the tick by collapsing it to 0x0 inside a 150 ms ChangeBounds transition on its
         * container, so the shrink is animated.
         */
        private fun hideMultiSelectIcon() {
            containerMultiTick?.let {
                TransitionManager.beginDelayedTransition(
                    it, TransitionSet()
                        .addTransition(ChangeBounds())
                        .setDuration(150)
                )
                ivMultiTick?.layoutParams =
                    RelativeLayout.LayoutParams(
                        0, 0
                    )
            }
        }

        private fun runPermissionChecks() {
            // In search mode the invite button is left untouched.
            if (returnResult) return
            // Only users holding the invite permission see the swipe invite button.
            if (CandidateResource.Actions.INVITE.isPermissionAvailable()) {
                itemView.findViewById<AppCompatImageView>(R.id.invite_candidate).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.invite_candidate).visibility =
                    View.GONE
            }
        }

        /**
         * A TextView whose layout sets ellipsize to marquee scrolls only while it is selected.
         */
        private fun setAutoScrolling() {
            tvName?.isSelected = true
            tvEmail?.isSelected = true
            tvAddedOn?.isSelected = true
        }

        /**
         * Shows the initials drawable first, then tries the profile picture on top of it. For
         * example, firstName "anna" with a null lastName gives "A"; empty names with email "bob@x"
         * also fall back to "B".
         */
        private fun setAvatar(c: Candidate) {
            // Initials of first and last name, falling back to the first letter of the email
            val firstName = c.firstName
            val firstNameFirstChar =
                if (firstName != null && firstName.isNotEmpty()) firstName[0] else ""
            val lastName = c.lastName
            val lastNameFirstChar =
                if (lastName != null && lastName.isNotEmpty()) lastName[0] else ""
            var text = "$firstNameFirstChar$lastNameFirstChar"
            if (text.isEmpty()) text = c.email?.take(1) ?: ""
            val drawable: TextDrawable = TextDrawable.builder().buildRound(
                text.uppercase(Locale.getDefault()), generator.randomColor
            )
            ivAvatar?.let {
                it.setImageDrawable(drawable)
                it.visibility = View.VISIBLE
            }
            // The holder is recycled, so clearing cancels any request still running for the
            // previous candidate; otherwise its callbacks could show the wrong photo or flip
            // visibility.
            civAvatar?.let { Glide.with(it).clear(it) }
            civAvatar?.visibility = View.INVISIBLE
            civAvatar?.let { avatar ->
                c.profilePic?.let { profileURL ->
                    if (profileURL != "" && profileURL.isNotEmpty()) {
                        Glide.with(avatar)
                            .load(profileURL)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning true tells Glide the failure is handled, so it
                                    // puts no error drawable into the target; the initials view is
                                    // shown again instead.
                                    avatar.visibility = View.INVISIBLE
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
                                    avatar.visibility = View.VISIBLE
                                    // Returning false lets Glide place the loaded drawable into
                                    // the avatar, which has just been made visible.
                                    return false
                                }
                            }).into(avatar).waitForLayout()
                    }
                }
            }
        }

        /**
         * Fills the full candidate row.
         */
        private fun setDetails(c: Candidate) {
            // The two name parts are joined with a space, so when both are missing the result is "
            // ", which isNotBlank rejects, and the name line is hidden.
            val name = String.format(
                "%s %s", (c.firstName ?: "").beginWithUpperCase(), (
                    c.lastName ?: ""
                ).beginWithUpperCase()
            )
            if (name.isNotBlank()) {
                tvName?.visibility = View.VISIBLE
                tvName?.text = name
            } else {
                tvName?.visibility = View.GONE
            }
            tvEmail?.text = String.format("%s", c.email)
            // createdAt must be non-null here; the !! throws for a candidate without it.
            tvAddedOn?.text = String.format(
                "%s", DateTimeUtils
                    .getDisplayStringFromIso8601(c.createdAt!!, true)
            )
        }

        /**
         * Same initials and photo logic as setAvatar, used for the search row; the avatar is
         * hidden before its pending request is cleared.
         */
        private fun setSearchAvatar(c: Candidate) {
            val firstName = c.firstName
            val firstNameFirstChar =
                if (firstName != null && firstName.isNotEmpty()) firstName[0] else ""
            val lastName = c.lastName
            val lastNameFirstChar =
                if (lastName != null && lastName.isNotEmpty()) lastName[0] else ""
            var text = "$firstNameFirstChar$lastNameFirstChar"
            // With no name initials and no email, the round drawable has no letter.
            if (text.isEmpty()) text = c.email?.take(1) ?: ""
            val drawable: TextDrawable = TextDrawable.builder().buildRound(
                text.uppercase(Locale.getDefault()), generator.randomColor
            )
            ivAvatar?.let {
                it.setImageDrawable(drawable)
                it.visibility = View.VISIBLE
            }
            civAvatar?.visibility = View.INVISIBLE
            civAvatar?.let { Glide.with(it).clear(it) }
            civAvatar?.let { avatar ->
                c.profilePic?.let {
                    if (it != "" && it.isNotEmpty()) {
                        Glide.with(avatar)
                            .load(it)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    avatar.visibility = View.INVISIBLE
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
                                    avatar.visibility = View.VISIBLE
                                    return false
                                }
                            }).into(avatar).waitForLayout()
                    }
                }
            }
        }


        /**
         * Missing names become empty strings, so the title is at least the single separating
         * space.
         */
        private fun setSearchItemDetails(t: Candidate) {
            val firstName: String = t.firstName ?: ""
            val lastName: String = t.lastName ?: ""
            tvTitle?.let {
                it.text =
                    String.format("%s %s", firstName.beginWithUpperCase(), lastName.beginWithUpperCase())
            }
            // A title that trims to empty (both names missing) is hidden, so the subtitle stands
            // alone.
            if (tvTitle?.text?.trim() == "") {
                tvTitle?.visibility = View.GONE
            } else {
                tvTitle?.visibility = View.VISIBLE
            }
            tvSubtitle?.let {
                it.text = t.email
            }
        }

        private fun setSelected() {
            // positionMap holds the currently selected candidates. Checking it on every bind
            // restores the right tick state on recycled rows, since the holder may have shown
            // another candidate before.
            if (this@CandidateListAdapter.positionMap.containsKey(data)) {
                showMultiSelectIcon()
            } else {
                hideMultiSelectIcon()
            }
        }

        private fun showMultiSelectIcon() {
            // The tick is animated only in a layout that has the round photo view; the search
            // layout declares both avatar ids, so holders from either layout can pass.
            if (civAvatar != null) {
                containerMultiTick?.let {
                    TransitionManager.beginDelayedTransition(
                        it, TransitionSet()
                            .addTransition(ChangeBounds())
                            .setDuration(150)
                    )
                    // Grows the tick back to the default_list_item_tick size, both width and
                    // height, with the same 150 ms animation used for hiding.
                    ivMultiTick?.layoutParams =
                        RelativeLayout.LayoutParams(
                            itemView.context.resources.getDimensionPixelSize(R.dimen.default_list_item_tick),
                            itemView.context.resources.getDimensionPixelSize(R.dimen.default_list_item_tick)
                        )
                }
            }
        }

        override fun bind(t: Candidate?) {
            // The data is bound first; the invite button's visibility is then set according to
            // permission.
            updateData(t)
            runPermissionChecks()
        }

        /**
         * Binding runs only for a non-null candidate. adapterPosition is read at bind time and
         * handed to the base adapter's click handlers.
         */
        override fun updateData(t: Candidate?) {
            this.data = t
            setAutoScrolling()
            this.data?.let {
                // Search rows get click handling only: they have no swipe state and no tick
                // restore.
                if (returnResult) {
                    setSearchItemDetails(it)
                    setSearchAvatar(it)
                    constraintLayoutDetails?.let { details ->
                        this@CandidateListAdapter.setOnLongClickListener(
                            it, details,
                            adapterPosition, basePagedListAdapterViewHolderEventListener
                        )
                        this@CandidateListAdapter.setOnClickListener(
                            it, details,
                            adapterPosition, basePagedListAdapterViewHolderEventListener
                        )
                    }
                } else {
                    // Registers this row's swipe state with the adapter's swipe manager for this
                    // position, so open or closed state follows the item across recycling.
                    this@CandidateListAdapter.mItemManger.bindView(itemView, adapterPosition)
                    // Swiping is turned off while multi-select is active, so a swipe cannot
                    // compete with selection gestures.
                    itemView.findViewById<SwipeLayout>(R.id.swipe_candidate_list).isSwipeEnabled =
                        !this@CandidateListAdapter.multiSelect && !returnResult
                    setDetails(it)
                    constraintLayoutDetails?.let { details ->
                        this@CandidateListAdapter.setOnLongClickListener(
                            it, details,
                            adapterPosition, basePagedListAdapterViewHolderEventListener
                        )
                        this@CandidateListAdapter.setOnClickListener(
                            it, details,
                            adapterPosition, basePagedListAdapterViewHolderEventListener
                        )
                        // The base adapter's selection handling runs before the holder syncs its
                        // own tick icon.
                        this@CandidateListAdapter.setSelected(it, details)
                        setSelected()
                    }
                    setSwipeItemClickListeners(it)
                    setAvatar(it)
                }
            }
        }

        /**
         * The listener is replaced on every bind, capturing the current candidate, so a recycled
         * row never reports the candidate it showed before.
         */
        private fun setSwipeItemClickListeners(c: Candidate) {
            itemView.findViewById<AppCompatImageView>(R.id.invite_candidate)
                .setOnClickListener {
                    this@CandidateListAdapter.itemContract.onSwipeItemClicked(
                        SwipeOptions.INVITE_CANDIDATE, c
                    )
                }
        }

    }
}
