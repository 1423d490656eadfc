/*
 * Binds paged AssessmentCandidate items into RecyclerView rows, using either a compact search
 * layout when returnResult is set or a full candidate layout with swipe actions, multi-select
 * ticks, permission-gated icons and an avatar. The adapter inflates the layout chosen by
 * getItemViewid. Each bind goes through AssessmentCandidateViewHolder.bind, which calls updateData
 * to fill the views, then runPermissionChecks, then the swipe item manager. For the ASSESSMENT
 * classification each row starts an asynchronous lookup of its current section through the section
 * repository, showing a shimmer until the result arrives on the main thread. Swipe icon taps and
 * multi-select actions go to the list item contract, and DIFF_CALLBACK lets the paged list match
 * items by id.
 */
package com.seltevex.recruit.app.assessmentcandidate.listfragment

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
import androidx.core.content.ContextCompat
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
import com.facebook.shimmer.ShimmerFrameLayout
import com.seltevex.recruit.R
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.app.permission.resource.LiveResource
import com.seltevex.recruit.base.list.adapters.BaseListViewHolder
import com.seltevex.recruit.base.list.adapters.BasePagedListAdapter
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI
import com.seltevex.recruit.utils.StatusUtils
import com.seltevex.recruit.utils.beginWithUpperCase
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * classification decides whether rows look up the current section or show the assessment title at
 * once. returnResult switches every row to the search layout. The repository is used only by the
 * view holders for section lookups.
 */
