/*
 * Feeds a calendar-style RecyclerView with live sessions. Each row shows the candidate attendee's
 * name, email and avatar, the start and end time, the status label and the current user's own
 * role, and a tap opens the session's detail screen. submitList replaces the whole backing list,
 * and setAdapterPositions has DateTimeUtils fill startPositions from that list. When a row is
 * bound, checkForDate shows the day header only if the row's position equals the position stored
 * for its local date. The parent calendar adapter reads selectedDate and startDatePositions back,
 * and mSelectedDate is overwritten on every bind.
 */
package com.seltevex.recruit.app.livesession.list

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.seltevex.recruit.R
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailActivity
import com.seltevex.recruit.models.livesession.pojo.LiveAttendee
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.calendar.CalendarBaseAdapter
import com.seltevex.recruit.utils.extensions.fromHtml
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * currentUser picks whose role badge is shown, and inSearchMode replaces the duration in the time
 * line with the day and month.
 */
class LiveSessionListAdapter(
    var context: Context,
    var currentUser: User,
    var inSearchMode: Boolean = false
    ) :
    CalendarBaseAdapter<LiveSessionListAdapter.LiveSessionListViewHolder>() {
    private var listOfLiveSessions: MutableList<LiveSession> = mutableListOf()
    /**
     * Keys are local yyyy-MM-dd strings as produced in checkForDate, and values are adapter
     * positions; the map is refilled only through setAdapterPositions.
     */
    private var startPositions: HashMap<String, Int?> = HashMap()
    /**
     * Each bind overwrites this with that row's start date, so it holds the last-bound row rather
     * than a user choice.
     */
    private var mSelectedDate: String = ""

    /**
     * The cast is unchecked, so an element of another type fails only when bind reads it; the
     * whole list is redrawn without diffing, and startPositions is not touched here.
     */
    override fun submitList(list: List<Any?>) {
        listOfLiveSessions.clear()
        listOfLiveSessions.addAll(list as List<LiveSession>)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(item: LiveSessionListViewHolder, position: Int) {
        item.bind(listOfLiveSessions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveSessionListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_live_session_list_item, parent, false
        )
        return LiveSessionListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfLiveSessions.size
    }

    inner class LiveSessionListViewHolder(var view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * randomColor picks from the Material palette on each call, so a name's avatar colour can
         * differ each time the row is rebound.
         */
        private var generator: ColorGenerator = ColorGenerator.MATERIAL

        /**
         * status must be non-null because setStatus is called with !!; the candidate and date
         * views are already set by then.
         */
        fun bind(liveSession: LiveSession) {
            setCandidateDetails(liveSession)
            setStartAndEndDateTime(liveSession)
            checkForDate(liveSession)
            setStatus(liveSession.status!!)
            setRoleText(liveSession)
            onClicks(liveSession)
        }

        private fun setRoleText(liveSession: LiveSession) {
            // Only the first attendee whose userId matches the current user counts, and that
            // attendee's role must be non-null; with no match or no attendee list, both role views
            // are hidden.
            val liveAttendee = liveSession.liveAttendees?.firstOrNull {
                it.userId == currentUser.id
            }
            if(liveAttendee != null){
                setRole(liveAttendee.role!!)
            } else {
                view.findViewById<TextView>(R.id.live_self_role).visibility = View.GONE
                view.findViewById<TextView>(R.id.role).visibility = View.GONE
            }
        }

        private fun checkForDate(liveSession: LiveSession) {
            // The pattern reads "+00" as literal text and parses the fields in the default zone;
            // withZoneRetainFields relabels those same fields as UTC, and withZone then converts
            // them to local time, so 23:30 UTC becomes 01:30 of the next day at UTC+2 and the row
            // moves to that day's key.
            val dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss+00")
                .parseDateTime(liveSession.startsAt)
                .withZoneRetainFields(DateTimeZone.UTC)
                .withZone(DateTimeZone.getDefault())
            // DateTime.toString() is ISO 8601, so its first ten characters are the yyyy-MM-dd key
            // used in startPositions for four-digit years.
            val stringDate = dateTime.toString()
            if (startPositions.containsKey(stringDate.substring(0, 10))) {
                // Only the row at the stored first position for its date shows the day label; when
                // the key is absent, none of the header views change here.
                if (startPositions.getValue(
                        stringDate.substring(
                            0,
                            10
                        )
                    ) == adapterPosition
                ) {
                    view.findViewById<TextView>(R.id.live_session_day).visibility = View.VISIBLE
                    // The full local date is compared with today.
                    if (dateTime.toLocalDate() == DateTime.now().toLocalDate()) {
                        // Today's header shows the separator and the accent colour, while other
                        // days hide the separator and use the default primary text colour.
                        view.findViewById<TextView>(R.id.separator_selected).visibility =
                            View.VISIBLE
                        view.findViewById<View>(R.id.separator_line).visibility =
                            View.VISIBLE
                        view.findViewById<TextView>(R.id.live_session_day).setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.accent
                            )
                        )
                    } else {
                        view.findViewById<View>(R.id.separator_line).visibility = View.GONE
                        view.findViewById<TextView>(R.id.separator_selected).visibility = View.GONE
                        view.findViewById<TextView>(R.id.live_session_day).setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.default_field_primary_text
                            )
                        )
                    }
                } else {
                    // INVISIBLE, unlike GONE, keeps the space the day label takes, so the rest of
                    // the row stays in the same place.
                    view.findViewById<TextView>(R.id.live_session_day).visibility =
                        View.INVISIBLE
                    view.findViewById<View>(R.id.separator_line).visibility = View.GONE
                    view.findViewById<TextView>(R.id.separator_selected).visibility = View.GONE
                }
            }
        }

        /**
         * Codes 1, 2, 3 and 10 map to the scheduled, in-progress, completed and cancelled labels,
         * upper-cased in the English locale; any other code leaves the earlier text and colour in
         * place.
         */
        private fun setStatus(status: Int) {
            if (status == 1) {
                itemView.findViewById<TextView>(R.id.live_status).text =
                    itemView.context.getString(R.string.txt_scheduled).uppercase(Locale.ENGLISH)
                itemView.findViewById<TextView>(R.id.live_status).setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.secondary)
                )
            } else if (status == 2) {
                itemView.findViewById<TextView>(R.id.live_status).text =
                    itemView.context.getString(R.string.txt_inprogress).uppercase(Locale.ENGLISH)
                itemView.findViewById<TextView>(R.id.live_status)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.status_inprogress
                        )
                    )
            } else if (status == 3) {
                itemView.findViewById<TextView>(R.id.live_status).text =
                    itemView.context.getString(R.string.txt_completed).uppercase(Locale.ENGLISH)
                itemView.findViewById<TextView>(R.id.live_status)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.status_selected
                        )
                    )
            } else if (status == 10) {
                itemView.findViewById<TextView>(R.id.live_status).text =
                    itemView.context.getString(R.string.txt_cancelled).uppercase(Locale.ENGLISH)
                itemView.findViewById<TextView>(R.id.live_status)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.status_rejected))
            }
        }

        private fun setCandidateDetails(liveSession: LiveSession) {
            // role 1 marks the candidate among the attendees
            val candidateLiveAttendee = liveSession.liveAttendees?.firstOrNull {
                it.role == 1
            }
            // With no candidate attendee, the name and email are set to null, which a TextView
            // shows as empty text.
            view.findViewById<TextView>(R.id.live_canididate_name).text =
                candidateLiveAttendee?.fullName
            view.findViewById<TextView>(R.id.live_candidate_email).text =
                candidateLiveAttendee?.email
            setAvatar(candidateLiveAttendee)
        }

        private fun setAvatar(candidateLiveAttendee: LiveAttendee?) {
            // A null attendee, a null fullName or a name containing "*" gets the
            // placeholder instead of an initial.
            if(candidateLiveAttendee?.fullName?.contains("*") != false){
                view.findViewById<AppCompatImageView>(R.id.tv_candidate_avatar)
                    ?.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_user_placeholder))
            } else {
                // The check above guarantees fullName is non-null here, but an empty name would
                // make substring(0, 1) throw.
                val firstChar = candidateLiveAttendee?.fullName?.substring(0, 1)
                val drawable = TextDrawable.builder().buildRound(
                    firstChar?.uppercase(Locale.getDefault()),
                    generator.randomColor
                )
                view.findViewById<AppCompatImageView>(R.id.tv_candidate_avatar)
                    ?.setImageDrawable(drawable)
            }
        }

        private fun setStartAndEndDateTime(liveSession: LiveSession) {
            // The start date string is kept as mSelectedDate and reused for both the day label and
            // the time line.
            val startDate = DateTimeUtils.getStartDateWithTimeZoneForLiveAdapter(liveSession)
            mSelectedDate = startDate
            val endDate = DateTimeUtils.getEndDateWithTimeZoneForLiveAdapter(liveSession)
            view.findViewById<TextView>(R.id.live_session_day).text =
                convertDayToBold(DateTimeUtils.getDayWithDayNameDefault(startDate))
            // Search mode shows "day and month | time range", while the normal list shows "time
            // range | hours difference".
            if (inSearchMode) {
                view.findViewById<TextView>(R.id.live_time).text =
                    DateTimeUtils.getDayWithMonthName(startDate) + " | " +
                            DateTimeUtils.getTimeRangeInAMPM(
                                startDate,
                                endDate
                            )
            } else {
                view.findViewById<TextView>(R.id.live_time).text =
                    DateTimeUtils.getTimeRangeInAMPM(startDate, endDate) + " | " +
                            DateTimeUtils.getHoursDifferenceDefault(startDate, endDate)
            }
        }

        private fun setRole(role: Int) {
            // Role 2 gets the panel label with a yellow dot and role 3 the organizer label with a
            // green dot; any other role keeps the previous text and background but still makes
            // both views visible.
            if (role == 2) {
                view.findViewById<TextView>(R.id.live_self_role).text =
                    itemView.context.getString(R.string.label_your_panel)
                view.findViewById<TextView>(R.id.role).background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_dot_yellow
                )
            } else if (role == 3) {
                view.findViewById<TextView>(R.id.live_self_role).text =
                    itemView.context.getString(R.string.label_your_organizer)
                view.findViewById<TextView>(R.id.role).background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_dot_green
                )
            }
            view.findViewById<TextView>(R.id.live_self_role).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.role).visibility = View.VISIBLE
        }

        private fun convertDayToBold(text: String): Spanned {
            // The text is split at its first newline, with the part after it in bold on a new HTML
            // line, so "Mon\n12" becomes "Mon" above a bold "12"; without a newline, the ""
            // defaults make both parts empty.
            return "${text.substringBefore("\n", "")}<br><b>${text.substringAfter("\n", "")}<b>".fromHtml()
        }

        private fun onClicks(liveSession: LiveSession) {
            // The listener captures this bind's session, and each rebind replaces it.
            view.setOnClickListener {
                LiveSessionDetailActivity.start(context, liveSession)
            }
        }
    }

    override val selectedDate: String
        get() = mSelectedDate

    /**
     * The cast returns the same map object rather than a copy, so callers see any later refill.
     */
    @Suppress("UNCHECKED_CAST")
    override val startDatePositions: HashMap<String, Int>
        get() = startPositions as HashMap<String, Int>

    override fun setAdapterPositions() {
        // The map is filled in place from the current session list, and its contents depend on
        // DateTimeUtils.
        DateTimeUtils.getStartPositionsForLiveAdapter(startPositions, listOfLiveSessions)
    }
}
