/*
 * Holds a place read from JSON by Gson: a link, a place id, a nested Coordinate, and text for
 * description, address and phone.
 */
package com.seltevex.recruit.models.livesession.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With no use-site target, Kotlin puts Expose and SerializedName on the backing fields, because
 * neither annotation applies to parameters.
 */
data class Location(
    @Expose
    @SerializedName(value = "url")
    val url: String? = null,

    @Expose
    @SerializedName(value = "place_id")
    val placeId: String? = null,

    @Expose
    @SerializedName(value = "coordinate")
    val coordinate: Coordinate? = null,

    @Expose
    @SerializedName(value = "description")
    val description: String? = null,

    @Expose
    @SerializedName(value = "formattedAddress")
    val formattedAddress: String? = null,

    @Expose
    @SerializedName(value = "formattedPhoneNumber")
    val formattedPhoneNumber: String? = null
) : Serializable
