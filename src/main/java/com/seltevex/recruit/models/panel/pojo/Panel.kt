/*
 * Holds one panel record as Gson decodes it from JSON, with each property bound to its JSON key by
 * @SerializedName. The nested Links and Link types carry the panel's link URLs. All three types
 * implement Serializable, so a whole Panel, links included, can go through Java serialization.
 */
package com.seltevex.recruit.models.panel.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate
import com.seltevex.recruit.models.user.pojo.User
import java.io.Serializable

/**
 * Every constructor parameter defaults to null, so Kotlin also generates a no-argument
 * constructor, and any key absent from the JSON leaves its property null. The five counts and the
 * audit fields are read-only vals set only at construction or by decoding. The timestamps stay
 * raw, unparsed strings.
 */
data class Panel(

        @SerializedName("id")
        @Expose
        var id: Int? = null,
        @SerializedName("assessment_section_id")
        @Expose
        var assessmentSectionId: Int? = null,
        @SerializedName("user_id")
        @Expose
        var userId: Int? = null,
        @SerializedName("user")
        @Expose
        var user: User? = null,
        @SerializedName("_links")
        @Expose
        var links: Links? = null,
        @SerializedName("selectedCount")
        @Expose
        val selectedCount: Int? = null,
        @SerializedName("rejectedCount")
        @Expose
        val rejectedCount: Int? = null,
        @SerializedName("holdCount")
        @Expose
        val holdCount: Int? = null,
        @SerializedName("evaluatedCount")
        @Expose
        val evaluatedCount: Int? = null,
        @SerializedName("assignedCount")
        @Expose
        val assignedCount: Int? = null,

        @SerializedName("created_at")
        @Expose
        val createdAt: String? = null,
        @SerializedName("updated_at")
        @Expose
        val updatedAt: String? = null,
        @SerializedName("created_by")
        @Expose
        val createdBy: Int? = null,
        @SerializedName("updated_by")
        @Expose
        val updatedBy: Int? = null,
        @SerializedName("panel_candidate")
        @Expose
        var panelCandidate: PanelCandidate? = null


) : Serializable {

    /**
     * Unlike Panel, none of these six links has a default, so Kotlin code that builds a Links must
     * supply all of them. It must be Serializable because Panel holds it, and Java serialization
     * fails on a field whose type is not Serializable.
     */
    data class Links(
            @SerializedName("self")
            @Expose
            var self: Link,
            @SerializedName("pending")
            @Expose
            var pending: Link,
            @SerializedName("evaluated")
            @Expose
            var evaluated: Link,
            @SerializedName("selected")
            @Expose
            var selected: Link,
            @SerializedName("rejected")
            @Expose
            var rejected: Link,
            @SerializedName("hold")
            @Expose
            var hold: Link
    ):Serializable {

        /**
         * Wraps one nullable URL string read from the "href" key.
         */
        data class Link(
            @SerializedName("href")
            @Expose
            var href: String? = null ):Serializable


    }


}
