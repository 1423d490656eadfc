/*
 * Models one assessment as Gson reads it from JSON, with nested Links and Link types for the
 * "_links" object of named href entries. Every field carries @SerializedName for its JSON key and
 * @Expose, so it is kept when Gson is set to honor that annotation. All three classes implement
 * Serializable.
 */
package com.seltevex.recruit.models.assessment.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.user.pojo.User
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use; keys absent from the JSON then keep these defaults: 0 for the status counts, null
 * elsewhere. Several keys differ from the property names. For example, "attendedCount" fills
 * completedCount and "inProgressCount" fills attendingCount. ownedBy takes the number under
 * "owned_by", while ownedBY takes the User object under the separate key "ownedBy".
 */
data class Assessment  (

        @SerializedName("id")
        @Expose
        var id: Int? = null,

        @SerializedName("external_id")
        @Expose
        var externalId: String? = null,

        @SerializedName("title")
        @Expose
        var title: String? = null,

        @SerializedName("status_id")
        @Expose
        var statusId: Int? = null,

        @SerializedName("description")
        @Expose
        var description: String? = null,

        @SerializedName("organization_id")
        @Expose
        var organizationId: Int? = null,

        @SerializedName("position_id")
        @Expose
        var positionId: Int? = null,

        @SerializedName("publicLinkUrl")
        @Expose
        var publicLinkUrl: String? = null,

        @SerializedName("start_date")
        @Expose
        var startDate: String? = null,

        @SerializedName("end_date")
        @Expose
        var endDate: String? = null,

        @SerializedName("owned_by")
        @Expose
        var ownedBy: Int? = null,

        @SerializedName("ownedBy")
        @Expose
        var ownedBY: User? = null,

        @SerializedName("assessedCount")
        @Expose
        var evaluatedCount: Int? = 0,

        @SerializedName("attendedCount")
        @Expose
        var completedCount: Int? = 0,

        @SerializedName("inProgressCount")
        @Expose
        var attendingCount: Int? = 0,

        @SerializedName("invitedCount")
        @Expose
        var invitedCount: Int? = 0,

        @SerializedName("selectedCount")
        @Expose
        var selectedCount: Int? = 0,

        @SerializedName("rejectedCount")
        @Expose
        var rejectedCount: Int? = 0,

        @SerializedName("count")
        @Expose
        var totalCount: Int? = null,

        @SerializedName("_links")
        @Expose
        var links: Links? = null

): Serializable {

    // Each property maps one named relation inside "_links". A relation missing from the response
    // stays null, so callers must check it before reading its href.
    data class Links(

            @SerializedName("all")
            @Expose
            val all: Link? = null,

            @SerializedName("assessmentSummary")
            @Expose
            val assessmentSummary: Link? = null,

            @SerializedName("assessmentSections")
            @Expose
            val assessmentSections: Link? = null,

            @SerializedName("added")
            @Expose
            val added: Link? = null,

            @SerializedName("invited")
            @Expose
            val invited: Link? = null,

            @SerializedName("attended")
            @Expose
            val attended: Link? = null,

            @SerializedName("rejected")
            @Expose
            val rejected: Link? = null,

            @SerializedName("evaluated")
            @Expose
            val evaluated: Link? = null,

            @SerializedName("selected")
            @Expose
            val selected: Link? = null,

            @SerializedName("inProgress")
            @Expose
            val inProgress: Link? = null,

            @SerializedName("publicSection")
            @Expose
            val publicSection: Link? = null

    ): Serializable {

        /**
         * Holds only the href string of a relation. Any other keys inside that link object have no
         * matching field, so Gson skips them.
         */
        data class Link(

                @SerializedName("href")
                @Expose
                val href: String? = null

        ) : Serializable
    }

}
