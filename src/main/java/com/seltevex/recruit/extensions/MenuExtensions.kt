/*
 * Returns the first menu item, scanning by index, whose title equals the given string, or null if
 * none match.
 */
package com.seltevex.recruit.extensions

import android.view.Menu
import android.view.MenuItem

fun Menu.findByTitle(title: String): MenuItem? {
    for (i in 0 until size()) {
        val menuItem = getItem(i)
        if(menuItem.title == title) {
            return menuItem
        }
    }
    return null
}
