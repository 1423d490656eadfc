/*
 * Shows each TBIRowData as one RecyclerView row with a tinted icon, a title, an optional view
 * label and a styled status value. submitList adds rows and redraws the whole list, and the view
 * holder binds icon, title, label visibility and status text from the row's TBIItemUIState and
 * value fields. Row clicks go to the listener set through setTbiSkilletActionListener; until one
 * is set, clicks do nothing.
 */
package com.seltevex.recruit.app.tbiskillate.tbiskilletview.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltevex.recruit.R
import com.seltevex.recruit.app.tbiskillate.model.TBIRowData

class TBISkilletAdapter : RecyclerView.Adapter<TBISkilletAdapter.TBISkilletViewHolder>() {

    private var list: ArrayList<TBIRowData> = arrayListOf()
    private var onTBISkilletActionListener: OnTBISkilletActionListener? = null
    fun setTbiSkilletActionListener(onTBISkilletActionListener: OnTBISkilletActionListener) {
        this.onTBISkilletActionListener = onTBISkilletActionListener
    }

    /**
     * Appends to the rows already held instead of replacing them; notifyDataSetChanged then
     * rebinds every row.
     */
    fun submitList(list: List<TBIRowData>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TBISkilletViewHolder, position: Int) {
        holder.bind(list.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TBISkilletViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_single_tbi_skillet_item, parent, false)
        return TBISkilletViewHolder(view)
    }

    interface OnTBISkilletActionListener {
        fun onViewClick(tbiRowData: TBIRowData)
    }

    override fun getItemCount(): Int = list.size

    /**
     * bind looks up each child view with findViewById on every call.
     */
    inner class TBISkilletViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        fun bind(tbiRowData: TBIRowData) {
            val tbiItemUIState = tbiRowData.tbiItemUIState
            val imageView = mView.findViewById<AppCompatImageView>(R.id.ic_icon)
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    imageView.context,
                    tbiItemUIState.iconRsrId
                )
            )
            // The icon is drawn white over a background tinted with iconBgColorRsrId.
            imageView.backgroundTintList =
                ContextCompat.getColorStateList(imageView.context, tbiItemUIState.iconBgColorRsrId)
            imageView.imageTintList =
                ContextCompat.getColorStateList(imageView.context, R.color.white)

            // GONE rather than INVISIBLE, so the label takes no space when viewEnabled is false.
            mView.findViewById<TextView>(R.id.tvView).visibility =
                if (tbiItemUIState.viewEnabled) View.VISIBLE else View.GONE
            mView.findViewById<TextView>(R.id.tv_title).text =
                itemView.context.getString(tbiItemUIState.title)

            val statusTextView = mView.findViewById<TextView>(R.id.tv_status)
            // A null valueTitle leaves the status text null.
            statusTextView.text = tbiRowData.valueTitle?.capitalize()
            // For ITALIC the text is replaced by a SpannableString whose StyleSpan covers the full
            // length, e.g. 0 to 13 for "Not Available"; this path needs a non-null valueTitle.
            if (tbiRowData.valueTypeface == Typeface.ITALIC) {
                val spanableText = SpannableString(tbiRowData.valueTitle)
                spanableText.setSpan(
                    StyleSpan(Typeface.ITALIC),
                    0,
                    tbiRowData.valueTitle!!.length,
                    0
                )
                statusTextView.text = spanableText
            }
            // valueColorResId is a colour resource id, resolved to a colour value through
            // ContextCompat.
            statusTextView.setTextColor(
                ContextCompat.getColor(
                    statusTextView.context,
                    tbiRowData.valueColorResId
                )
            )
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            mView.setOnClickListener {
                onTBISkilletActionListener?.onViewClick(tbiRowData)
            }
        }
    }
}
