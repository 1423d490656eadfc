/*
 * Gives search screens a custom action bar with a search field, a back icon and a done label,
 * whose clicks go to the abstract onBackClicked and onComplete. The bar is built in onMAMCreate
 * before the superclass creation step runs.
 */
package com.seltevex.recruit.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.seltevex.recruit.R

abstract class BaseSearchActivity : BaseActivity() {

    companion object {

    }

    private lateinit var searchEditText: EditText

    @SuppressLint("InflateParams")
    private fun setupActionBar() {
        // When there is no support action bar at this point, nothing is built.
        supportActionBar?.let { actionBar ->
            try {
                actionBar.setDisplayShowHomeEnabled(false)
                actionBar.setDisplayShowTitleEnabled(false)
                val inflater = LayoutInflater.from(actionBar.themedContext)
                // Inflated without a parent because setCustomView attaches it; the InflateParams
                // lint warning is suppressed above for that reason.
                val v = inflater.inflate(R.layout.layout_search_action_bar,null)
                searchEditText = v.findViewById<EditText>(R.id.edittext_search)
                v.findViewById<AppCompatImageView>(R.id.iv_backbutton).setOnClickListener {
                    onBackClicked()
                }
                v.findViewById<TextView>(R.id.tv_done).setOnClickListener {
                    onComplete()
                }
                actionBar.setCustomView(
                        v,
                        ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
                )
                // The casts assume the custom view's parent is a Toolbar. Any other parent throws,
                // and the catch below leaves the custom view set but the insets and padding
                // untouched.
                actionBar.setDisplayShowCustomEnabled(true)
                (v.parent as Toolbar).setContentInsetsAbsolute(0, 0)
                (v.parent as Toolbar).getContentInsetEnd()
                (v.parent as Toolbar).setPadding(0, 0, 0, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    abstract fun onBackClicked()
    abstract fun onComplete()
    abstract fun getSearchViewHint(): String?
    override fun onMAMCreate(bundle: Bundle?) {
        // Called before super.onMAMCreate, so the bar appears only if supportActionBar is already
        // non-null here.
        setupActionBar()
        super.onMAMCreate(bundle)
    }
}
