/*
 * Shows a candidate's form instances in a RecyclerView, using the row layout for other files. The
 * adapter inflates each row and passes the FormInstance at that position to the holder's bind
 * method. For an instance that has a form, bind fills in the title and the last-updated text,
 * hides the download button, sets a fixed document icon and makes the row open the form viewer
 * when tapped. For an instance without a form, bind clears the row so a recycled view keeps no old
 * text, image or click action. The holder is an inner class so that bind can read listOfForms to
 * decide whether to show the separator.
 */
package com.seltevex.recruit.app.candidate.detail.profile.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltevex.recruit.R
import com.seltevex.recruit.app.forms.view.ViewFormActivity
import com.seltevex.recruit.app.livesession.action.invitationmanager.toDefaultDateTimeString
import com.seltevex.recruit.models.form.pojo.FormInstance
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.StatusUtils
import com.seltevex.recruit.utils.beginWithUpperCase

/**
 * getItemCount and bind both read this list, so the rows on screen match whatever list is assigned
 * here when they are bound.
 */
class FormListAdapter(var listOfForms: List<FormInstance>) : RecyclerView.Adapter<FormListAdapter.FormListViewHolder>() {


    override fun onBindViewHolder(holder: FormListViewHolder, position: Int) {
        holder.bind(listOfForms[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormListViewHolder {
        return FormListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_candidate_other_files_item, parent, false))
    }

    override fun getItemCount(): Int = listOfForms.size

    inner class FormListViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        fun bind(formInstance: FormInstance) {
            val form = formInstance.form
            if (form != null) {
                // The last item has no separator below it
                if (listOfForms.size == 1 || adapterPosition==listOfForms.size-1) {
                    view.findViewById<View>(R.id.separator_file).visibility = View.GONE
                } else {
                    // Both branches set the visibility because holders are recycled: a row once
                    // bound as the last item would otherwise keep its separator hidden when it is
                    // reused in the middle of the list.
                    view.findViewById<View>(R.id.separator_file).visibility = View.VISIBLE
                }

                // A null name leaves the title empty through the safe call.
                view.findViewById<TextView>(R.id.other_file_title).text = form.name?.beginWithUpperCase()
                // Forms have no download action, so the button is hidden on every form row.
                view.findViewById<AppCompatImageButton>(R.id.button_file_download).visibility = View.GONE

                // The text is cleared first so a recycled row whose instance has no updatedAt
                // shows no earlier timestamp.
                view.findViewById<TextView>(R.id.other_file_uploaded_time).text = null
                formInstance.updatedAt?.let {
                    // This text is filled only when updatedAt is present. Lowercase am/pm are
                    // uppercased, so "10:05 am" becomes "10:05 AM".
                    view.findViewById<TextView>(R.id.other_file_uploaded_time).text =
                        view.context.getString(R.string.label_last_updated_on) + DateTimeUtils.getDateTimeForISO68String(it).toDefaultDateTimeString()
                            .replace("am", "AM")
                            .replace("pm", "PM")
                }

                // This runs on every bind and replaces any listener left from an earlier item.
                onClicks(formInstance)

                // The icon is always the drawable for the DOC extension, whatever form is shown.
                view.findViewById<ImageView>(R.id.other_files_type_image).setImageDrawable(
                    ContextCompat.getDrawable(
                        view.context,
                        StatusUtils.getFileDrawableByExtension(StatusUtils.FileTypes.DOC.extension)
                    )
                )
            } else {
                // Clears everything set in the branch above, except the separator and the download
                // button.
                view.findViewById<TextView>(R.id.other_file_title).text = null
                view.findViewById<TextView>(R.id.other_file_uploaded_time).text = null
                view.findViewById<ImageView>(R.id.other_files_type_image).setImageDrawable(null)
                itemView.setOnClickListener(null)
            }
        }

        /**
         * The listener captures this formInstance, so a tap opens the viewer with the item bound
         * last, using the row's own context.
         */
        private fun onClicks(formInstance: FormInstance) {
            itemView.setOnClickListener {
                ViewFormActivity.start(itemView.context, formInstance)
            }
        }

    }

}
