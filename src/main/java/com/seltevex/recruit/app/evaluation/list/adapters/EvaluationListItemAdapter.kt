/*
 * Shows each evaluation as an expandable card in a RecyclerView, with the evaluator's name,
 * avatar, date and recommendation, and loads its details on demand. The ListAdapter diffs items by
 * id and content, and the view holder fills the card from the item and from the users list given
 * to the adapter. Tapping the expand label asks the view model for an observable of parameter
 * states, and each state emission fills the comments, ratings and forms sections and then expands
 * or collapses the card. Expanded evaluation ids are kept at adapter level so a rebound holder can
 * restore its card, and all subscriptions share one CompositeDisposable that is cleared when the
 * adapter leaves the RecyclerView.
 */
package com.seltevex.recruit.app.evaluation.list.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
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
import com.seltevex.recruit.R
import com.seltevex.recruit.app.candidate.detail.profile.form.FormListAdapter
import com.seltevex.recruit.app.evaluation.list.EvaluationListState
import com.seltevex.recruit.app.evaluation.list.EvaluationListViewModel
import com.seltevex.recruit.app.evaluation.list.EvaluationRatingListItemAdapter
import com.seltevex.recruit.models.evaluation.pojo.Evaluation
import com.seltevex.recruit.models.evaluation.pojo.EvaluationRating
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.StatusUtils
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale
import net.cachapa.expandablelayout.ExpandableLayout
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

/**
 * The users list is only used to find the evaluator of each evaluation by id, and the view model
 * supplies the per-evaluation detail streams.
 */
class EvaluationListItemAdapter(val userList: List<User>?, val viewModel: EvaluationListViewModel) : ListAdapter<Evaluation, EvaluationListItemAdapter.EvaluationListItemViewHolder>(DIFF_ITEM_CALLBACK) {

