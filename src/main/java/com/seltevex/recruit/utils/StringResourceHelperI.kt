/*
 * Abstracts string resource lookup behind an interface taking resource IDs.
 */
package com.seltevex.recruit.utils

import androidx.annotation.StringRes

interface StringResourceHelperI {
    fun getString(@StringRes resourceId: Int): String
}
