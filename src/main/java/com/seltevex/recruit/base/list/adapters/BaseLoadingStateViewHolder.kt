/*
 * Shows the footer row of a paged list for a DataSourceState, with a progress bar while loading
 * and the state's extras as text on failure.
 */
package com.seltevex.recruit.base.list.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltevex.recruit.R
import com.seltevex.recruit.base.list.DataSourceState

class BaseLoadingStateViewHolder(view: View) :  RecyclerView.ViewHolder(view) {
    private val progressBar: ProgressBar
    private val tvExtras: TextView
    private var state: DataSourceState? = null
    /**
     * A null state leaves both views as they were. LOADING shows only the spinner. A FAILURE state
     * shows its extras text. Any other state hides both views.
     */
    fun bindTo(state: DataSourceState?) {
        this.state = state
        if (state == null) return
        if (state == DataSourceState.LOADING) {
            progressBar.visibility = View.VISIBLE
            tvExtras.text = null
            tvExtras.visibility = View.GONE
        } else {
            progressBar.visibility = View.GONE
            if (state.state == DataSourceState.State.FAILURE) {
                tvExtras.text = state.extras.toString()
                tvExtras.visibility = View.VISIBLE
            } else {
                tvExtras.text = null
                tvExtras.visibility = View.GONE
            }
        }
    }
companion object {
        /**
         * Inflates with the parent so layout params resolve, but does not attach, because
         * RecyclerView attaches the view itself.
         */
        fun create(parent: ViewGroup): BaseLoadingStateViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_listitem_loading, parent, false)
            return BaseLoadingStateViewHolder(view)
        }
    }
    /**
     * The inflated layout must contain progress_bar and tv_extras, or these assignments fail.
     */
    init {
        progressBar = view.findViewById(R.id.progress_bar)
        tvExtras = view.findViewById(R.id.tv_extras)
    }
}
