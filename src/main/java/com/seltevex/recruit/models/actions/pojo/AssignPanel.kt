/*
 * Holds one panel-assignment record that Gson converts to and from JSON. A top-level class carries
 * nullable properties for the assessment, its candidates, sections and panel members, plus request
 * counters and timestamps, and a nested class holds section ids. It has no behaviour, so callers
 * fill and read the properties directly.
 */
package com.seltevex.recruit.models.actions.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.user.pojo.User

data class AssignPanel(
    @Expose
    var id: Int? = null,
    @Expose
    @SerializedName("assessmentCandidates")
    var assessmentCandidates: ArrayList<String>? = null,
    @Expose
    @SerializedName("assessmentID")
    var assessmentId: Int? = null,
    @Expose
    @SerializedName("assessmentSections")
    var assessmentSections: ArrayList<AssignPanelSections>? = null,
    @Expose
    @SerializedName("endDate")
    var endDate: String? = null,
    @Expose
    @SerializedName("panel")
    var panel: ArrayList<User>? = null,
    @Expose
    @SerializedName("oldPanel")
    var oldPanel: ArrayList<User>? = null,
    @Expose
    @SerializedName("external_id")
    val externalId: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("comment")
    val comment: String? = null,
    @Expose
    @SerializedName("status")
    val status: Int? = null,
    @Expose
    @SerializedName("type")
    val type: Int? = null,
    @Expose
    @SerializedName("isNotify")
    val isNotify: Boolean? = null,
    @Expose
    @SerializedName("message")
    val message: Int? = null,
    @Expose
    @SerializedName("response")
    val response: Int? = null,
    @Expose
    @SerializedName("requested_at")
    val requested_at: String? = null,
    @Expose
    @SerializedName("completed_at")
    val completed_at: String? = null,
    @Expose
    @SerializedName("started_at")
    val started_at: String? = null,
    @Expose
    @SerializedName("requested_by")
    val requestedBy: Int? = null,
    @Expose
    @SerializedName("total_count")
    val totalCount: Int? = null,
    @Expose
    @SerializedName("error_count")
    val errorCount: Int? = null,
    @Expose
    @SerializedName("success_count")
    val successCount: Int? = null,
    @Expose
    @SerializedName("useUserList")
    val useUserList: Boolean? = null,
    @Expose
    @SerializedName("sync")
    val sync: Boolean = true
) {
    // Each section is sent as an object holding only its id, as a string rather than the Int used
    // for assessmentId.
    data class AssignPanelSections(
        @Expose
        @SerializedName("id")
        val id: String
    )

    // The empty companion gives extension functions a place to attach as AssignPanel.Companion
    // members.
    companion object {}
}
