/*
 * Shows a list of live-session attendees in RecyclerView rows, each inflated from the attendee
 * list item layout. onCreateViewHolder goes through the holder's create factory. onBindViewHolder
 * passes the attendee at that position and the adapter-wide isrepeated flag to bind, which fills
 * in the avatar, name and role. An attendee with a user gets that user's gravatar through Glide;
 * otherwise a placeholder icon or a letter tile is drawn. The current user's row reads "You",
 * decided by comparing userId with getCurrentUser().
 */
package com.seltevex.recruit.app.livesession.livesessiondetail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.Glide
import com.seltevex.recruit.R
import com.seltevex.recruit.models.livesession.pojo.LiveAttendee
import com.seltevex.recruit.utils.RoleUtils

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

/**
 * The list is kept by reference, so the item count and rows follow it, but changes to it only
 * reach the screen after a notify call.
 */
class LiveAttendeeListAdapter(liveattendeeslist: List<LiveAttendee>, private val isrepeated: Boolean) :
    RecyclerView.Adapter<LiveAttendeeListAdapter.LiveAttendeeListViewHolder>() {
    private val liveattendees = liveattendeeslist

    override fun onBindViewHolder(holder: LiveAttendeeListViewHolder, position: Int) {
        holder.bind(liveattendees[position],isrepeated)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveAttendeeListViewHolder {
        return LiveAttendeeListViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return liveattendees.size
    }

    companion object

    class LiveAttendeeListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val generator = ColorGenerator.MATERIAL
        /**
         * Used only to read the current user through getCurrentUser(); the id it returns decides
         * which row reads "You".
         */
        private val liveSessionDetailActivity = LiveSessionDetailActivity()

    var view: View

        @SuppressLint("SetTextI18n")
        private fun setAttendees(listusers:LiveAttendee,isrepeated:Boolean) {
                    // With a user, its gravatar link is loaded. Without one, any Glide request on
                    // this recycled image view is cleared first, so an earlier row's image cannot
                    // land on it, and then setAvatar draws the fallback.
                    if (listusers.user != null)
                        Glide.with(view.context)
                            .load(listusers.user!!.gravatarLink)
                            .into(view.findViewById<CircleImageView>(R.id.circleImageView_attendee_gravatar)) else {
                        Glide.with(view.context).clear(view.findViewById<CircleImageView>(R.id.circleImageView_attendee_gravatar))
                        setAvatar(listusers)
                    }
                    val role = listusers.role
                    // Role 3 with isrepeated true always shows "Organizer, Panel" as the role;
                    // every other case shows RoleUtils.getRole(role). For example, role 3 with
                    // isrepeated false takes the else branch.
                    if (role != null && role == 3 && isrepeated) {
                        if (listusers.userId == liveSessionDetailActivity.getCurrentUser().id) {
                            view.findViewById<TextView>(R.id.attendee_name).text = "You"
                        } else {view.findViewById<TextView>(R.id.attendee_name).text = listusers.fullName}
                        view.findViewById<TextView>(R.id.textView_attendee_role).text ="Organizer, Panel"
                    }else{   if (listusers.userId == liveSessionDetailActivity.getCurrentUser().id) {
            view.findViewById<TextView>(R.id.attendee_name).text = "You"
            view.findViewById<TextView>(R.id.textView_attendee_role).text =
                RoleUtils.getRole(listusers.role)
        } else {
            view.findViewById<TextView>(R.id.attendee_name).text = listusers.fullName
            view.findViewById<TextView>(R.id.textView_attendee_role).text =
                RoleUtils.getRole(listusers.role)
        }  }}

        private fun setAvatar(livesessionLiveAttendee: LiveAttendee?) {
            // A name containing "*" gets the placeholder icon instead of an initial. A null
            // attendee or null name gets the letter tile.
            if (livesessionLiveAttendee?.fullName?.contains("*") == true) {
                val avatar = view.findViewById<CircleImageView>(R.id.circleImageView_attendee_gravatar)
                avatar?.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_user_placeholder))
            } else {
                // Takes the first character, if any. For example, a name
                // starting with "k" shows "K".
                val tilescharacters = livesessionLiveAttendee?.fullName?.take(1) ?: ""
                // Tiles are 40 by 40 and round. The colour is a fresh random Material colour on
                // each bind, so a rebound row can change colour.
                val tiles = TextDrawable.builder().beginConfig().width(40).height(40).endConfig()
                val tilesDrawable = tiles.buildRound(
                    tilescharacters?.uppercase(Locale.getDefault()),
                    generator.randomColor
                )
                val avatar = view.findViewById<CircleImageView>(R.id.circleImageView_attendee_gravatar)
                avatar?.setImageDrawable(tilesDrawable)
            }
        }
        init {
            this.view = view
        }

        companion object {
            /**
             * attachToRoot is false because the RecyclerView adds the row view itself.
             */
            internal fun create(parent: ViewGroup): LiveAttendeeListViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_attendee_list_item, parent, false)
                return LiveAttendeeListViewHolder(view)
            }
        }

        internal fun bind(listusers: LiveAttendee,isrepeated:Boolean) {
            setAttendees(listusers,isrepeated)
        }
    }
}
