/*
 * Maps a candidate record to and from JSON through Gson, binding each annotated property to the
 * JSON key named in its SerializedName. Nested types hold the _links entries, each cut down to an
 * href string, and the last activity's time and type. All types declared here implement
 * Serializable, since Java serialization of a Candidate also writes every non-null nested object
 * it holds.
 */
package com.seltevex.recruit.models.candidate.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.status.pojo.Status
import java.io.Serializable

/**
 * Every property is nullable or defaulted, so a key missing from the JSON leaves null. Because
 * every constructor parameter has a default, Kotlin also emits a no-argument constructor, which
 * gives extVariables a fresh ExtVariables when Gson builds the object. status holds the nested
 * object while statusId carries an id separately.
 */
data class Candidate(
    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("email")
    var email: String? = null,

    @Expose
    @SerializedName("first_name")
    var firstName: String? = null,

    @Expose
    @SerializedName("middle_name")
    var middleName: String? = null,

    @Expose
    @SerializedName("last_name")
    var lastName: String? = null,

    @Expose
    @SerializedName("phone")
    var phone: String? = null,

    @Expose
    @SerializedName("assigned_to")
    var assignedTo: Int? = null,

    @Expose
    @SerializedName("last_activity")
    var lastActivity: LastActivity? = null,

    @Expose
    @SerializedName("organization_id")
    var organizationId: Int? = null,

    @Expose
    @SerializedName("status")
    var status: Status? = null,

    @Expose
    @SerializedName("status_id")
    var statusId: Int? = null,

    @Expose
    @SerializedName("bio")
    var bio: Int? = null,

    @Expose
    @SerializedName("profile_pic")
    var profilePic: String? = null,

    @Expose
    @SerializedName("industry")
    var industry: Int? = null,

    @Expose
    @SerializedName("currentLocation")
    var currentLocation: Int? = null,

    @Expose
    @SerializedName("currentCompany")
    var currentCompany: Int? = null,

    @Expose
    @SerializedName("experience")
    var experience: Int? = null,

    @Expose
    @SerializedName("icard")
    var icard: String? = null,

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @Expose
    @SerializedName("dob")
    var dob: String? = null,

    @Expose
    @SerializedName("external_id")
    var externalId: String? = null,

    @Expose
    @SerializedName("_links")
    var links: CandidiateLinks? = null,

    var extVariables: ExtVariables = ExtVariables()
) : Serializable {
    // Each property maps one key under _links; the key formInstances is read into formAttachments,
    // so here the Kotlin name and the JSON key differ.
    data class CandidiateLinks(
        @Expose
        @SerializedName("image")
        var image: CandidateLink? = null,

        @Expose
        @SerializedName("resume")
        var resume: CandidateLink? = null,

        @Expose
        @SerializedName("calendar")
        var calendar: CandidateLink? = null,

        @Expose
        @SerializedName("assessmentCandidates")
        var assessmentCandidates: CandidateLink? = null,

        @Expose
        @SerializedName("candidateFileAttachments")
        var candidateFileAttachments: CandidateLink? = null,

        @Expose
        @SerializedName("formInstances")
        var formAttachments: CandidateLink? = null
    )  : Serializable

    // Keeps only href, so any other field of a JSON link object is dropped on read.
    data class CandidateLink(
        @Expose
        @SerializedName("href")
        var href: String? = null
    )  : Serializable

    // Both values stay raw strings; at is not parsed as a time here.
    data class LastActivity(
        @Expose
        @SerializedName("at")
        var at: String? = null,

        @Expose
        @SerializedName("type")
        var type: String? = null
    ) : Serializable

    // Not marked @Expose, so a Gson set to exclude unannotated fields never reads or writes it. It
    // is still part of equals and hashCode.
    data class ExtVariables(
        var isResumeAvailable: Boolean = false,
        var resumeFile: File? = null
    ) : Serializable
}
