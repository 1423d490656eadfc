/*
 * PUT body carrying a section candidate's new status; by default Gson leaves out a null statusId.
 */
package com.seltevex.recruit.models.assessmentsectioncandidate.pojo

import com.google.gson.annotations.SerializedName

data class UpdateAsscRequest(

        @SerializedName("status_id")
        var statusId: Int? = null)
