/*
 * Helpers for bottom-sheet menus: one dismisses a dialog fragment only while it is added, and two
 * inflate a menu resource into a BottomSheetMenu and copy its items into a list.
 */
package com.seltevex.recruit.extensions

import android.app.Activity
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.fragment.app.Fragment
import com.kennyc.bottomsheet.BottomSheetMenuDialogFragment
import com.kennyc.bottomsheet.menu.BottomSheetMenu

/**
 * The isAdded check skips dismissing a fragment that is not attached, and allowing state loss lets
 * this run after state is saved.
 */
fun BottomSheetMenuDialogFragment.dismissSafely() {
    if (this.isAdded) {
        this.dismissAllowingStateLoss()
    }
}

/**
 * List index i holds menu.getItem(i), so items keep their order in the menu resource.
 */
fun Fragment.getMenuItems(@MenuRes menuId: Int): List<MenuItem> {
    val menu = BottomSheetMenu(context)
    MenuInflater(context).inflate(menuId, menu)
    return mutableListOf<MenuItem>().apply {
        for (i in 0 until menu.size()) {
            add(i, menu.getItem(i))
        }
    }
}

fun Activity.getMenuItems(@MenuRes menuId: Int): List<MenuItem> {
    val menu = BottomSheetMenu(this)
    MenuInflater(this).inflate(menuId, menu)
    return mutableListOf<MenuItem>().apply {
        for (i in 0 until menu.size()) {
            add(i, menu.getItem(i))
        }
    }
}
