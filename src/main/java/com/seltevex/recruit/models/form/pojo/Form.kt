/*
 * Holds one form record that Gson decodes from JSON, where each SerializedName gives the JSON key
 * a property reads from. Every property is nullable with a null default, so a key missing from the
 * response leaves its property null instead of failing the parse.
 */
package com.seltevex.recruit.models.form.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets instances pass through Java serialization; endDate and structure are typed
 * Any, so Gson fills them with generic maps, lists, numbers or strings, whichever the JSON holds.
 */
data class Form (

    @SerializedName("id") @Expose var id: Int? = null,
    @SerializedName("article_id") @Expose var articleId: Int? = null,
    @SerializedName("created_at") @Expose var createdAt: String? = null,
    @SerializedName("custom_url") @Expose var customUrl: String? = null,
    @SerializedName("end_date") @Expose var endDate: Any? = null,
    @SerializedName("fieldKeys") @Expose var fieldKeys: List<String>? = null,
    @SerializedName("is_editable") @Expose var isEditable: Boolean? = null,
    @SerializedName("is_public") @Expose var isPublic: Boolean? = null,
    @SerializedName("name") @Expose var name: String? = null,
    @SerializedName("organization_id") @Expose var organizationId: Int? = null,
    @SerializedName("position_id") @Expose var positionId: Int? = null,
    @SerializedName("start_date") @Expose var startDate: String? = null,
    @SerializedName("status") @Expose var status: Int? = null,
    @SerializedName("structure") @Expose var structure: Any? = null,
    @SerializedName("type") @Expose var type: Int? = null,
    @SerializedName("updated_at") @Expose var updatedAt: String? = null,
    @SerializedName("url") @Expose var url: String? = null

): Serializable
