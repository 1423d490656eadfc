/*
 * Turns paged LiveSession items into RecyclerView rows, in one of two styles chosen by the
 * returnResult and isShowAsActivities flags. The adapter's bind casts each holder to
 * ItemViewHolder and calls its bind, which goes through updateData. updateData then fills either
 * an activity-style sentence row (setLiveSessionDescription) or a detail card
 * (setSearchItemDetails). getItemViewid and updateData test the flags in the same order, so the
 * inflated layout always carries the views that the chosen binding path looks up. Both paths end
 * in onClicks, which makes the details container open LiveSessionDetailActivity for the bound
 * session.
 */
package com.seltevex.recruit.app.dashboard.livelist

import android.annotation.SuppressLint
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
import com.seltevex.recruit.R
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailActivity
import com.seltevex.recruit.base.list.adapters.BaseListViewHolder
import com.seltevex.recruit.base.list.adapters.BasePagedListAdapter
import com.seltevex.recruit.models.livesession.pojo.LiveAttendee
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.beginWithUpperCase
import com.seltevex.recruit.utils.extensions.fromHtml
import java.util.Calendar
import java.util.Locale

class LiveSessionListAdapter(
  val isShowAsActivities: Boolean = true,
  var currentUser:User,
  override val multiSelectEnabled: Boolean = true,
  override val returnResult: Boolean = false,
  listItemContract: ListItemContract<LiveSession, SwipeOptions, MultiSelectActions>)
  : BasePagedListAdapter<
  LiveSession, BaseListViewHolder<LiveSession>, LiveSessionListAdapter.Companion.SwipeOptions, LiveSessionListAdapter.Companion.MultiSelectActions>(listItemContract, DIFF_CALLBACK) {
  /**
   * ColorGenerator.randomColor picks a colour from the MATERIAL palette on every setAvatar call,
   * so the same candidate can get a different avatar colour each time the row is rebound.
   */
  private var generator: ColorGenerator = ColorGenerator.MATERIAL

  companion object {
    /**
     * Rows are matched by id. A matched row is redrawn only when LiveSession's equals reports a
     * difference, so equality decides whether content changes reach the screen.
     */
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LiveSession>() {
      override fun areItemsTheSame(oldItem: LiveSession, newItem: LiveSession): Boolean = oldItem.id == newItem.id

      override fun areContentsTheSame(oldItem: LiveSession, newItem: LiveSession): Boolean = oldItem == newItem
    }

    enum class SwipeOptions

    enum class MultiSelectActions
  }

  /**
   * Every holder comes from createItemViewHolder, so the cast holds. Any other holder type passed
   * here would throw ClassCastException.
   */
  override fun bind(viewHolder: RecyclerView.ViewHolder, item: LiveSession?) {
    (viewHolder as LiveSessionListAdapter.ItemViewHolder).bind(item)
  }

  /**
   * returnResult takes precedence. For example, returnResult=false with isShowAsActivities=true
   * gives the dashboard layout, while returnResult=true gives the list-item layout whatever
   * isShowAsActivities is.
   */
  override fun getItemViewid(): Int {
    if (returnResult || !isShowAsActivities) {
      return R.layout.layout_live_session_list_item
    }
    return R.layout.layout_dashboard_live_list
  }

  /**
   * The view is inflated with attachToRoot false because RecyclerView attaches item views itself.
   */
  override fun createItemViewHolder(parent: ViewGroup): ItemViewHolder {
    val itemView: View =
      LayoutInflater.from(parent.context).inflate(getItemViewid(), parent, false)
    return ItemViewHolder(itemView)
  }

  override fun onActionItemClicked(mode: ActionMode?, menu: MenuItem?, selectedItems: List<LiveSession>) {
  }

  override fun getSwipeLayoutResourceId(position: Int): Int {
    return 0
  }

  inner class ItemViewHolder(itemView: View) : BaseListViewHolder<LiveSession>(itemView) {
    private var data: LiveSession? = null


    /**
     * A null attendee or fullName gives a null initial. A non-null fullName needs at least one
     * character for substring(0, 1). The avatar view is looked up with a safe call, so a layout
     * without it is skipped.
     */
    private fun setAvatar(candidateLiveAttendee: LiveAttendee?) {
      val name: String? = candidateLiveAttendee?.fullName?.substring(0, 1)
      val drawableCandidate =
        TextDrawable.builder().buildRound(name?.uppercase(
          Locale.getDefault()
        ), generator.randomColor)
      itemView.findViewById<AppCompatImageView>(R.id.tv_candidate_avatar)?.setImageDrawable(drawableCandidate)
    }

    /**
     * Role 2 shows the panel label with a yellow dot, and role 3 shows the organizer label with a
     * green dot. Any other role leaves whatever text and background the recycled row last had.
     */
    private fun setRole(role: Int) {
      when (role) {
        2 -> {
          itemView.findViewById<TextView>(R.id.live_self_role)
            .setText(itemView.context.getString(R.string.label_your_panel))
          itemView.findViewById<TextView>(R.id.role)
            .background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_dot_yellow)
        }
        3 -> {
          itemView.findViewById<TextView>(R.id.live_self_role)
            .setText(itemView.context.getString(R.string.label_your_organizer))
          itemView.findViewById<TextView>(R.id.role)
            .background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_dot_green)
        }
      }
      // Both views are made visible on every call because setRoleText hides them with GONE when
      // the user is not an attendee. A recycled row would otherwise stay hidden.
      itemView.findViewById<TextView>(R.id.live_self_role).setVisibility(View.VISIBLE)
      itemView.findViewById<TextView>(R.id.role).setVisibility(View.VISIBLE)
    }

    @SuppressLint("SetTextI18n")
    private fun setLiveSessionDescription(liveSession: LiveSession) {
      // The attendee with role 1 is the candidate
      val candidate = liveSession.liveAttendees?.firstOrNull { it.role == 1 }
      // startsAt and endsAt are force-unwrapped, so a session missing either throws
      // NullPointerException. The text is the formatted date, then " | ", then the AM/PM range.
      itemView.findViewById<TextView>(R.id.tv_live_session_time).text =
        DateTimeUtils.getFormattedDateWithMonthName(liveSession.startsAt!!) + " | " + DateTimeUtils.getTimeRangeInAMPM(liveSession.startsAt!!, liveSession.endsAt!!)

      // Without a role-1 attendee, the description and tv_day keep their previous contents, but
      // the click is still wired. Status values other than 1, 2, 3 and 10 also change nothing
      // here.
      candidate?.let {
        when (liveSession.status) {
          1 -> {
            itemView.findViewById<TextView>(R.id.tv_live_session_description).text =
              fromHtml("<b>${candidate.fullName?.beginWithUpperCase()}'s</b> live interview has been scheduled")
            setDate(liveSession)
            itemView.findViewById<TextView>(R.id.tv_day).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
          }
          2 -> {
            itemView.findViewById<TextView>(R.id.tv_live_session_description).text =
              fromHtml("<b>${candidate.fullName?.beginWithUpperCase()}'s</b> live interview is in progress")
            setDate(liveSession)
            itemView.findViewById<TextView>(R.id.tv_day).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

          }
          // A completed session shows a tick icon and an empty day. The other branches clear
          // compound drawables so that a recycled row does not keep this tick.
          3 -> {
            itemView.findViewById<TextView>(R.id.tv_live_session_description).text =
              fromHtml("<b>${candidate.fullName?.beginWithUpperCase()}</b> completed the live interview")
            itemView.findViewById<TextView>(R.id.tv_day).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done_black_12dp, 0, 0, 0)
            itemView.findViewById<TextView>(R.id.tv_day).text = ""
          }
          10 -> {
            itemView.findViewById<TextView>(R.id.tv_live_session_description).text =
              fromHtml("<b>${candidate.fullName?.beginWithUpperCase()}'s</b> live interview has been canceled")
            setDate(liveSession)
            itemView.findViewById<TextView>(R.id.tv_day).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
          }
        }
      }
      onClicks(liveSession)
    }

    /**
     * Shows the day of the month parsed from the ISO-8601 start; a start on the 7th shows "7". If
     * parsing gives null, the text is set to null.
     */
    private fun setDate(liveSession: LiveSession) {
      val day = DateTimeUtils.getCalendarDateFromIso8601(liveSession.startsAt!!)?.get(Calendar.DATE)?.toString()
      itemView.findViewById<TextView>(R.id.tv_day).text = day
    }

    /**
     * Detail-card path used by the list-item layout. It fills candidate, day, time, status and the
     * current user's role before wiring the click.
     */
    private fun setSearchItemDetails(liveSession: LiveSession) {
      setCandidateDetails(liveSession)
      itemView.findViewById<TextView>(R.id.live_session_day).text = DateTimeUtils.getDayWithDayName(liveSession.startsAt!!)
      // The time text joins the AM/PM range and the hours difference with " | ".
      itemView.findViewById<TextView>(R.id.live_time).text = DateTimeUtils.getTimeRangeInAMPM(liveSession.startsAt!!,liveSession.endsAt!!) + " | " + DateTimeUtils.getHoursDifference(liveSession.startsAt!!,liveSession.endsAt!!)

      // status is force-unwrapped, so a null status throws NullPointerException.
      setStatus(liveSession.status!!)
      setRoleText(liveSession)
      onClicks(liveSession)
    }

    private fun setCandidateDetails(liveSession: LiveSession) {
      val attendee = liveSession.liveAttendees?.firstOrNull { it.role == 1}
      itemView.findViewById<TextView>(R.id.live_canididate_name).setText(attendee?.fullName)
      itemView.findViewById<TextView>(R.id.live_candidate_email).setText(attendee?.email)
      setAvatar(attendee)
    }

    /**
     * Status codes map as 1 scheduled, 2 in progress, 3 completed and 10 cancelled, each with its
     * own colour. The label is uppercased with Locale.ENGLISH. Any other code leaves the recycled
     * row's previous text and colour.
     */
    private fun setStatus(status: Int) {
      when(status) {
        1 -> {
          itemView.findViewById<TextView>(R.id.live_status).text =  itemView.context.getString(R.string.txt_scheduled).uppercase(Locale.ENGLISH)
          itemView.findViewById<TextView>(R.id.live_status)
            .setTextColor(ContextCompat.getColor(itemView.context, R.color.secondary))
        }
        10 -> {
          itemView.findViewById<TextView>(R.id.live_status).text =  itemView.context.getString(R.string.txt_cancelled).uppercase(Locale.ENGLISH)
          itemView.findViewById<TextView>(R.id.live_status)
            .setTextColor(ContextCompat.getColor(itemView.context, R.color.status_rejected))
        }
        3 -> {
          itemView.findViewById<TextView>(R.id.live_status).text =  itemView.context.getString(R.string.txt_completed).uppercase(Locale.ENGLISH)
          itemView.findViewById<TextView>(R.id.live_status)
            .setTextColor(ContextCompat.getColor(itemView.context, R.color.status_selected))
        }
        2 -> {
          itemView.findViewById<TextView>(R.id.live_status).text =  itemView.context.getString(R.string.txt_inprogress).uppercase(Locale.ENGLISH)
          itemView.findViewById<TextView>(R.id.live_status)
            .setTextColor(ContextCompat.getColor(itemView.context, R.color.status_inprogress))
        }
      }
    }

    /**
     * Matches the current user against attendees by userId. A match passes its role,
     * force-unwrapped, to setRole. No match hides both role views.
     */
    private fun setRoleText(liveSession: LiveSession) {
      val selfAttendee = liveSession.liveAttendees?.firstOrNull {
        it.userId == currentUser.id
      }
      selfAttendee?.let {
        setRole(it.role!!)
      } ?: run {
        itemView.findViewById<TextView>(R.id.live_self_role).setVisibility(View.GONE)
        itemView.findViewById<TextView>(R.id.role).setVisibility(View.GONE)
      }
    }


    /**
     * A null item only clears data and leaves the views as last bound. The flag precedence mirrors
     * getItemViewid so that each path finds its views.
     */
    override fun updateData(t: LiveSession?) {
      data = t
      t?.let {
        if (returnResult) setSearchItemDetails(t)
        else{
          if (isShowAsActivities) setLiveSessionDescription(t)
          else setSearchItemDetails(t)
        }

      }
    }

    /**
     * The listener is replaced on every bind and captures the current session, so a recycled row
     * opens the session it now shows.
     */
    private fun onClicks(liveSession: LiveSession) {
      itemView.findViewById<ConstraintLayout>(R.id.container_details).setOnClickListener {
        LiveSessionDetailActivity.start(itemView.context, liveSession)
      }
    }

    override fun bind(t: LiveSession?) {
      updateData(t)
    }

  }
}
