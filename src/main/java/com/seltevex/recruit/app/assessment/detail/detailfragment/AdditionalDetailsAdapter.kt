/*
 * Shows each CustomFields entry as a key/value row in a RecyclerView. onCreateViewHolder inflates
 * one item layout per row, and onBindViewHolder passes the entry at that position to the holder's
 * bind, which writes the key and value into two TextViews. The row count is the size of the list
 * given to the constructor, so an empty list shows no rows.
 */
package com.seltevex.recruit.app.assessment.detail.detailfragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltevex.recruit.R
import com.seltevex.recruit.models.assessment.pojo.CustomFields

class AdditionalDetailsAdapter(private var listAdditionalDetails: List<CustomFields>) :
    RecyclerView.Adapter<AdditionalDetailsAdapter.AdditionalDetailsViewHolder>() {
    override fun onBindViewHolder(holder: AdditionalDetailsViewHolder, position: Int) {
        holder.bind(listAdditionalDetails[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdditionalDetailsAdapter.AdditionalDetailsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem =
            layoutInflater.inflate(R.layout.layout_assessmnet_additional_item, parent, false)
        return AdditionalDetailsViewHolder(listItem)
    }

    override fun getItemCount(): Int {
        return listAdditionalDetails.size
    }

    inner class AdditionalDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(additionalDetails: CustomFields) {
            // Both TextViews are looked up again on every bind, because the holder keeps no
            // references to its views.
            itemView.findViewById<TextView>(R.id.additional_key).text = additionalDetails.key
            itemView.findViewById<TextView>(R.id.additional_value).text = additionalDetails.value
        }

    }
}
