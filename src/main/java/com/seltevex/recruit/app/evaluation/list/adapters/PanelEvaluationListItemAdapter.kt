/*
 * Shows one card per Panel in a RecyclerView and matches each panel to its evaluation from the
 * supplied list by panelId. For an evaluated panel, the card shows the evaluation date, the
 * recommendation and an expandable details area. That area is filled from an observable of
 * parameter state that the view model returns. For a panel without an evaluation, the card shows
 * the assignment date and, unless the stored user's role is Evaluator, an options button that
 * reports clicks to the contract. Evaluation ids of expanded cards are kept in an adapter-level
 * list, so expansion is restored when a holder is rebound. Each holder keeps at most one live
 * subscription in a shared CompositeDisposable, which is cleared when the adapter is detached.
 */
package com.seltevex.recruit.app.evaluation.list.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.candidate.detail.profile.form.FormListAdapter
import com.seltevex.recruit.app.evaluation.list.EvaluationListFragment
import com.seltevex.recruit.app.evaluation.list.EvaluationListState
import com.seltevex.recruit.app.evaluation.list.EvaluationListViewModel
import com.seltevex.recruit.app.evaluation.list.EvaluationRatingListItemAdapter
import com.seltevex.recruit.models.evaluation.pojo.Evaluation
import com.seltevex.recruit.models.evaluation.pojo.EvaluationRating
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.StatusUtils

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Locale

import kotlinx.android.synthetic.main.layout_evaluation_list_card_item.view.*

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

/**
 * The evaluations list is not part of the diffed data, so only Panel changes submitted through
 * submitList trigger rebinds. bind dereferences it with !!, so a null list passed explicitly fails
 * on the first bind.
 */
