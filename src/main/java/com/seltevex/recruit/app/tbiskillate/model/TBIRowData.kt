/*
 * Pairs one TBIItemUIState with its value text, colour resource and typeface int, defaulting to
 * light grey empty text.
 */
package com.seltevex.recruit.app.tbiskillate.model

import android.os.Parcelable
import com.seltevex.recruit.R
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TBIRowData(
    var tbiItemUIState: TBIItemUIState,
    var valueColorResId: Int = R.color.light_grey_20,
    var valueTitle: String? = "",
    var valueTypeface: Int = 0,

) : Parcelable
