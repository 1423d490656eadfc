/*
 * Maps account setting entries from JSON and checks whether the candidate-region-consent setting
 * is on, searching a list through the extension below.
 */
package com.seltevex.recruit.models.auth.pojo.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class AccountSettings(

    @SerializedName("recruit-privacy")
    var recruitPrivacy: String? = null,

    @SerializedName("recruit-tnc")
    var recruitTnc: String? = null,

    @SerializedName("setting_key")
    var settingKey: String? = null,

    @SerializedName("data_type")
    var dataType: String? = null,

    @SerializedName("value")
    var value: @RawValue Any? = null
) : Parcelable {
    fun isRecordingConsentEnabled(): Boolean {
        if (settingKey == "candidate-region-consent") {
            // Only an actual Boolean true counts; null or a string such as "true" gives false.
            return value != null && value is Boolean && value == true
        }
        return false
    }
}

/**
 * Only the first entry with that key counts; no match or an empty list gives false.
 */
fun List<AccountSettings>.isRecordingConsentAvailable(): Boolean {
    return this.find {
        it.settingKey == "candidate-region-consent"
    }?.isRecordingConsentEnabled() ?: false
}
