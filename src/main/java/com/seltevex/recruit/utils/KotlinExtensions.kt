/*
 * Adds small extensions used across the app: first-letter case changes on strings, a ViewModel
 * factory that hands back an existing instance, date limits on a DatePickerDialog, bracket
 * wrapping and a null-or-blank check.
 */
package com.seltevex.recruit.utils

import android.app.DatePickerDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar
import java.util.Locale

fun String.beginWithLowerCase() = when {
    isEmpty() -> ""
    length == 1 -> lowercase(Locale.getDefault())
    else -> this[0].lowercaseChar() + substring(1)
}

/**
 * Unlike beginWithLowerCase, this lowercases every character after the first, so "hELLO" becomes
 * "Hello".
 */
fun String.beginWithUpperCase() = when {
    isEmpty() -> ""
    length == 1 -> uppercase(Locale.getDefault())
    else -> this[0].uppercaseChar() + substring(1).lowercase(Locale.getDefault())
}

inline fun <VM : ViewModel> VM.createFactory(): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns the receiver itself whatever modelClass is asked for, so the cast only holds
            // when the requested type matches it.
            return this@createFactory as T
        }
    }
}

fun DatePickerDialog.disableFutureDates(calendar: Calendar = Calendar.getInstance()) {
    // Reset the max date before setting the new one
    datePicker.maxDate = 0
    // Any date after this calendar's time can't be picked; the default calendar is the current
    // moment.
    datePicker.maxDate = calendar.timeInMillis
}

fun DatePickerDialog.disablePastDates(currentZoneId: String = ThreeTenABPHelper.getDefaultTimeZoneId(), targetZoneId: String = ThreeTenABPHelper.getLocalTimeZoneId()) {
    datePicker.minDate = ThreeTenABPHelper.getSameTimeWithDifferentTimeZone(ThreeTenABPHelper.getCurrentTimeInEpochMillis(), currentZoneId, targetZoneId)
}

fun String.toSquareBrackets() = "[$this]"

fun String?.isValid(): Boolean = this != null && this.isNotBlank() && this.isNotEmpty()
