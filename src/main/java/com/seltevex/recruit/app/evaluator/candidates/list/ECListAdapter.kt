/*
 * Renders a paged list of panel candidates, with optional multi-select, in one of two row layouts
 * chosen by returnResult. One is a compact search row with a name title, an email subtitle and an
 * initials avatar. The other is an assessment row with name, email, assessment title, avatar and
 * an evaluation status badge. The base paged adapter creates holders through createItemViewHolder
 * and calls bind, which passes each item to the holder's updateData, and that method picks the
 * search or the assessment path. The status badge may need a network call through the injected
 * evaluation repository; the result is stored on the item, and each holder keeps one disposable so
 * a recycled row drops a pending request before showing another candidate.
 */
package com.seltevex.recruit.app.evaluator.candidates.list

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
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
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.base.list.adapters.BaseListViewHolder
import com.seltevex.recruit.base.list.adapters.BasePagedListAdapter
import com.seltevex.recruit.models.evaluation.repo.EvaluationRepositoryI
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate
import com.seltevex.recruit.utils.StatusUtils
import com.seltevex.recruit.utils.beginWithUpperCase
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

/**
 * returnResult selects both the layout in getItemViewid and the rendering path in updateData.
 * multiSelectEnabled and the item contract are passed on to the base adapter, which also receives
 * DIFF_CALLBACK to work out changes between paged lists.
 */
