/*
 * Defines a closed, parcelable set of exactly three fixed UI items, each with an icon drawable, an
 * icon background colour, a title string resource, an enabled flag and a report state. Each
 * subclass is a singleton object, so its var properties are shared: changing viewEnabled or the
 * report state on one object changes it for everyone holding that object.
 */
package com.seltevex.recruit.app.tbiskillate.model

import android.os.Parcelable
import com.seltevex.recruit.R
import com.seltevex.recruit.app.tbiskillate.states.TBISkilletReportState
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * RawValue makes Parcelize write the report state with Parcel.writeValue, so the state's type must
 * be one Parcel can write.
 */
@Parcelize
sealed class TBIItemUIState(
    var iconRsrId: Int,
    var iconBgColorRsrId: Int,
    var title: Int,
    var viewEnabled: Boolean = false,
    var tbiSkilletReportState: @RawValue TBISkilletReportState = TBISkilletReportState.None
) :
    Parcelable {
    /**
     * Starts disabled, unlike the other two items.
     */
    @Parcelize
    object ProviewIndexItemUIState : TBIItemUIState(
        iconRsrId= R.drawable.ic_proctor_rating,
        iconBgColorRsrId = R.color.color_9975CC,
        title = R.string.proview_index,
        viewEnabled = false,
        tbiSkilletReportState = TBISkilletReportState.None

    ), Parcelable
    @Parcelize
    object BehaviouralItemUIState : TBIItemUIState(
        iconRsrId= R.drawable.ic_user_cog,
        iconBgColorRsrId = R.color.color_ED8068,
        title = R.string.label_behaviour_profile,
        viewEnabled = true,
        tbiSkilletReportState = TBISkilletReportState.None

    ), Parcelable
    @Parcelize
    object ResumeScoreItemUIState : TBIItemUIState(
        iconRsrId= R.drawable.ic_file_invoice,
        iconBgColorRsrId = R.color.color_FFBA49,
        title =  R.string.label_resume_score,
        viewEnabled = true,
        tbiSkilletReportState = TBISkilletReportState.None
    ), Parcelable
}
