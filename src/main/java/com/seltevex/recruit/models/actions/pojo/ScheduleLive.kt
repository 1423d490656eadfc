/*
 * Holds one live-scheduling record as Gson reads it from JSON or writes it back, with no logic of
 * its own. Each property carries @Expose, so it stays in play even when Gson is built to skip
 * fields without that annotation. @SerializedName ties each property to its JSON key, which lets
 * snake_case keys feed camelCase names (for example "external_id" fills externalId). The panel
 * list is parsed into User objects, while response, typed Any?, gets Gson's generic form: a JSON
 * object becomes a map and a number becomes a Double.
 */
package com.seltevex.recruit.models.actions.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.user.pojo.User

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can then start from the defaults, which means a payload without "sync" yields true and one
 * without "askPanel" yields false, while most other missing keys stay null. Data-class equality
 * and hashCode cover every property, and most of them are var. Changing one after the object is
 * used as a set element or map key breaks later lookups.
 */
data class ScheduleLive(

        @Expose
        @SerializedName("id")
        var id: String? = null,

        @Expose
        @SerializedName("assessmentCandidateID")
        var assessmentCandidateID: Int? = null,

        @Expose
        @SerializedName("panelMessage")
        var panelMessage: String? = null,

        @Expose
        @SerializedName("endDate")
        var endDate: String? = null,

        @Expose
        @SerializedName("startDate")
        var startDate: String? = null,

        @Expose
        @SerializedName("panel")
        var panel: List<User>? = null,

        @Expose
        @SerializedName("candidateMessage")
        var candidateMessage: String? = null,

        @Expose
        @SerializedName("askCandidate")
        var askCandidate: Boolean = false,

        @Expose
        @SerializedName("askPanel")
        var askPanel: Boolean = false,

        @Expose
        @SerializedName("assessmentSectionID")
        var assessmentSectionID: Int? = null,

        @Expose
        @SerializedName("timezone")
        var timezone: String? = null,

        @Expose
        @SerializedName("candidateID")
        var candidateID: Int? = null,

        @Expose
        @SerializedName("email")
        var email: String? = null,

        @Expose
        @SerializedName("currentTimezone")
        var currentTimezone: String? = null,

        @Expose
        @SerializedName("currentOffset")
        var currentOffset: Int? = null,

        @Expose
        @SerializedName("external_id")
        var externalId: String? = null,

        @Expose
        @SerializedName("name")
        var name: String? = null,

        @Expose
        @SerializedName("comment")
        var comment: String? = null,

        @Expose
        @SerializedName("status")
        var status: Int? = null,

        @Expose
        @SerializedName("type")
        var type: Int? = null,

        @Expose
        @SerializedName("isNotify")
        var isNotify: Boolean? = null,

        @Expose
        @SerializedName("message")
        var message: Int? = null,

        @Expose
        @SerializedName("response")
        var response: Any? = null,

        @Expose
        @SerializedName("statusSortKey")
        var statusSortKey: Int? = null,

        @Expose
        @SerializedName("reasonText")
        var reasonText: Int? = null,

        @Expose
        @SerializedName("reasonKey")
        var reasonKey: Int? = null,

        @Expose
        @SerializedName("requested_at")
        var requested_at: String? = null,

        @Expose
        @SerializedName("completed_at")
        var completed_at: String? = null,

        @Expose
        @SerializedName("started_at")
        var started_at: String? = null,

        @Expose
        @SerializedName("requested_by")
        var requestedBy: Int? = null,

        @Expose
        @SerializedName("total_count")
        var totalCount: Int? = null,

        @Expose
        @SerializedName("error_count")
        var errorCount: Int? = null,

        @Expose
        @SerializedName("success_count")
        var successCount: Int? = null,

        @Expose
        @SerializedName("adhocLive")
        var adhocLive: Boolean? = null,

        @Expose
        @SerializedName("sync")
        val sync: Boolean = true

)
