/*
 * A plain value type mapping a list of Candidate objects, assessment identifiers, timestamps and
 * count fields to and from JSON through Gson, and also marked Java-serializable.
 */
package com.seltevex.recruit.models.actions.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.candidate.pojo.Candidate
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, and a JSON object
 * lacking a key keeps that default: null for most fields, true for sync. The id field has no
 * SerializedName, so Gson uses its own name as the key. The first five fields are var and can
 * change after construction; the rest are fixed. Date fields stay raw strings with no parsing
 * here. Java serialization of a non-null candidates list needs each Candidate to be serializable
 * too.
 */
data class InviteToAssessment(


    @Expose
    var id:Int? = null,

    @SerializedName("candidates")
    @Expose
    var candidates: List<Candidate>? = null,

    @SerializedName("assessmentID")
    @Expose
    var assessmentId: Int? = null,

    @SerializedName("assessmentSectionID")
    @Expose
    var assessmentSectionId: Int? = null,

    @SerializedName("endDate")
    @Expose
    var endDate: String? = null,



    @SerializedName("external_id")
    @Expose
    val externalId: String? = null,

    @SerializedName("name")
    @Expose
    val name: String? = null,


    @SerializedName("comment")
    @Expose
    val comment: String? = null,

    @SerializedName("status")
    @Expose
    val status: Int? = null,
    @SerializedName("type")
    @Expose
    val type: Int? = null,
    @SerializedName("isNotify")
    @Expose
    val isNotify: Boolean? = null,
    @SerializedName("message")
    @Expose
    val message: Int? = null,
    @SerializedName("response")
    @Expose
    val response: Int? = null,
    @SerializedName("requested_at")
    @Expose
    val requested_at: String? = null,
    @SerializedName("completed_at")
    @Expose
    val completed_at: String? = null,
    @SerializedName("started_at")
    @Expose
    val started_at: String? = null,
    @SerializedName("requested_by")
    @Expose
    val requestedBy: Int? = null,
    @SerializedName("total_count")
    @Expose
    val totalCount: Int? = null,
    @SerializedName("error_count")
    @Expose
    val errorCount: Int? = null,
    @SerializedName("success_count")
    @Expose
    val successCount: Int? = null,
    @SerializedName("sync")
    @Expose
    val sync :Boolean = true
):Serializable
