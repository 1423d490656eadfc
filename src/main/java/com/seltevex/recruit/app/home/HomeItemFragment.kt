/*
 * Shows a single title string, taken from the "title" argument in onCreate and set on the inflated
 * layout's TextView.
 */
package com.seltevex.recruit.app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.seltevex.recruit.R

class HomeItemFragment : Fragment() {

    private var title: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or no "title" key, title becomes null and the TextView shows empty
        // text.
        title = arguments?.getString("title")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_item, container, false).apply {
            findViewById<TextView>(R.id.title).text = title
        }
    }

    companion object
}
