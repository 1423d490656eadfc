/*
 * Latitude and longitude that Gson reads from "lat" and "lng"; each stays null when missing, and
 * the class is Java-serializable.
 */
package com.seltevex.recruit.models.livesession.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Coordinate(
    @Expose
    @SerializedName("lat")
    val lat: Double? = null,
    @Expose
    @SerializedName("lng")
    val lng: Double? = null
) : Serializable
