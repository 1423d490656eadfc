/*
 * Gson model linking a section to a parameter, holding both the parameter id and, when the JSON
 * includes it, the nested Parameter object.
 */
package com.seltevex.recruit.models.questionskill.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SectionParameter (
    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("parameter_id")
    @Expose
    var parameterId: Int? = null,

    @SerializedName("parameter")
    @Expose
    var parameter: Parameter? = null,

    @SerializedName("section_id")
    @Expose
    var sectionId: Int? = null,

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null,

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
) {
    /**
     * super.equals is Any's identity check, so this is true only for the same instance, and then
     * the hashCode comparison always holds.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other) && this.hashCode() == other.hashCode()
    }
}
