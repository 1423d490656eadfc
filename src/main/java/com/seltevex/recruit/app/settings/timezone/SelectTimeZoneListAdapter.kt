/*
 * Shows timezone options as radio rows and moves a single selection between them on tap. The host
 * pushes data in through refreshList, which sets each item's isSelected flag from a chosen value.
 * The view holder reads that flag when binding and rewrites it when a row or its radio button is
 * tapped. Selection lives on the SettingAllowedValue objects in listOfTimeZone, which the adapter
 * and its holders share, and each new pick is reported to the registered OnTimezoneSelectListener.
 */
package com.seltevex.recruit.app.settings.timezone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltevex.recruit.R
import com.seltevex.recruit.models.settings.pojo.SettingAllowedValue

class SelectTimeZoneListAdapter (var context: Context) : RecyclerView.Adapter<SelectTimeZoneListAdapter.SelectTimeZoneListViewHOlder>() {
    /**
     * Backing list for getItemCount and onBindViewHolder; its items' isSelected flags are the only
     * selection state, so holders change them in place.
     */
    var listOfTimeZone = mutableListOf<SettingAllowedValue>()

    private var onTimezoneSelectListener: OnTimezoneSelectListener? = null

    fun refreshList(listOfFilteredTimeZone: List<SettingAllowedValue>,
                    selectedTimezone: SettingAllowedValue?) {
        // Cleared first so the new list replaces the old contents rather than being appended; when
        // selectedTimezone is null the items keep whatever isSelected flags they already carry.
        listOfTimeZone.clear()
        selectedTimezone?.let {
            listOfFilteredTimeZone.forEach {
                // Matching is by id, so a selected value from another list instance still marks
                // the right row: a selected id of 5 sets true on the item with id 5 and false on
                // all others.
                it.isSelected = it.id == selectedTimezone.id
            }
        }
        listOfTimeZone.addAll(listOfFilteredTimeZone)
        notifyDataSetChanged()
    }

    fun setTimeZoneSelectListener(onTimezoneSelectListener: OnTimezoneSelectListener) {
        this.onTimezoneSelectListener = onTimezoneSelectListener
    }

    interface OnTimezoneSelectListener {
        fun onTimeZoneSelect(settingAllowedValue: SettingAllowedValue)
    }

    override fun onBindViewHolder(holder: SelectTimeZoneListViewHOlder, position: Int) {
        holder.bind(listOfTimeZone[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTimeZoneListViewHOlder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_single_select_timezone,
                parent, false)
        return SelectTimeZoneListViewHOlder(view)
    }

    override fun getItemCount(): Int {
       return listOfTimeZone.size
    }

    inner class SelectTimeZoneListViewHOlder(var view: View) : RecyclerView.ViewHolder(view) {

        // Deselects the currently selected timezone, if there is one
        private fun unCheckPreviousTimezone(settingAllowedValue: SettingAllowedValue) {
            // If no item is flagged, find gives null, indexOf returns -1 and nothing changes;
            // otherwise notifyItemChanged rebinds that row so its radio button clears.
            val oldSelectTimeZone = listOfTimeZone.find { it.isSelected }
            val index = listOfTimeZone.indexOf(oldSelectTimeZone)
            if (index != -1) {
                listOfTimeZone[index].isSelected = false
                notifyItemChanged(index)
            }

        }

        fun bind(settingAllowedValue: SettingAllowedValue) {
            view.findViewById<TextView>(R.id.time_zone_name).text = settingAllowedValue.caption
            view.findViewById<RadioButton>(R.id.radio_button_timezone).isChecked =
                    settingAllowedValue.isSelected
            // Listeners are set again on every bind so the click closures capture the item this
            // recycled holder now shows.
            onClicks(settingAllowedValue)
        }

        private fun onClicks(settingAllowedValue: SettingAllowedValue) {
            view.setOnClickListener {
                // Taps on an already selected row do nothing, so the listener is not called twice
                // for the same value; the NO_POSITION check skips holders whose item was removed
                // or awaits layout.
                if (!settingAllowedValue.isSelected && adapterPosition != RecyclerView.NO_POSITION) {
                    unCheckPreviousTimezone(settingAllowedValue)
                    // The old flag is cleared first so at most one stays true; this item is the
                    // one bound here, so its radio button is set directly rather than through
                    // notifyItemChanged.
                    listOfTimeZone[adapterPosition].isSelected = true
                    view.findViewById<RadioButton>(R.id.radio_button_timezone).isChecked =
                            settingAllowedValue.isSelected
                    onTimezoneSelectListener?.onTimeZoneSelect(settingAllowedValue)

                }
            }
            // The radio button takes its own clicks, so it carries the same handler as the row.
            view.findViewById<RadioButton>(R.id.radio_button_timezone).setOnClickListener {
                if (!settingAllowedValue.isSelected && adapterPosition != RecyclerView.NO_POSITION) {
                    unCheckPreviousTimezone(settingAllowedValue)
                    listOfTimeZone[adapterPosition].isSelected = true
                    view.findViewById<RadioButton>(R.id.radio_button_timezone).isChecked =
                            settingAllowedValue.isSelected

                    onTimezoneSelectListener?.onTimeZoneSelect(settingAllowedValue)
                }
            }
        }
    }
}
