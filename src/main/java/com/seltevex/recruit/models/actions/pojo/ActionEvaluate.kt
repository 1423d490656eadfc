/*
 * Holds one evaluation action as Gson maps it to and from JSON, with each property bound to its
 * JSON key through @SerializedName and marked @Expose. Every property is nullable or has a
 * default, so keys missing from the payload leave a property null or at its default. The nested
 * Links and Rating types carry the evaluation hyperlink and the per-parameter scores. The class
 * and its nested types implement Serializable, so they can be written with Java serialization.
 */
package com.seltevex.recruit.models.actions.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.form.pojo.EvaluateFileBody
import com.seltevex.recruit.models.form.pojo.FormInstance
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson calls before it fills fields; keys absent from the JSON therefore keep their
 * defaults, so a payload without sync still yields sync = true.
 */
class ActionEvaluate(
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("external_id")
    var external_id: String? = null,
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
    @SerializedName("skipCallback")
    var skipCallback: String? = null,
    @Expose
    @SerializedName("total_count")
    var total_count: String? = null,
    @Expose
    @SerializedName("error_count")
    var error_count: String? = null,
    @Expose
    @SerializedName("success_count")
    var success_count: Int? = null,
    @Expose
    @SerializedName("completed_at")
    var completed_at: String? = null,
    @Expose
    @SerializedName("requested_at")
    var requested_at: String? = null,
    @Expose
    @SerializedName("started_at")
    var started_at: String? = null,
    @Expose
    @SerializedName("last_attempt_at")
    var last_attempt_at: String? = null,
    @Expose
    @SerializedName("requested_by")
    var requested_by: Int? = null,
    @Expose
    @SerializedName("isNotify")
    var isNotify: String? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("created_at")
    var created_at: String? = null,
    @Expose
    @SerializedName("updated_at")
    var updated_at: String? = null,
    @Expose
    @SerializedName("response")
    var response: String? = null,
    @Expose
    @SerializedName("assessmentSectionCandidateID")
    var assessmentSectionCandidateID: Long? = null,
    @Expose
    @SerializedName("rating")
    var rating: List<Rating>? = null,
    @Expose
    @SerializedName("evaluationComment")
    var evaluationComment: String? = null,
    @Expose
    @SerializedName("formData")
    var formData: ArrayList<FormInstance.FormData>? = null,
    @Expose
    @SerializedName("formInstanceID")
    var formInstanceID: String? = null,
    @Expose
    @SerializedName("files")
    var files: List<EvaluateFileBody>? = null,
    @Expose
    @SerializedName("recommendation")
    var recommendation: String? = null,
    @Expose
    @SerializedName("_links")
    var _links: Links? = null,
    @Expose
    @SerializedName("sync")
    val sync: Boolean = true

    ) : Serializable {

    // Maps the _links object; only its evaluation entry is read, and Gson ignores any other link
    // keys.
    data class Links(
        @SerializedName("evaluation")
        var evaluation: Link? = null
    ) : Serializable {
        /**
         * Holds a single link's href as a nullable string.
         */
        data class Link(

            @SerializedName("href")
            var href: String? = null
        ) : Serializable
    }

    // Pairs a parameter id with its score; these fields carry no @Expose, so a Gson built with
    // excludeFieldsWithoutExposeAnnotation skips them.
    data class Rating(

        @SerializedName("parameter_id")
        var parameterId: Int? = null,

        @SerializedName("rating")
        var rating: Int? = null
    ) : Serializable
}
