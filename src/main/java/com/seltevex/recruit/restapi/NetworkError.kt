package com.seltevex.recruit.restapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An error answered by the server, read by Gson from an error body such as
 * {"name":"Unauthorized","message":"...","code":0,"status":401}, or built from a 422 list of
 * [ValidationError]. Every field has a default, so Gson keeps the default for a key that is absent.
 */
@Keep
data class NetworkError(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("errors")
    val validationErrors: List<ValidationError>? = null
) {

    /**
     * The field errors of a 422 answer. An error that came without any holds one entry with no
     * field and this error's message, so callers may always read the first entry.
     */
    val listOfValidationError: List<ValidationError>
        get() = validationErrors?.takeIf { it.isNotEmpty() }
            ?: listOf(ValidationError(message = message))
}
