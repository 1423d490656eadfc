package com.seltevex.candidate.utils.extensions

import org.json.JSONArray

/**
 * Returns True if the two lists are same, else False
 */
fun List<String>.areListIdentical(otherList: List<String>): Boolean {
    // Order matters here: the same elements in a different order count as different lists.
    if (otherList.size != this.size) return false

    otherList.zip(this).forEach {
        if (it.first != it.second)
            return false
    }

    return true
}

/**
 * Convert JSONArray containing String values into MutableList
 */
fun JSONArray.toStringList(): MutableList<String> {
    // Keeps the array order. An empty array gives an empty list.
    return Array(this.length()) {
        this.getString(it)
    }.toMutableList()
}
