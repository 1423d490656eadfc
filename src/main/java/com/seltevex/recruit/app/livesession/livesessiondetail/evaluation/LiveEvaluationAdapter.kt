/*
 * Lists the panel members of a live session, one row per panel candidate entry, showing each
 * member's name, picture, role and, once they have evaluated, their recommendation. The adapter
 * passes each entry to its view holder, along with the whole evaluation list and the organizer's
 * user id. The holder matches the entry to an evaluation by panel id and fills in the row's views.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail.evaluation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.Glide
import com.seltevex.recruit.R
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailActivity
import com.seltevex.recruit.models.livesession.pojo.LiveEvaluation
import com.seltevex.recruit.models.livesession.pojo.panelcandidate.PanelCandidate
import com.seltevex.recruit.models.user.pojo.User

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

/**
 * createdBy is the organizer's user id; a panel member whose user id equals it is labelled as
 * organizer as well as panel.
 */
class LiveEvaluationAdapter(
    panelCandidateList: List<PanelCandidate>,
    evaluationList: List<LiveEvaluation>,
    private var createdBy: Int,
    private var context: LiveSessionDetailActivity
) : RecyclerView.Adapter<LiveEvaluationAdapter.LiveEvaluationViewHolder>() {
    private var panelCandidates: List<PanelCandidate> = panelCandidateList
    /**
     * Searched in full for each bound row rather than indexed by position, so its order and length
     * need not match the panel candidate list.
     */
    private var evaluations: List<LiveEvaluation> = evaluationList

    override fun onBindViewHolder(holder: LiveEvaluationViewHolder, position: Int) {
        holder.bind(panelCandidates[position], evaluations, createdBy, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveEvaluationViewHolder {
        return LiveEvaluationViewHolder.create(parent)
    }

    override fun getItemCount() = panelCandidates.size

    class LiveEvaluationViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        /**
         * randomColor draws a fresh colour on every call, so a user without a picture may get a
         * different circle colour each time the row is rebound.
         */
        private var generator = ColorGenerator.MATERIAL
        private fun setAvatar(user: User) {
            val firstLetter = user.name?.substring(0, 1)
            val drawable = TextDrawable.builder()
                .beginConfig()
                .width(40)
                .height(40)
                .endConfig()
                .buildRound(firstLetter?.uppercase(Locale.getDefault()), generator.randomColor)
            view.findViewById<CircleImageView>(R.id.circleImageView_panel_gravatar)
                .setImageDrawable(drawable)
        }

        @SuppressLint("SetTextI18n")
        private fun setEvaluationData(
            panelCandidate: PanelCandidate,
            evaluationList: List<LiveEvaluation>,
            createdBy: Int,
            context: LiveSessionDetailActivity
        ) {
            // Name and picture are set only when the entry has both a panel and a user; otherwise
            // those views are left untouched.
            panelCandidate.panel?.user?.let {
                view.findViewById<TextView>(R.id.textView_evaluation_name).text = it.name
                if (it.gravatarLink != null) {
                    Glide.with(view.context)
                        .load(it.gravatarLink)
                        .into(view.findViewById<CircleImageView>(R.id.circleImageView_panel_gravatar))
                } else {
                    // Clearing first cancels any Glide load still pending for this recycled image
                    // view, so an earlier member's picture cannot land on top of the letter avatar
                    // drawn next.
                    Glide.with(view.context)
                        .clear(view.findViewById<CircleImageView>(R.id.circleImageView_panel_gravatar))
                    setAvatar(it)
                }
            }
            // isEvaluated must be non-null here, or the !! throws. Only evaluated entries show a
            // status and get a role label.
            if (panelCandidate.isEvaluated!!) {
                view.findViewById<TextView>(R.id.textView_evaluation_status)
                    .visibility = View.VISIBLE
                // The first evaluation with the same panel id is used; with no match the status
                // view is made visible but its text and colour are not set here.
                evaluationList.firstOrNull { evaluation ->
                    panelCandidate.panelId == evaluation.panelId
                }?.let {
                    // Exact, case-sensitive match on the raw value; anything else, such as
                    // "Select" or "reject", takes the rejected colour, and a null value reaches
                    // the else branch, where !! throws. The text is always the value upper-cased,
                    // so "hold" reads HOLD.
                    when (it.recommendation) {
                        "select" -> {
                            view.findViewById<TextView>(R.id.textView_evaluation_status).text =
                                it.recommendation!!.uppercase(Locale.getDefault())
                            view.findViewById<TextView>(R.id.textView_evaluation_status)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        view.context, R.color.status_selected
                                    )
                                )
                        }
                        "hold" -> {
                            view.findViewById<TextView>(R.id.textView_evaluation_status).text =
                                it.recommendation!!.uppercase(Locale.getDefault())
                            view.findViewById<TextView>(R.id.textView_evaluation_status)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        view.context, R.color.status_hold
                                    )
                                )
                        }
                        else -> {
                            view.findViewById<TextView>(R.id.textView_evaluation_status).text =
                                it.recommendation!!.uppercase(Locale.getDefault())
                            view.findViewById<TextView>(R.id.textView_evaluation_status)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        view.context, R.color.status_rejected
                                    )
                                )
                        }
                    }

                }
                // panel must be non-null here. Example: with createdBy 7, a member whose panel
                // userId is 7 reads "Organizer, Panel", and any other member reads "Panel".
                if (panelCandidate.panel!!.userId == createdBy) {
                    view.findViewById<TextView>(R.id.textView_evaluation_role)
                        .text = "Organizer, Panel"

                } else {
                    view.findViewById<TextView>(R.id.textView_evaluation_role)
                        .text = "Panel"
                }
            } else {
                // For a member who has not evaluated, the status is hidden and the role text is
                // not set.
                view.findViewById<TextView>(R.id.textView_evaluation_status)
                    .visibility = View.GONE
            }
        }

        fun bind(
            panelCandidate: PanelCandidate,
            evaluationList: List<LiveEvaluation>, createdBy: Int,
            context: LiveSessionDetailActivity
        ) {
            setEvaluationData(panelCandidate, evaluationList, createdBy, context)
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView adds the row itself; the parent is passed
             * so the layout's params resolve against it.
             */
            internal fun create(parent: ViewGroup): LiveEvaluationViewHolder {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_evaluation_item, parent, false)
                return LiveEvaluationViewHolder(
                    view
                )
            }
        }
    }

    companion object {
    }
}
