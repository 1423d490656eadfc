/*
 * Kotlin extension helpers for short toasts, visibility changes, Editable conversion and delayed
 * soft keyboard display.
 */
package com.seltevex.recruit.utils

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Any exception from making or showing the toast is logged through Timber and not rethrown.
 */
fun Fragment.toast(message:String) {
    try {
        Toast.makeText(activity,message,Toast.LENGTH_SHORT).show()
    }catch (e: Exception){
        Timber.e(e)
    }
}

fun AppCompatActivity.toast(message:String) {
    try {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
    }catch (e: Exception){
        Timber.e(e)
    }

}


fun Context.toast(message:String) {
    try {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
    }catch (e: Exception){
        Timber.e(e)
    }

}

/**
 * A ConstraintLayout Group passes its visibility on to the views it references, so it is asked to
 * lay out again. The view is returned for chaining.
 */
fun View.visible():View{
    this.visibility = View.VISIBLE
    if(this is Group){
        this.requestLayout()
    }
    return this
}

fun View.inVisible():View{
    this.visibility = View.INVISIBLE
    if(this is Group){
        this.requestLayout()
    }
    return this
}

fun View.gone():View{
    this.visibility = View.GONE
    if(this is Group){
        this.requestLayout()
    }
    return this
}


fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

/**
 * Runs after a 200 ms delay on the view's message queue and shows the keyboard only if
 * requestFocus succeeds; nothing happens if focus is refused.
 */
fun EditText.showSoftKeyboard() {
    this.postDelayed(Runnable {
        if (requestFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }, 200)
}