class PanelEvaluationListItemAdapter(
    private val evaluations: List<Evaluation>? = listOf(),
    val viewModel: EvaluationListViewModel,
    private val evaluationListItemContract: EvaluationListFragment.Companion.EvaluationListItemContract
) :
    ListAdapter<Panel, PanelEvaluationListItemAdapter.EvaluationListItemViewHolder>
        (DIFF_ITEM_CALLBACK) {

    /**
     * Holds the current state subscription of every holder. Each holder replaces its own entry in
     * subscribeToStateObservable, and all entries are disposed by onDetachedFromRecyclerView.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Evaluation ids, as Int, of cards currently expanded. It is shared by all holders and
     * outlives any single holder, so a card recycled off screen and rebound reopens in the same
     * state. setExpanded guards against duplicates before adding.
     */
    private val expandedItemsList: ArrayList<Int> = arrayListOf()

    companion object {
        private val DIFF_ITEM_CALLBACK =
            object : DiffUtil.ItemCallback<Panel>() {
                // Panels are treated as the same row when their ids match, so an edited panel is
                // animated as a change rather than a remove and insert.
                override fun areItemsTheSame(oldItem: Panel, newItem: Panel) =
                    oldItem.id == newItem.id

                // Uses Panel's equals to decide whether the row must be rebound.
                override fun areContentsTheSame(oldItem: Panel, newItem: Panel) =
                    oldItem == newItem
            }
    }

    /**
     * randomColor picks a new colour on each call, so a letter avatar may change colour every time
     * its card is rebound.
     */
    private var generator: ColorGenerator = ColorGenerator.MATERIAL

    override fun onBindViewHolder(
        holder: EvaluationListItemViewHolder,
        position: Int
    ) {
        val panel = getItem(position)
        holder.bind(panel)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EvaluationListItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return EvaluationListItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_evaluation_list_card_item, parent, false)
        )

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // clear disposes every holder subscription but keeps the container usable if the adapter
        // is attached again.
        compositeDisposable.clear()
    }

    /**
     * An inner class, so holders read the adapter's evaluations, viewModel, expandedItemsList and
     * compositeDisposable directly.
     */
    inner class EvaluationListItemViewHolder
    (itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Assigned only in bind's evaluated branch, before setExpanded or any subscription runs.
        // Both of those read it, and reading it unassigned throws.
        private lateinit var evaluation: Evaluation
        private var isExpanded: Boolean = false
        private lateinit var panel: Panel
        // Kept as a field, so it persists across rebinds of the same holder until bind or the
        // expand click replaces it.
        private var stateObservable: Observable<EvaluationListState.EvaluationParametersState>? = null
        private var stateDisposable: Disposable? = null

        // Changes the animation of the details container, the header colour and the label text
        // together, and records or forgets the evaluation id in the shared list. It requires
        // evaluation to be assigned.
        private fun setExpanded(value: Boolean) {
            this.isExpanded = value

            if (value) {
                itemView.container_evaluation_details.expand(true)
                itemView.container_header.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.light_grey_E0E0E0
                    )
                )
                itemView.lbl_expand.setText(itemView.context.getString(R.string.all_collapse)
                    .uppercase(Locale.getDefault()))
                evaluation.id?.toInt()?.let {
                    if (!expandedItemsList.contains(it)) expandedItemsList.add(it)
                }

            } else {
                itemView.container_evaluation_details.collapse(true)
                itemView.container_header.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
                itemView.lbl_expand.setText(itemView.context.getString(R.string.all_expand)
                    .uppercase(Locale.getDefault()))
                evaluation.id?.toInt()?.let {
                    expandedItemsList.remove(it)
                }

            }
        }

        // Sums the truncated ratings and their parameters' max values. For example, ratings 3 and
        // 4.5 with max values 5 and 5 give 3 + 4 = 7 out of 10, shown as "7/10". A null rating or
        // max is skipped.
        private fun setTotalScore(evaluationRatingList: List<EvaluationRating>) {
            var rating = 0
            var maxRating = 0
            evaluationRatingList.forEach {
                // If a conversion throws, it is logged and the loop continues. A throw in the max
                // step leaves that entry's rating already counted.
                try {
                    it.rating?.toFloat()?.let { r ->
                        rating += r.toInt()
                    }
                    it.parameter?.maxValue?.let { max ->
                        maxRating += max.toInt()
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            itemView.tv_score.text = String.format("%s/%s", rating, maxRating)
            itemView.lbl_total.visibility = View.VISIBLE
            itemView.tv_score.visibility = View.VISIBLE
        }

        private fun setAvatar(panel: Panel) {
            // First letter of the name, falling back to the first letter of the e-mail
            var firstLetter: Any = if (panel.user?.name.isNullOrEmpty()) "" else panel.user?.name?.get(0) ?: ""
            if (firstLetter == "") {
                val email = panel.user?.email
                if (email != null && email.isNotBlank()) {
                    firstLetter = email[0]
                }
            }
            // When neither name nor e-mail supplies a letter, the round drawable is built with
            // empty text.
            val drawable = TextDrawable.builder()
                    .buildRound(firstLetter.toString().uppercase(Locale.getDefault()), generator.randomColor)
            // The letter avatar is shown first and the Glide image view is hidden, so the letter
            // stays visible unless the image loads.
            itemView.iv_evaluator_avatar?.setImageDrawable(drawable);
            itemView.iv_evaluator_avatar?.visibility = View.VISIBLE
            itemView.evaluation_avatar?.visibility = View.INVISIBLE

            itemView.evaluation_avatar?.let {
                val gravatarUrl = panel.user?.gravatarLink
                if (gravatarUrl != null && gravatarUrl != "") {
                    if(gravatarUrl.length > 0) {
                        Glide.with(it)
                            .load(gravatarUrl)
                            .listener(object : RequestListener<Drawable?> {
                                // Returning true marks the failure as handled, so Glide does not
                                // apply an error drawable to the target, and the letter avatar
                                // remains.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    it.visibility = View.INVISIBLE
                                    itemView.iv_evaluator_avatar?.visibility = View.VISIBLE
                                    return true
                                }

                                // Returning false lets Glide set the loaded drawable into the
                                // target after the views are swapped.
                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    itemView.evaluation_avatar?.visibility = View.VISIBLE
                                    itemView.iv_evaluator_avatar?.visibility = View.INVISIBLE

                                    return false
                                }
                            }).into(it).waitForLayout()
                    }
                }
            }
        }

        fun bind(data: Panel) {
            this.panel = data
            itemView.tv_evaluator_name.text = panel.user?.name
            setAvatar(panel)

            // Only the first evaluation whose panelId equals this panel's id is used. Any others
            // for the same panel are ignored.
            val evaluation = evaluations!!.filter {
                it.panelId == this.panel.id
            }
            if (evaluation.isNotEmpty()) {
                this.evaluation = evaluation[0]
                itemView.lbl_evaluated_at.text =
                    itemView.context.getString(R.string.label_evaluated_at)
                // Options are hidden for evaluated panels; only the unevaluated branch can show
                // them.
                itemView.button_options.visibility = View.GONE
                try {
                    // Parses the stored timestamp with the given pattern and reformats it. Any
                    // parse failure shows the not-available text instead.
                    itemView.tv_evaluated_at.text =
                        DateTime.parse(
                            evaluation[0].evaluatedAt,
                            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ssZ")
                        )
                            .toString(DateTimeUtils.Companion.DateFormats.dd_MMM_yyyy.format)
                            .toString()
                } catch (e: Exception) {
                    itemView.tv_evaluated_at.text =
                        itemView.context.getString(R.string.txt_not_available)
                }
                // Each of the label and colour lookups may return null, in which case the previous
                // text or colour of a recycled view stays.
                StatusUtils.getEvaluationStatusLabel(evaluation[0].recommendation)
                    ?.let {
                        itemView.recommendation.text =
                            itemView.context.getString(it).uppercase(Locale.getDefault())
                    }
                StatusUtils.getEvaluationStatusColor(evaluation[0].recommendation)
                    ?.let {
                        itemView.recommendation.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                it
                            )
                        )
                    }
                // Restores the expansion that was remembered for this evaluation id from an
                // earlier bind.
                setExpanded(expandedItemsList.contains(evaluation[0].id))
                // A new parameter request is made here only when the card opens expanded.
                // Otherwise the field keeps its previous value.
                if (isExpanded) stateObservable = viewModel.getEvaluationParameters(evaluation[0])

                // The listener is replaced on each bind, so it always captures the evaluation
                // matched by the latest bind.
                itemView.lbl_expand.setOnClickListener {
                    if (itemView.container_evaluation_details.isExpanded) {
                        setExpanded(false)
                    } else {
                        setExpanded(false)
                        // Opening the card requests parameters, and the success state later sets
                        // the expansion from whether any details exist.
                        stateObservable = viewModel.getEvaluationParameters(evaluation[0])
                        subscribeToStateObservable(stateObservable)

                    }
                }
                // Subscribes with whatever observable the field holds. Emissions for a different
                // evaluation are discarded inside the callback.
                subscribeToStateObservable(stateObservable)
                itemView.recommendation.visibility = View.VISIBLE
                itemView.group_parent_evaluated.visibility = View.VISIBLE
            } else {
                itemView.lbl_evaluated_at.text =
                    itemView.context.getString(R.string.label_assigned_at)
                // Set before parsing so that a missing or unparsable createdAt leaves the
                // not-available text in place.
                itemView.tv_evaluated_at.text =
                    itemView.context.getString(R.string.txt_not_available)
                this.panel.panelCandidate?.createdAt?.let {
                    try {
                        itemView.tv_evaluated_at.text =
                            DateTime.parse(
                                it,
                                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ssZ")
                            )
                                .toString(DateTimeUtils.Companion.DateFormats.dd_MMM_yyyy.format)
                                .toString()
                    } catch (e: java.lang.Exception) {
                        Timber.e(e)
                    }
                }

                itemView.button_options.setOnClickListener {
                    // Clicks report nothing when the panel has no user.
                    panel.user?.let { user->
                        evaluationListItemContract.onPanelCandidateItemClicked(
                            panel, user
                        )
                    }
                }

                itemView.group_parent_evaluated.visibility = View.GONE
                itemView.recommendation.visibility = View.INVISIBLE

                // Reads the signed-in user from local storage on every bind. The role comparison
                // below is an exact, case-sensitive string match, and a null user shows the
                // button.
                val currentUser =
                    User.getFromLocal(MainApplication.getSharedPreferenceLocalStorage())

                if (currentUser?.currentRole == "Evaluator") {
                    itemView.button_options.visibility = View.GONE
                } else {
                    itemView.button_options.visibility = View.VISIBLE
                }
            }
        }

        // Ensures each holder has at most one live subscription. Remove on a CompositeDisposable
        // also disposes the old subscription, so a recycled holder stops receiving the previous
        // row's states.
        private fun subscribeToStateObservable(stateObservable: Observable<EvaluationListState.EvaluationParametersState>?) {
            stateDisposable?.let {
                compositeDisposable.remove(it)
            }
            stateDisposable = null
            stateObservable
                ?.subscribe({
                    // Ignores states for any evaluation other than the one this holder currently
                    // shows, so a recycled card is not filled with another row's data.
                    if (it.evaluation == this.evaluation) {
                        // The branches are checked in order, so a state that is both loading and
                        // success only shows the progress bar.
                        when {
                            it.loading -> {
                                itemView.progressbar_expand.visibility = View.VISIBLE
                            }
                            it.failure -> {
                                itemView.progressbar_expand.visibility = View.GONE
                            }
                            it.success -> {
                                // Becomes true when a comment, ratings or forms are present. A
                                // successful result with none of them collapses the card.
                                var expandedAutomatically = false
                                itemView.progressbar_expand.visibility = View.GONE
                                val comment =
                                    it.comment
                                if (comment != "") {
                                    itemView.group_comments.visibility = View.VISIBLE
                                    itemView.tv_comment.text = comment
                                    expandedAutomatically = true
                                } else {
                                    itemView.group_comments.visibility = View.GONE
                                }
                                if (it.ratingsList.isNotEmpty()) {
                                    itemView.group_parameters.visibility = View.VISIBLE
                                    // A fresh layout manager and adapter are created for each
                                    // success state, so earlier rating rows are discarded rather
                                    // than diffed.
                                    itemView.recycler_ratings.layoutManager =
                                        LinearLayoutManager(itemView.context)
                                    itemView.recycler_ratings.itemAnimator = DefaultItemAnimator()
                                    itemView.recycler_ratings.adapter =
                                        EvaluationRatingListItemAdapter()
                                    (itemView.recycler_ratings
                                        .adapter as EvaluationRatingListItemAdapter)
                                        .submitList(it.ratingsList)
                                    setTotalScore(it.ratingsList)
                                    expandedAutomatically = true

                                } else
                                    itemView.group_parameters.visibility = View.GONE

                                if (it.formInstanceList.isNotEmpty()) {
                                    itemView.group_forms.visibility = View.VISIBLE

                                    itemView.recycler_evaluation_forms.layoutManager =
                                        LinearLayoutManager(itemView.context)
                                    itemView.recycler_evaluation_forms.itemAnimator =
                                        DefaultItemAnimator()
                                    itemView.recycler_evaluation_forms.adapter =
                                        FormListAdapter(it.formInstanceList)
                                    expandedAutomatically = true

                                } else
                                    itemView.group_forms.visibility = View.GONE

                                // Shows the no-comments message only when all three detail sources
                                // are empty.
                                if (it.comment == ""
                                    && it.ratingsList.isEmpty()
                                    && it.formInstanceList.isEmpty()) {
                                    itemView.tv_additional_details.visibility = View.VISIBLE
                                    itemView.tv_additional_details.text =
                                        itemView.context.getString(R.string.msg_no_comments)
                                } else {
                                    itemView.tv_additional_details.visibility = View.GONE
                                }
                                // Applied last so that the header, label and shared expanded list
                                // agree with the loaded content.
                                setExpanded(expandedAutomatically)
                            }
                        }
                    }
                }, {

                })?.let {
                    // Stored both here and in the shared container, so the next call can remove
                    // exactly this subscription and detaching disposes it.
                    stateDisposable = it
                    compositeDisposable.add(it)
                }
        }
    }
}