class ECListAdapter(override val multiSelectEnabled: Boolean = false,
                    override val returnResult: Boolean = false,
                    listItemContract: BasePagedListAdapter.ListItemContract<PanelCandidate, ECListAdapter.Companion.SwipeOptions, ECListAdapter.Companion.MultiSelectActions>
) : BasePagedListAdapter<PanelCandidate, ECListAdapter.EvaluationCandidateViewHolder, ECListAdapter.Companion.SwipeOptions, ECListAdapter.Companion.MultiSelectActions>(listItemContract,
    DIFF_CALLBACK
) {

    /**
     * Filled by the injection in init and read only when a row must fetch evaluations from a link.
     * If appComponent is null, the first such read throws UninitializedPropertyAccessException;
     * construction itself does not fail.
     */
    @Inject
    lateinit var evaluationRepositoryI: EvaluationRepositoryI

    init {
        // Runs during construction, so the repository is set before any holder binds. The safe
        // call skips injection when no component exists.
        MainApplication.appComponent?.inject(this)
    }

    companion object {
        /**
         * Items are matched by id and then compared with equals, so a candidate whose fields
         * change but whose id stays the same is redrawn in place rather than removed and
         * reinserted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PanelCandidate>() {
            override fun areItemsTheSame(oldItem: PanelCandidate, newItem: PanelCandidate): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PanelCandidate, newItem: PanelCandidate): Boolean {
                return oldItem == newItem
            }
        }
        /**
         * Empty: this adapter defines no swipe actions, in line with swipe being turned off for
         * assessment rows in updateData.
         */
        enum class SwipeOptions {}
        /**
         * OPTIONS is the only multi-select action, so every action-mode click is reported under
         * it.
         */
        enum class MultiSelectActions {
            OPTIONS
        }

    }

    /**
     * The clicked menu item is not inspected; the whole current selection is forwarded to the
     * contract as OPTIONS.
     */
    override fun onActionItemClicked(mode: ActionMode?, menu: MenuItem?, selectedItems: List<PanelCandidate>) {
        itemContract.onActionItemClicked(MultiSelectActions.OPTIONS, selectedItems)
    }

    /**
     * The base adapter passes a general ViewHolder. The cast holds because createItemViewHolder
     * only ever makes EvaluationCandidateViewHolder.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: PanelCandidate?) {
        (viewHolder as EvaluationCandidateViewHolder).bind(item)
    }

    override fun createItemViewHolder(parent: ViewGroup): EvaluationCandidateViewHolder {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself, using the
        // layout chosen by getItemViewid.
        val itemView = LayoutInflater.from(parent.context).inflate(getItemViewid(), parent, false)
        return EvaluationCandidateViewHolder(itemView)
    }

    /**
     * true gives the search row layout and false the assessment row layout. The holder looks up
     * ids from both layouts and keeps null for any view the inflated layout lacks.
     */
    override fun getItemViewid(): Int {
        return if (returnResult) {
            R.layout.layout_listitem_base_search
        } else {
            R.layout.layout_listitem_assessment_candidate
        }
    }

    /**
     * Returns the same id for every position; bind and updateData look up the swipe container by
     * this id.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_ac_list
    }

    /**
     * View Holder
     */
    inner class EvaluationCandidateViewHolder(itemView: View) :
        BaseListViewHolder<PanelCandidate>(itemView) {
        /**
         * The last item bound to this holder, replaced on every updateData call, including with
         * null.
         */
        private var data: PanelCandidate? = null
        /**
         * The status fetch started by the last setEvaluationStatus call. It is disposed at the
         * start of the next call, so a recycled row cannot receive the previous candidate's
         * result.
         */
        private var evaluationDisposable: Disposable? = null

        /**
         * Views are looked up once per holder and typed nullable because only one of the two
         * layouts is inflated; every later access uses safe calls.
         */
        private var civAvatar: CircleImageView? = itemView.findViewById(R.id.civ_avatar)
        /**
         * civAvatar shows a loaded profile picture and ivAvatar shows initials or the placeholder;
         * the avatar methods switch visibility between the two.
         */
        private var ivAvatar: AppCompatImageView? = itemView.findViewById(R.id.iv_avatar)
        private var tvStatus: TextView? = itemView.findViewById(R.id.tv_status)
        private var tvCandidateName: TextView? = itemView.findViewById(R.id.tv_candidate_name)
        private var tvCandidateEmail: TextView? = itemView.findViewById(R.id.tv_candidate_email)
        private var tvAssessmentName: TextView? = itemView.findViewById(R.id.tv_assessment_name)
        private var tvAssessmentLabel: TextView? = itemView.findViewById(R.id.tv_assessment_label)

        private var constraintLayoutDetails: ConstraintLayout? = itemView.findViewById(R.id.container_details)
        /**
         * The shimmer takes the place of the status text while evaluations load;
         * setEvaluationStatus toggles it against tvStatus.
         */
        private var shimmerStatus: ShimmerFrameLayout? = itemView.findViewById(R.id.shimmer_status)

        /**
         * Palette for the initials drawables. A random color is taken on each avatar build, so a
         * row bound again may show a different color.
         */
        private val generator = ColorGenerator.MATERIAL

        /**
         * Present only in the search layout and filled by setSearchItemDetails.
         */
        private var tvTitle: TextView? = itemView.findViewById(R.id.tv_title)
        private var tvSubtitle: TextView? = itemView.findViewById(R.id.tv_subtitle)

        /**
         * Binds data to the views
         */
        override fun bind(t: PanelCandidate?) {
            // Fills the views first. It then registers the row with the swipe item manager only
            // when the inflated layout contains the swipe container, so the search layout works
            // without one.
            updateData(t)
            val swipeLayout = itemView.findViewById<View>(getSwipeLayoutResourceId(adapterPosition))
            if (swipeLayout != null) {
                mItemManger.bindView(itemView, adapterPosition)
            }
        }

        /**
         * Sets the data to the views
         */
        override fun updateData(t: PanelCandidate?) {
            // For a null item, the views keep whatever the previous binding put in them.
            data = t
            t?.let {
                // Search rows get text, an initials avatar and click handlers, but no selected
                // state and no status badge.
                if (returnResult) {
                    setSearchItemDetails(it)
                    setSearchAvatar(it)
                    constraintLayoutDetails?.let { layout ->
                        setOnLongClickListener(it, layout, adapterPosition)
                        setOnClickListener(it, layout, adapterPosition)
                    }
                } else {
                    // Assessment rows are registered with the swipe manager here too, and swipe is
                    // then turned off. This branch needs the assessment layout to contain
                    // R.id.swipe_ac_list, because the lookup result is used without a null check.
                    mItemManger.bindView(itemView, adapterPosition)

                    val swipeLayout = itemView.findViewById<SwipeLayout>(R.id.swipe_ac_list)
                    swipeLayout.isSwipeEnabled = false
                    setDetails(it)

                    // Click, long click and selected state all attach to the details container, so
                    // a row whose layout lacks it gets no selection handling.
                    constraintLayoutDetails?.let { layout ->
                        setOnLongClickListener(it, layout, adapterPosition)
                        setOnClickListener(it, layout, adapterPosition)
                        setSelected(it, layout)
                    }
                    setAvatar(it)
                }
            }
        }

        /**
         * Sets the avatar of the item view
         */
        private fun setAvatar(ac: PanelCandidate) {
            // Every candidate field is read through safe calls, so a missing assessment candidate
            // or candidate gives nulls that fall through to the initials path.
            val firstName = ac.assessmentCandidate?.candidate?.firstName
            val lastName = ac.assessmentCandidate?.candidate?.lastName
            val profilePic = ac.assessmentCandidate?.candidate?.profilePic
            val candidateEmail = ac.assessmentCandidate?.candidate?.email
            // A first name or email containing an asterisk gets the fixed placeholder image
            // instead of initials; the last name is not checked.
            if (firstName?.contains("*") == true || candidateEmail?.contains("*") == true) {
                /**
                 * Set candidate avatar placeholder image
                 */
                ivAvatar?.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_user_placeholder))
            } else {
                /**
                 * Generate candidate avatar image
                 */
                val firstCharFirstName = firstName?.takeIf {
                    it.isNotEmpty()
                }?.get(0)

                val firstCharLastName = lastName?.takeIf {
                    it.isNotEmpty()
                }?.get(0)

                // Initials are the first characters of the first and last name, skipping null or
                // empty parts. For example, first name anna and last name lee give al, shown as AL
                // after uppercasing.
                var firstCharacterNormalised = "${firstCharFirstName ?: ""}${firstCharLastName ?: ""}"

                // When neither name gives a character, the first character of the email is used,
                // so an email starting with k gives K. A null email leaves an empty string and a
                // round drawable with no letter.
                if (firstCharacterNormalised.isEmpty()) {
                    firstCharacterNormalised = candidateEmail?.take(1) ?: ""
                }

                val color = generator.randomColor
                val drawable = TextDrawable.builder()
                    .buildRound(firstCharacterNormalised.uppercase(Locale.getDefault()), color)

                ivAvatar?.setImageDrawable(drawable)
            }

            // The letter or placeholder avatar is shown first; the picture view stays hidden until
            // Glide reports a loaded image.
            ivAvatar?.visibility = View.VISIBLE
            civAvatar?.visibility = View.INVISIBLE
            // Clearing cancels any request still running for this recycled view, so an earlier
            // candidate's picture cannot land on this row. With no picture URL, the row keeps the
            // letter avatar.
            civAvatar?.let { civAvatar ->
                Glide.with(civAvatar).clear(civAvatar)
                if (!profilePic.isNullOrEmpty()) {
                    // waitForLayout makes Glide wait for any pending layout pass before reading
                    // the view's size for the request.
                    Glide.with(civAvatar)
                        .load(profilePic)
                        .listener(object : RequestListener<Drawable> {
                            // Returning true marks the failure as handled, so Glide places no
                            // error drawable and the letter avatar stays visible.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                civAvatar.visibility = View.INVISIBLE
                                ivAvatar?.visibility = View.VISIBLE
                                return true
                            }

                            // Returning false lets Glide put the image into civAvatar itself; this
                            // listener only swaps which avatar view is visible.
                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                civAvatar.visibility = View.VISIBLE
                                ivAvatar?.visibility = View.INVISIBLE
                                return false
                            }
                        })
                        .into(civAvatar)
                        .waitForLayout()
                }
            }

        }


        /**
         * Sets the name, email and assessment of the item view
         */
        private fun setDetails(pc: PanelCandidate) {
            // Null names become empty strings before formatting, so the formatted text always
            // contains the separating space.
            val firstName = pc.assessmentCandidate?.candidate?.firstName ?: ""
            val lastName = pc.assessmentCandidate?.candidate?.lastName ?: ""
            val candidateName = String.format(
                "%s %s",
                firstName.beginWithUpperCase(),
                lastName.beginWithUpperCase()
            )
            // Blank means both parts are empty, which leaves a single space, and the name view is
            // then hidden. With only one name, such as Ana, the text is Ana followed by a space
            // and stays visible.
            if (candidateName.isNotBlank()) {
                tvCandidateName?.visibility = View.VISIBLE
                tvCandidateName?.text = candidateName
            } else {
                tvCandidateName?.visibility = View.GONE
            }

            // A null email or title is shown as empty text.
            tvCandidateEmail?.text =
                String.format("%s", pc.assessmentCandidate?.candidate?.email ?: "")

            tvAssessmentName?.text =
                String.format("%s", pc.assessmentCandidate?.assessment?.title ?: "")

            // Cleared on every bind so a recycled row shows no label left over from an earlier
            // item.
            tvAssessmentLabel?.text = ""

            setEvaluationStatus(pc)
        }

        /**
         * Shows the evaluation status, loading the evaluations from their link when none are present
         */
        private fun setEvaluationStatus(pc: PanelCandidate) {
            // Resets a recycled row. Clicks from an earlier retry are disabled (the old listener
            // stays attached but cannot fire), the previous fetch is dropped, and the status text
            // replaces the shimmer.
            tvStatus?.isClickable = false
            evaluationDisposable?.dispose()
            shimmerStatus?.visibility = View.GONE
            tvStatus?.visibility = View.VISIBLE

            // isEvaluated being null or false both count as pending; only true moves on to the
            // evaluations.
            if(pc.isEvaluated != true) {
                shimmerStatus?.visibility = View.GONE
                tvStatus?.text =
                    itemView.context.getString(R.string.pending)
                        .uppercase(Locale.getDefault())
                tvStatus?.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.status_invited
                    )
                )
                tvStatus?.visibility = View.VISIBLE
            } else {
                // Evaluations already on the item, whether sent by the server or stored by an
                // earlier fetch below, are used without a network call. Only the first
                // evaluation's recommendation decides the badge.
                val evaluations = pc.evaluations
                if (!evaluations.isNullOrEmpty()) {
                    evaluations.firstOrNull()?.recommendation?.let { recommendation ->
                        val status = StatusUtils.getEvaluationStatusLabel(recommendation)
                        // A null label or color from StatusUtils falls back to the not-available
                        // text or the invited color. The run block below shows the same fallback
                        // when the recommendation is missing.
                        if (status != null) {
                            tvStatus?.text =
                                itemView.context.getString(status)
                                    .uppercase(Locale.getDefault())
                        } else {
                            tvStatus?.text =
                                itemView.context.getString(R.string.txt_not_available)
                                    .uppercase(Locale.getDefault())
                        }

                        val statusColor = StatusUtils.getEvaluationStatusColor(recommendation)
                        if (statusColor != null) {
                            tvStatus?.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    statusColor
                                )
                            )
                        } else {
                            tvStatus?.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.status_invited
                                )
                            )
                        }
                    } ?: run {
                        tvStatus?.text =
                            itemView.context.getString(R.string.txt_not_available)
                                .uppercase(Locale.getDefault())
                        tvStatus?.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.status_invited
                            )
                        )
                    }
                } else {
                    // The item is evaluated but has no evaluations loaded, so they are fetched
                    // from the item's evaluations link when one is present.
                    val url = pc.links?.evaluations?.href

                    if (!url.isNullOrBlank()) {
                        // The shimmer replaces the status text for the length of the request.
                        // INVISIBLE keeps the text's space, so the row does not shift.
                        shimmerStatus?.visibility = View.VISIBLE
                        tvStatus?.visibility = View.INVISIBLE

                        // Runs the request on the io scheduler and handles the result on the main
                        // thread, since both callbacks change views.
                        evaluationDisposable = evaluationRepositoryI.getEvaluationByUrl(url)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ result ->
                                shimmerStatus?.visibility = View.GONE
                                tvStatus?.visibility = View.VISIBLE
                                // A result with success false ends in the same retry state as a
                                // thrown error.
                                if (result.success) {
                                    val responseEvaluations = result.response
                                    // Stores the fetched list on the item, so a later bind of the
                                    // same object takes the stored branch above. A null or empty
                                    // list does not satisfy that branch, so a later bind fetches
                                    // again.
                                    pc.evaluations = responseEvaluations
                                    // Same mapping as the stored branch: label and color come from
                                    // the first recommendation, falling back to not available in
                                    // the invited color.
                                    responseEvaluations?.firstOrNull()?.recommendation?.let { recommendation ->
                                        val status =
                                            StatusUtils.getEvaluationStatusLabel(recommendation)
                                        if (status != null) {
                                            tvStatus?.text =
                                                itemView.context.getString(status)
                                                    .uppercase(Locale.getDefault())
                                        } else {
                                            tvStatus?.text =
                                                itemView.context.getString(R.string.txt_not_available)
                                                    .uppercase(Locale.getDefault())
                                        }

                                        val statusColor =
                                            StatusUtils.getEvaluationStatusColor(
                                                recommendation
                                            )
                                        if (statusColor != null) {
                                            tvStatus?.setTextColor(
                                                ContextCompat.getColor(
                                                    itemView.context,
                                                    statusColor
                                                )
                                            )
                                        } else {
                                            tvStatus?.setTextColor(
                                                ContextCompat.getColor(
                                                    itemView.context,
                                                    R.color.status_invited
                                                )
                                            )
                                        }
                                    } ?: run {
                                        tvStatus?.text =
                                            itemView.context.getString(R.string.txt_not_available)
                                                .uppercase(Locale.getDefault())
                                        tvStatus?.setTextColor(
                                            ContextCompat.getColor(
                                                itemView.context,
                                                R.color.status_invited
                                            )
                                        )
                                    }
                                } else {
                                    // Retry reruns the whole status step for the same item, which
                                    // disposes this finished request and starts a new fetch.
                                    setStatusErrorWithRetry {
                                        setEvaluationStatus(pc)
                                    }
                                }
                            }, {
                                // Errors thrown by the request go to the same retry state.
                                setStatusErrorWithRetry {
                                    setEvaluationStatus(pc)
                                }
                            })
                    } else {
                        // With no link and no evaluations there is nothing to load, so not
                        // available is shown with no retry.
                        tvStatus?.text =
                            itemView.context.getString(R.string.txt_not_available)
                                .uppercase(Locale.getDefault())
                        tvStatus?.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.status_invited
                            )
                        )
                    }
                }
            }
        }

        /**
         * Turns the status text into a retry button in the error color. Setting the listener makes
         * the view clickable again until the next setEvaluationStatus call sets it back to false.
         */
        private fun setStatusErrorWithRetry(callback: () -> Unit) {
            tvStatus?.visibility = View.VISIBLE
            shimmerStatus?.visibility = View.GONE

            tvStatus?.text =
                itemView.context.getString(R.string.lbl_retry).uppercase(Locale.getDefault())
            tvStatus?.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.error_color_material_dark
                )
            )

            tvStatus?.setOnClickListener {
                callback()
            }
        }

        /**
         * Avatar for search rows: the same initials and picture logic as setAvatar, but without
         * the asterisk check, so every candidate gets an initials drawable.
         */
        private fun setSearchAvatar(t: PanelCandidate) {
            val firstName = t.assessmentCandidate?.candidate?.firstName
            val lastName = t.assessmentCandidate?.candidate?.lastName
            val profilePic = t.assessmentCandidate?.candidate?.profilePic
            val candidateEmail = t.assessmentCandidate?.candidate?.email
            /**
             * Generate candidate avatar image
             */
            val firstCharFirstName = firstName?.takeIf {
                it.isNotEmpty()
            }?.get(0)

            val firstCharLastName = lastName?.takeIf {
                it.isNotEmpty()
            }?.get(0)

            var firstCharacterNormalised =
                "${firstCharFirstName ?: ""}${firstCharLastName ?: ""}"

            if (firstCharacterNormalised.isEmpty()) {
                // When both names are null or empty and the email is null, the round drawable
                // has no letter.
                firstCharacterNormalised =
                    candidateEmail?.take(1) ?: ""
            }
            val color = generator.randomColor
            val drawable = TextDrawable.builder()
                .buildRound(firstCharacterNormalised.uppercase(Locale.getDefault()), color)

            // Initials are set before the picture request, so they show while the picture loads
            // and remain if it fails.
            ivAvatar?.setImageDrawable(drawable)
            ivAvatar?.visibility = View.VISIBLE
            civAvatar?.visibility = View.INVISIBLE
            civAvatar?.let { civAvatar ->
                Glide.with(civAvatar).clear(civAvatar)
                if (!profilePic.isNullOrEmpty()) {
                    Glide.with(civAvatar)
                        .load(profilePic)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On failure, the initials view stays in front and Glide is told
                                // the error is handled.
                                civAvatar.visibility = View.INVISIBLE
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
                                civAvatar.visibility = View.VISIBLE
                                ivAvatar?.visibility = View.INVISIBLE
                                return false
                            }
                        })
                        .into(civAvatar)
                        .waitForLayout()
                }
            }

        }



        /**
         * The title uses the same two-part name format as setDetails but is never hidden, so a
         * candidate with no names shows a single space.
         */
        private fun setSearchItemDetails(t: PanelCandidate) {
            val firstName = t.assessmentCandidate?.candidate?.firstName ?: ""
            val lastName = t.assessmentCandidate?.candidate?.lastName ?: ""
            tvTitle?.text = String.format(
                "%s %s",
                firstName.beginWithUpperCase(),
                lastName.beginWithUpperCase()
            )
            // A null email sets null text, which a TextView displays as empty.
            tvSubtitle?.text = t.assessmentCandidate?.candidate?.email
        }

    }

}