class ACListAdapter(
    private val classification: AssessmentCandidateListViewModel.Companion.Classification,
    override val multiSelectEnabled: Boolean = true,
    override val returnResult: Boolean = false,
    listItemContract: BasePagedListAdapter.ListItemContract<AssessmentCandidate, ACListAdapter.Companion.SwipeOptions, ACListAdapter.Companion.MultiSelectActions>,
    val assessmentSectionCandidateRepositoryI: AssessmentSectionCandidateRepositoryI
) : BasePagedListAdapter<AssessmentCandidate, ACListAdapter.AssessmentCandidateViewHolder, ACListAdapter.Companion.SwipeOptions, ACListAdapter.Companion.MultiSelectActions>(listItemContract, DIFF_CALLBACK) {

    /**
     * Every holder gets the adapter's classification and a row inflated from getItemViewid, so all
     * rows in one adapter share one layout. attachToRoot is false because RecyclerView adds the
     * view to the parent itself.
     */
    override fun createItemViewHolder(parent: ViewGroup): AssessmentCandidateViewHolder =
            AssessmentCandidateViewHolder(
                    classification,
                    LayoutInflater.from(parent.context).inflate(getItemViewid(), parent, false)
            )


    /**
     * Relies on the holder being an AssessmentCandidateViewHolder; any other holder type passed in
     * here would throw ClassCastException.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: AssessmentCandidate?) =
            (viewHolder as AssessmentCandidateViewHolder).bind(item)

    /**
     * The menu item is not inspected. Every action-mode click is forwarded as
     * MultiSelectActions.OPTIONS, the only value that enum has, together with the current
     * selection.
     */
    override fun onActionItemClicked(mode: ActionMode?, menu: MenuItem?, selectedItems: List<AssessmentCandidate>) {
        itemContract.onActionItemClicked(
                MultiSelectActions.OPTIONS, selectedItems
        )
    }

    /**
     * With returnResult true, rows use the search item layout, which the holder fills through
     * setSearchItemDetails and setSearchAvatar. Otherwise it uses the assessment candidate layout
     * with swipe actions.
     */
    override fun getItemViewid() = if (returnResult)
        R.layout.layout_listitem_base_search
    else
        R.layout.layout_listitem_assessment_candidate

    /**
     * The position is ignored, so every row uses the same swipe layout id. bind hands a row to the
     * swipe manager only when that id is found in its view.
     */
    override fun getSwipeLayoutResourceId(position: Int) = R.id.swipe_ac_list


    /**
     * Holds one row's views and rebinds them as RecyclerView reuses the holder. View lookups are
     * nullable and accessed with safe calls, so one holder class can serve both row layouts. The
     * tick size, avatar visibility and any pending section request must be reset on every bind.
     */
    inner class AssessmentCandidateViewHolder(
        private val classification: AssessmentCandidateListViewModel.Companion.Classification,
        view: View
    ) :
            BaseListViewHolder<AssessmentCandidate>(view) {

        /**
         * Item currently bound; setSelected uses it as the key into positionMap.
         */
        private var data: AssessmentCandidate? = null
        private var tvCandidateName: TextView? = itemView.findViewById(R.id.tv_candidate_name)
        private var tvCandidateEmail: TextView? = itemView.findViewById(R.id.tv_candidate_email)
        private var tvAssessmentName: TextView? = itemView.findViewById(R.id.tv_assessment_name)
        private var tvAssessmentLabel: TextView? = itemView.findViewById(R.id.tv_assessment_label)
        private var containerMultiTick: RelativeLayout? = itemView.findViewById(R.id.container_tick)
        private var ivMultiTick: AppCompatImageView? = itemView.findViewById(R.id.iv_tick)
        private var shimmerAssessmentName: ShimmerFrameLayout? =
                itemView.findViewById(R.id.shimmer_assessment_name)
        /**
         * randomColor is drawn each time an avatar is built, so an item's initials circle may
         * change colour when its row is rebound.
         */
        private val generator = ColorGenerator.MATERIAL // Generate random color
        private var constraintLayoutDetails: ConstraintLayout? =
                itemView.findViewById(R.id.container_details)
        internal var civAvatar: CircleImageView? = itemView.findViewById(R.id.civ_avatar)
        internal var ivAvatar: AppCompatImageView? = itemView.findViewById(R.id.iv_avatar)
        private var tvStatus: TextView? = itemView.findViewById(R.id.tv_status)
        private var tvTitle: TextView? = itemView.findViewById(R.id.tv_title)
        private var tvSubtitle: TextView? = itemView.findViewById(R.id.tv_subtitle)
        /**
         * Pending current-section request for this holder. It is disposed before a new one starts,
         * so a slow reply for a previous item cannot write into a recycled row.
         */
        private var sectionDisposable: Disposable? = null
        /**
         * Handed to the base click handlers in updateData. Its callbacks animate the tick icon
         * open or closed when this item is selected, or removed, during multi-select.
         */
        private val basePagedListAdapterViewHolderEventListener = object :
                BaseListAdapterViewHolderEventListener<AssessmentCandidate> {
            override fun onItemRemovedInMultiSelectMode(t: AssessmentCandidate) {
                hideMultiSelectIcon()
            }

            override fun onItemSelectedInMultiSelectMode(t: AssessmentCandidate) {
                showMultiSelectIcon()
            }
        }

        /**
         * Loads the item's section candidates on the IO scheduler and applies the result on the
         * main thread, because it touches views. On success the chosen section title replaces the
         * shimmer. An unsuccessful response and a stream error both clear the text, set the error
         * hint and stop the shimmer.
         */
        private fun getCurrentAssessmentSection(assessmentCandidateId: Int) {
            sectionDisposable = assessmentSectionCandidateRepositoryI.getAssessmentSectionCandidates(
                assessmentCandidateId,
                true
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (response.success) {

                            // Title choice order: an in-progress section first, else the first
                            // invited section, else the last section in the list. Example: with
                            // three sections of which only the second and third are invited, the
                            // second one's title is shown. If none is in progress or invited, the
                            // third one's title is shown.
                            val inProgressAssessmentSectionCandidates =
                                response.response.filter { it.statusId == StatusUtils.ASSESSMENT_SECTION_CANDIDATE_INPROGRESS }

                            val latestAssessmentCandidates =
                                response.response.filter { it.statusId == StatusUtils.ASSESSMENT_SECTION_CANDIDATE_INVITED }

                            val inProgressSectionTitle = if (inProgressAssessmentSectionCandidates.isNotEmpty()) {

                                // There is a section that is currently in progress
                                String.format(
                                    "%s",
                                    inProgressAssessmentSectionCandidates.first().assessmentSection?.section?.title
                                        ?: "Not Available"
                                )
                            } else if (latestAssessmentCandidates.isNotEmpty()) {
                                /*
                                * No section is in progress.
                                * Use the first section from latest status list
                                * */
                                String.format(
                                    "%s",
                                    latestAssessmentCandidates.first().assessmentSection?.section?.title
                                        ?: "Not Available"
                                )
                            } else {
                                /*
                                * No section is in progress and none has the latest status
                                * Use the last section from sections list
                                * */
                                String.format(
                                    "%s",
                                    response.response.last().assessmentSection?.section?.title
                                        ?: "Not Available"
                                )
                            }

                            // The title replaces the shimmer placeholder that setDetails showed
                            // before starting this request.
                            tvAssessmentName?.text = inProgressSectionTitle
                            tvAssessmentName?.visibility = View.VISIBLE
                            shimmerAssessmentName?.visibility = View.INVISIBLE
                        } else {
                            tvAssessmentName?.text = null
                            tvAssessmentName?.hint =
                                itemView.context.getString(R.string.error_fetch_current_section)
                            shimmerAssessmentName?.visibility = View.INVISIBLE
                        }
                    }, {
                        // A stream error gets the same treatment as an unsuccessful response.
                        tvAssessmentName?.text = null
                        tvAssessmentName?.hint =
                            itemView.context.getString(R.string.error_fetch_current_section)
                        shimmerAssessmentName?.visibility = View.INVISIBLE
                    })
        }


        /**
         * Collapses the tick to zero size, with a delayed ChangeBounds transition on the tick
         * container animating the shrink over 150 ms. The transition is begun before the layout
         * params change so the framework can capture the starting bounds.
         */
        private fun hideMultiSelectIcon() {
            containerMultiTick?.apply {
                val params = RelativeLayout.LayoutParams(0, 0)
                TransitionManager.beginDelayedTransition(
                    this,
                    TransitionSet().addTransition(ChangeBounds()).setDuration(150)
                )
                ivMultiTick?.layoutParams = params
            }
        }

        /**
         * Shows or hides the swipe action icons according to the user's permissions. It returns at
         * once for search rows, so the non-null lookups of those icons below run only on the
         * candidate layout.
         */
        private fun runPermissionChecks() {

            if (returnResult) {
                return
            }

            /*
            * Interact Feature
            * */
            if (CandidateResource.Actions.INVITE.isPermissionAvailable()) {
                // The invite icon follows the CandidateResource INVITE permission.
                itemView.findViewById<AppCompatImageView>(R.id.invite_candidate).visibility =
                        View.VISIBLE
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.invite_candidate).visibility =
                        View.GONE
            }

            /*
            * Live Feature
            * */
            if (LiveResource.Actions.SCHEDULE.isPermissionAvailable()) {
                // The schedule-live icon follows the LiveResource SCHEDULE permission.
                itemView.findViewById<AppCompatImageView>(R.id.schedule_live).visibility =
                        View.VISIBLE
            } else {
                // Live Feature is disabled
                itemView.findViewById<AppCompatImageView>(R.id.schedule_live).visibility =
                        View.GONE
            }

            /*
            * Assessment Feature
            * */
            if (CandidateResource.Actions.INVITE.isPermissionAvailable()) {
                itemView.findViewById<AppCompatImageView>(R.id.more_options).visibility =
                        View.VISIBLE
            } else {
                // Assessment feature is disabled
                itemView.findViewById<AppCompatImageView>(R.id.more_options).visibility =
                        View.VISIBLE
            }

        }

        /**
         * Selecting these text views lets any of them set to marquee ellipsizing scroll long
         * names, emails and section titles.
         */
        private fun setAutoScrolling() {
            tvCandidateName?.isSelected = true
            tvCandidateEmail?.isSelected = true
            tvAssessmentName?.isSelected = true
        }

        /**
         * Builds an initials placeholder first and only then tries the profile picture, so the row
         * has an avatar while the picture loads or after it fails. Initials are the first letters
         * of the first and last name, e.g. alex and kim give AK. With both names missing or empty,
         * the email's first character is used; with no email either, an empty string is drawn.
         */
        private fun setAvatar(ac: AssessmentCandidate) {

            val showLabelsString = "${ac.candidate?.firstName?.let { if (it.isNotEmpty()) it[0] else "" } ?: ""}${ac.candidate?.lastName?.let { if (it.isNotEmpty()) it[0] else "" } ?: ""}".let {
                if (it.isEmpty()) {
                    ac.candidate?.email?.take(1) ?: ""
                } else it
            }

            val drawable = TextDrawable.builder().buildRound(
                showLabelsString.uppercase(Locale.getDefault()),
                generator.randomColor
            )
            ivAvatar?.setImageDrawable(drawable)
            ivAvatar?.visibility = View.VISIBLE
            civAvatar?.visibility = View.INVISIBLE

            // Clearing any earlier Glide request on this reused view stops a previous item's
            // picture from landing here. With no profile picture, the initials stay visible.
            civAvatar?.let { view ->
                Glide.with(view).clear(view)
                if (!ac.candidate?.profilePic.isNullOrEmpty()) {
                    view.apply {
                        // waitForLayout on the returned target makes Glide wait for the view to be
                        // laid out before reading its size.
                        Glide.with(this).load(ac.candidate?.profilePic)
                                .listener(object : RequestListener<Drawable> {
                                    // Returning true marks the failure as handled, so Glide sets
                                    // no error drawable; the initials view is shown again instead.
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        view.visibility = View.INVISIBLE
                                        ivAvatar?.visibility = View.VISIBLE
                                        return true
                                    }

                                    // Returning false lets Glide put the drawable into the circle
                                    // view, which is made visible while the initials are hidden.
                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        civAvatar?.visibility = View.VISIBLE
                                        ivAvatar?.visibility = View.INVISIBLE
                                        return false
                                    }
                                })
                                .into(this).waitForLayout()
                    }
                }
            }
        }

        /**
         * Fills the candidate layout's name, email, status and assessment line. The name is hidden
         * when both names are missing or empty, because the "%s %s" format then yields a single
         * space, which isBlank rejects.
         */
        private fun setDetails(ac: AssessmentCandidate) {

            val fullName = String.format(
                    "%s %s",
                    (ac.candidate?.firstName ?: "").beginWithUpperCase(),
                    (ac.candidate?.lastName ?: "").beginWithUpperCase()
            )

            if (!fullName.isBlank()) {
                tvCandidateName?.visibility = View.VISIBLE
                tvCandidateName?.text = fullName
            } else {
                tvCandidateName?.visibility = View.GONE
            }



            tvCandidateEmail?.text = String.format("%s", ac.candidate?.email)
            // Status text and colour both come from StatusUtils keyed by statusId; the text is
            // upper-cased with the default locale.
            tvStatus?.text = StatusUtils.getAssessmentCandidateStatus(ac.statusId)
                    .uppercase(Locale.getDefault())
            tvStatus?.setTextColor(
                    ContextCompat.getColor(
                            itemView.context,
                            StatusUtils.getAssessmentCandidateStatusColor(ac.statusId)
                    )
            )

            // In the ASSESSMENT classification this line shows the current section, loaded
            // asynchronously behind a shimmer. Any other classification shows the assessment title
            // at once and makes no request.
            if (classification == AssessmentCandidateListViewModel.Companion.Classification.ASSESSMENT) {
                tvAssessmentLabel?.text = String.format(
                    "%s",
                    itemView.context.getString(R.string.lbl_current_section_colon)
                )
                tvAssessmentName?.visibility = View.INVISIBLE
                shimmerAssessmentName?.visibility = View.VISIBLE
                // Disposing first cancels any section request this recycled holder may still have
                // running for its previous item.
                sectionDisposable?.dispose()
                if (ac.id != null) {
                    // The !! is needed because a smart cast does not apply to this property; the
                    // null check just above guards it.
                    getCurrentAssessmentSection(ac.id!!)
                } else {
                    // With no id there is nothing to look up, so the shimmer is hidden and the
                    // name view stays invisible.
                    shimmerAssessmentName?.visibility = View.INVISIBLE
                }
            } else {
                tvAssessmentLabel?.text = ""
                tvAssessmentName?.text = String.format("%s", ac.assessment?.title)
                tvAssessmentName?.visibility = View.VISIBLE
                shimmerAssessmentName?.visibility = View.INVISIBLE
            }
        }

        /**
         * Same initials-then-picture logic as setAvatar, used for search rows.
         */
        private fun setSearchAvatar(t: AssessmentCandidate) {
            val showLabelsString = "${t.candidate?.firstName?.let { if (it.isNotEmpty()) it[0] else "" } ?: ""}${t.candidate?.lastName?.let { if (it.isNotEmpty()) it[0] else "" } ?: ""}".let {
                if (it.isEmpty()) {
                    t.candidate?.email?.take(1) ?: ""
                } else it
            }
            val drawable = TextDrawable.builder().buildRound(
                showLabelsString.uppercase(Locale.getDefault()),
                generator.randomColor
            )
            ivAvatar?.setImageDrawable(drawable)
            ivAvatar?.visibility = View.VISIBLE
            civAvatar?.visibility = View.INVISIBLE

            civAvatar?.let { view ->
                Glide.with(view).clear(view)
                if (!t.candidate?.profilePic.isNullOrEmpty()) {
                    view.apply {
                        Glide.with(this).load(t.candidate?.profilePic)
                                .listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        view.visibility = View.INVISIBLE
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
                                        view.visibility = View.VISIBLE
                                        ivAvatar?.visibility = View.INVISIBLE
                                        return false
                                    }
                                })
                                .into(this).waitForLayout()
                    }
                }
            }
        }

        /**
         * Search rows show the capitalised full name as the title and the email as the subtitle.
         * Unlike in setDetails, the title is never hidden.
         */
        private fun setSearchItemDetails(t: AssessmentCandidate) {
            tvTitle?.text = String.format(
                    "%s %s",
                    (t.candidate?.firstName ?: "").beginWithUpperCase(),
                    (t.candidate?.lastName ?: "").beginWithUpperCase()
            )
            tvSubtitle?.text = t.candidate?.email
        }

        /**
         * Re-applies the tick from positionMap on every bind, because a recycled holder may still
         * carry the previous item's expanded or collapsed tick.
         */
        private fun setSelected() {
            when (positionMap.containsKey(data)) {
                true -> {
                    /*
                    * item is selected
                    * */
                    showMultiSelectIcon()
                }
                false -> {
                    /*
                    * item deselected
                    * */
                    hideMultiSelectIcon()
                }
            }
        }

        /**
         * Each swipe icon reports its SwipeOptions value and this row's item to the item contract.
         * The listeners are replaced on each bind so they capture the current item.
         */
        private fun setSwipeItemClickListeners(ac: AssessmentCandidate) {
            itemView.findViewById<AppCompatImageView>(R.id.invite_candidate).setOnClickListener {
                itemContract.onSwipeItemClicked(SwipeOptions.INVITE_CANDIDATE, ac)
            }

            itemView.findViewById<AppCompatImageView>(R.id.schedule_live).setOnClickListener {
                itemContract.onSwipeItemClicked(SwipeOptions.SCHEDULE_LIVE, ac)
            }

            itemView.findViewById<AppCompatImageView>(R.id.more_options).setOnClickListener {
                itemContract.onSwipeItemClicked(SwipeOptions.OPTIONS, ac)
            }
        }

        /**
         * Expands the tick to the default_list_item_tick size in both dimensions, using the same
         * 150 ms bounds transition. Nothing happens when the row has no civAvatar view.
         */
        private fun showMultiSelectIcon() {
            if (civAvatar != null) {
                containerMultiTick?.apply {
                    TransitionManager.beginDelayedTransition(
                        this,
                        TransitionSet().addTransition(ChangeBounds()).setDuration(150)
                    )
                    ivMultiTick?.layoutParams = RelativeLayout.LayoutParams(
                            itemView.context.resources.getDimensionPixelSize(R.dimen.default_list_item_tick),
                            itemView.context.resources.getDimensionPixelSize(R.dimen.default_list_item_tick)
                    )
                }
            }
        }

        /**
         * Order matters: updateData fills the views first, runPermissionChecks then sets the swipe
         * icons, and the row is bound to the swipe item manager only when its swipe layout is
         * found.
         */
        internal override fun bind(t: AssessmentCandidate?) {
            updateData(t)
            runPermissionChecks()
            if (itemView.findViewById<View>(getSwipeLayoutResourceId(adapterPosition)) != null) {
                mItemManger.bindView(itemView, adapterPosition)
            }
        }

        // Updates the view with the new data.
        override fun updateData(t: AssessmentCandidate?) {
            // Stored before any branch so setSelected checks the item now being shown. A null item
            // leaves the views as they were.
            data = t

            when (t) {
                null -> {
                }
                else -> {
                    /*
                    * Update View with the assessment candidates
                    * */
                    when (returnResult) {
                        // Search rows get only details, avatar and click handlers, with no swipe,
                        // auto-scroll or tick handling.
                        true -> {
                            setSearchItemDetails(t)
                            setSearchAvatar(t)
                            constraintLayoutDetails?.let {
                                setOnLongClickListener(
                                        t,
                                        it,
                                        adapterPosition,
                                        basePagedListAdapterViewHolderEventListener
                                )
                                setOnClickListener(
                                        t,
                                        it,
                                        adapterPosition,
                                        basePagedListAdapterViewHolderEventListener
                                )
                            }
                        }
                        false -> {
                            mItemManger.bindView(itemView, adapterPosition)
                            // Swiping is allowed only while multi-select is off.
                            itemView.findViewById<SwipeLayout>(R.id.swipe_ac_list)
                                    .setSwipeEnabled(
                                        !multiSelect && !returnResult
                                    )
                            setAutoScrolling()
                            setDetails(t)
                            constraintLayoutDetails?.let {
                                setOnLongClickListener(
                                        t,
                                        it,
                                        adapterPosition,
                                        basePagedListAdapterViewHolderEventListener
                                )
                                setOnClickListener(
                                        t,
                                        it,
                                        adapterPosition,
                                        basePagedListAdapterViewHolderEventListener
                                )
                                // The inherited setSelected(t, it) runs first, then the holder's
                                // own setSelected syncs the tick icon with positionMap.
                                setSelected(t, it)
                                setSelected()
                            }
                            setSwipeItemClickListeners(t)
                            // The avatar is set last; its Glide request finishes later and only
                            // toggles the two avatar views.
                            setAvatar(t)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * One value per swipe icon, matched in setSwipeItemClickListeners.
         */
        enum class SwipeOptions { INVITE_CANDIDATE, SCHEDULE_LIVE, OPTIONS }
        /**
         * The only value, sent by onActionItemClicked for every action-mode click.
         */
        enum class MultiSelectActions { OPTIONS }
        /**
         * Items count as the same when their ids match, e.g. two copies with id 7 but different
         * statuses; the row is then rebound only if equals reports a content change. Two items
         * with null ids also count as the same.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AssessmentCandidate>() {

            // Item details may change, but the ID identifies the item.
            override fun areItemsTheSame(
                oldItem: AssessmentCandidate,
                newItem: AssessmentCandidate
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: AssessmentCandidate,
                newItem: AssessmentCandidate
            ) = oldItem == newItem
        }
    }
}