    companion object {
        @JvmStatic
        private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<Evaluation>() {
            // Rows count as the same item when their ids match, even if both ids are null.
            override fun areItemsTheSame(oldItem: Evaluation, newItem: Evaluation): Boolean {
                return oldItem.id == newItem.id
            }

            // Relies on Evaluation's equals, so a changed field on the same id makes DiffUtil
            // rebind that row.
            override fun areContentsTheSame(oldItem: Evaluation, newItem: Evaluation): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Holds the subscription of every bound view holder, so that detaching the adapter stops all
     * pending detail updates at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Material palette used for the letter avatars; randomColor picks a new colour on every bind,
     * so a recycled card can change colour.
     */
    private var generator = ColorGenerator.MATERIAL

    /**
     * Shared by all holders because holders are recycled; a card is restored as expanded on bind
     * only if its id is still listed here.
     */
    private val expandedItemsList = ArrayList<Int>()

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): EvaluationListItemViewHolder = EvaluationListItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_evaluation_list_card_item, parent, false))

    override fun onBindViewHolder(holder: EvaluationListItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clearing disposes each subscription but leaves the composite usable if the adapter is
        // attached again.
        compositeDisposable.clear()
    }

    inner class EvaluationListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Kept across binds; when a card is bound collapsed this is not reset, so it can still
         * point at an earlier evaluation's stream.
         */
        private var stateObservable: Observable<EvaluationListState.EvaluationParametersState>? = null

        private lateinit var evaluation: Evaluation
        private var user: User? = null
        private var isExpanded: Boolean = false

        /**
         * The current subscription, remembered so the next subscribe can remove it from the
         * composite first.
         */
        private var disposable: Disposable? = null

        private fun setAvatar(user: User?) {
            // Typed Any because it holds either the empty string or a Char taken from the name or
            // email.
            var letter: Any = ""

            if (user?.name != null && user.name!!.isNotEmpty())
                letter = user.name!![0]

            // Falls back to the email's first character only when no name letter was found and the
            // email is not blank.
            if (letter == "" && user != null && user.email != null && !user.email!!.isBlank())
                letter = user.email!![0]

            val drawable = TextDrawable.builder()
                    .buildRound(letter.toString().uppercase(Locale.getDefault()), generator.randomColor)

            itemView.findViewById<AppCompatImageView>(R.id.iv_evaluator_avatar)?.apply {
                setImageDrawable(drawable)
            }

            // The letter avatar is shown first and the photo hidden, so the letter stays visible
            // until a remote image is ready.
            itemView.findViewById<AppCompatImageView>(R.id.iv_evaluator_avatar)?.visibility = View.VISIBLE
            itemView.findViewById<CircleImageView>(R.id.evaluation_avatar)?.visibility = View.INVISIBLE

            itemView.findViewById<CircleImageView>(R.id.evaluation_avatar)?.apply {
                if (user?.gravatarLink != null && user.gravatarLink!!.isNotEmpty()) {
                    Glide.with(this)
                            .load(user.gravatarLink)
                            .listener(object : RequestListener<Drawable> {
                                // Returning true stops Glide from putting its own error drawable
                                // into the view, and the letter avatar is shown again.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    visibility = View.INVISIBLE
                                    itemView.findViewById<AppCompatImageView>(R.id.iv_evaluator_avatar)?.visibility = View.VISIBLE
                                    return true
                                }

                                // Returning false lets Glide set the drawable itself; this
                                // listener only swaps which of the two avatar views is visible.
                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    itemView.findViewById<CircleImageView>(R.id.evaluation_avatar)?.visibility = View.VISIBLE
                                    itemView.findViewById<AppCompatImageView>(R.id.iv_evaluator_avatar)?.visibility = View.INVISIBLE
                                    return false
                                }
                            }).into(this).waitForLayout()
                } else {
                    // Clears any request left on this recycled view, so an earlier user's photo
                    // cannot load into it.
                    Glide.with(this).clear(this)
                }
            }
        }

        // Collapses an expanded card, otherwise collapses and requests the evaluation parameters
        private var mListener = { view: View ->
            if (itemView.findViewById<ExpandableLayout>(R.id.container_evaluation_details).isExpanded) {
                // Any fetch for the collapsed branch expands only after a success state arrives,
                // because the card is first collapsed and the result decides.
                setExpanded(false)
            } else {
                setExpanded(false)
                // A new stream replaces the stored one, and subscribing below disposes the
                // previous subscription.
                stateObservable = viewModel.getEvaluationParameters(evaluation)
                subscribeToStateObservable(stateObservable)
            }
        }

        private fun setExpanded(value: Boolean) {
            isExpanded = value

            if (value) {
                // The id is added only once, so repeated expands do not grow the list with
                // duplicates.
                evaluation.id?.toInt()?.let { if (!expandedItemsList.contains(it)) expandedItemsList.add(it) }
                itemView.findViewById<ExpandableLayout>(R.id.container_evaluation_details).expand(true)
                itemView.findViewById<ConstraintLayout>(R.id.container_header).apply {
                    setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.light_grey_E0E0E0))
                }
                itemView.findViewById<TextSwitcher>(R.id.lbl_expand).apply {
                    setText(itemView.context.getString(R.string.all_collapse).uppercase(Locale.getDefault()))
                }
            } else {
                itemView.findViewById<ExpandableLayout>(R.id.container_evaluation_details).collapse(true)
                itemView.findViewById<ConstraintLayout>(R.id.container_header).apply {
                    setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                }
                itemView.findViewById<TextSwitcher>(R.id.lbl_expand).apply {
                    setText(itemView.context.getString(R.string.all_expand).uppercase(Locale.getDefault()))
                }
                // Removes by value, because the id is boxed to an Int object rather than used as a
                // list index.
                evaluation.id?.toInt()?.let { expandedItemsList.remove(it) }
            }
        }

        /**
         * Sums ratings and maximum values over all parameters and shows them as "score/total".
         */
        private fun setTotalScore(evaluationRatingList: List<EvaluationRating>) {
            var score = 0
            var totalScore = 0
            var max: Int

            for (item in evaluationRatingList) {
                try {
                    // Each rating is parsed as a float and truncated, so ratings "4" and "3.5"
                    // with maxima 5 and 10 give 4 + 3 = 7 and 5 + 10 = 15, shown as "7/15"; a null
                    // rating or maximum counts as 0.
                    score += item.rating?.toFloat()?.toInt() ?: 0
                    max = item.parameter?.maxValue?.toInt() ?: 0
                    totalScore = totalScore + max
                } catch (exception: Exception) {
                    // If the rating cannot be parsed, the item adds nothing, but if only the
                    // maximum fails, its rating has already been added to the score.
                    Timber.e(exception)
                }
            }

            itemView.findViewById<TextView>(R.id.tv_score).text = java.lang.String.format("%s/%s", score, totalScore)
            itemView.findViewById<TextView>(R.id.lbl_total).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_score).visibility = View.VISIBLE
        }

        private fun subscribeToStateObservable(observable: Observable<EvaluationListState.EvaluationParametersState>?) {
            observable?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ state ->
                if (state.evaluation == evaluation) {
                    if (state.loading) {
                        itemView.findViewById<ProgressBar>(R.id.progressbar_expand).visibility = View.VISIBLE
                    } else if (state.failure) {
                        itemView.findViewById<ProgressBar>(R.id.progressbar_expand).visibility = View.GONE
                    } else if (state.success) {
                        // Local flag, separate from the holder field; it becomes true when at
                        // least one of the comments, ratings or forms sections has content.
                        var isExpanded = false
                        itemView.findViewById<ProgressBar>(R.id.progressbar_expand).visibility = View.GONE

                        if (state.comment != "") {
                            itemView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group_comments).visibility = View.VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_comment).text = state.comment
                            isExpanded = true
                        } else {
                            itemView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group_comments).visibility = View.GONE
                        }

                        if (state.ratingsList.isNotEmpty()) {
                            itemView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group_parameters).visibility = View.VISIBLE
                            itemView.findViewById<RecyclerView>(R.id.recycler_ratings).apply {
                                layoutManager = LinearLayoutManager(itemView.context)
                                itemAnimator = DefaultItemAnimator()
                                // A new rating adapter is created on every success state and then
                                // fed the list with submitList below.
                                adapter = EvaluationRatingListItemAdapter()
                            }

                            (itemView.findViewById<RecyclerView>(R.id.recycler_ratings).adapter as EvaluationRatingListItemAdapter).submitList(state.ratingsList)

                            setTotalScore(state.ratingsList)
                            isExpanded = true
                        } else {
                            itemView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group_parameters).visibility = View.GONE
                        }

                        if (state.formInstanceList.isNotEmpty()) {
                            itemView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group_forms).visibility = View.VISIBLE
                            itemView.findViewById<RecyclerView>(R.id.recycler_evaluation_forms).apply {
                                layoutManager = LinearLayoutManager(itemView.context)
                                itemAnimator = DefaultItemAnimator()
                                adapter = FormListAdapter(state.formInstanceList)
                            }
                            isExpanded = true
                        } else {
                            itemView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group_forms).visibility = View.GONE
                        }

                        // With no comments, ratings or forms, the no-comments message is set and
                        // the card stays collapsed.
                        if (state.comment == "" && state.ratingsList.isEmpty() && state.formInstanceList.isEmpty()) {
                            itemView.findViewById<TextView>(R.id.tv_additional_details).visibility = View.VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_additional_details).text =
                                    itemView.context.getString(R.string.msg_no_comments)
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_additional_details).visibility = View.GONE
                        }

                        // Expanding happens only here, after the details have been filled, so the
                        // animation shows the final content.
                        setExpanded(isExpanded)
                    }
                }
            }, { })?.apply {
                // CompositeDisposable.remove also disposes, so the previous stream of this holder
                // stops sending states before the new one is tracked.
                disposable?.let { compositeDisposable.remove(it) }
                disposable = this
                compositeDisposable.add(this)
            }
        }

        /**
         * Must run before any click, because the click listener and the subscription read the
         * lateinit evaluation set here.
         */
        fun bind(data: Evaluation) {
            evaluation = data

            // The evaluator is the first user whose id equals evaluatedBy; with no match or no
            // list, the name and avatar come from a null user.
            user = userList?.firstOrNull { it.id == evaluation.evaluatedBy }

            itemView.findViewById<TextView>(R.id.tv_evaluator_name).text = user?.name

            setAvatar(user)

            itemView.findViewById<TextView>(R.id.lbl_evaluated_at).apply {
                text = itemView.context.getString(R.string.label_evaluated_at)
            }
            itemView.findViewById<AppCompatImageButton>(R.id.button_options).visibility = View.GONE

            // Any parse failure, including a null or differently shaped timestamp, shows the
            // not-available text instead.
            try {
                itemView.findViewById<TextView>(R.id.tv_evaluated_at).text = DateTime.parse(
                        evaluation.evaluatedAt,
                        DateTimeFormat.forPattern(
                                "yyyy-MM-dd HH:mm:ssZ"
                        )
                ).toString(DateTimeUtils.Companion.DateFormats.dd_MMM_yyyy.format).toString()
            } catch (exception: Exception) {
                itemView.findViewById<TextView>(R.id.tv_evaluated_at).text = itemView.context.getString(R.string.txt_not_available)
            }

            // When no label or colour is found for the recommendation, the view keeps whatever
            // text or colour it had before.
            StatusUtils.getEvaluationStatusLabel(evaluation.recommendation)?.let {
                itemView.findViewById<TextView>(R.id.recommendation).text = itemView.context.getString(it).uppercase(Locale.getDefault())
            }
            StatusUtils.getEvaluationStatusColor(evaluation.recommendation)?.let {
                itemView.findViewById<TextView>(R.id.recommendation).setTextColor(ContextCompat.getColor(itemView.context, it))
            }

            setExpanded(expandedItemsList.contains(evaluation.id))
            // A restored expanded card asks again for its parameters, because the holder may have
            // been recycled from another evaluation.
            if (isExpanded) stateObservable = viewModel.getEvaluationParameters(evaluation)
            itemView.findViewById<TextSwitcher>(R.id.lbl_expand).apply {
                setOnClickListener(mListener)
            }
            // Runs on every bind, even when the stored stream belongs to an earlier evaluation;
            // the equality check in the subscriber drops such states.
            subscribeToStateObservable(stateObservable)

            itemView.findViewById<TextView>(R.id.recommendation).visibility = View.VISIBLE
            itemView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group_parent_evaluated).visibility = View.VISIBLE
        }
    }
}
