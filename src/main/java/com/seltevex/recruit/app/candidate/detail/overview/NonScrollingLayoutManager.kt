/*
 * Keeps linear layout but reports vertical scrolling unavailable, so its RecyclerView won't scroll
 * vertically.
 */
package com.seltevex.recruit.app.candidate.detail.overview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically() = false
}
