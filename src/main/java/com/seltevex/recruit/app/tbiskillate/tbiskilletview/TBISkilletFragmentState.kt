/*
 * Sealed set of screen states: Init, Loading and Error with a message, and AllMergeReports, a
 * Parcelable list of rows that defaults to empty.
 */
package com.seltevex.recruit.app.tbiskillate.tbiskilletview

import android.os.Parcelable
import com.seltevex.recruit.app.tbiskillate.model.TBIRowData
import kotlinx.android.parcel.Parcelize

sealed class TBISkilletFragmentState {

    object Init:TBISkilletFragmentState()

    data class Loading(var message:String):TBISkilletFragmentState()

    data class Error(var message: String):TBISkilletFragmentState()

    @Parcelize
    data class AllMergeReports(val listOfTBIRowData:List<TBIRowData> = arrayListOf()):TBISkilletFragmentState(),Parcelable

}
