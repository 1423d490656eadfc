/*
 * Holds analytics parameter key strings under general, error and network headings, so every caller
 * that references a constant uses the same key.
 */
package com.seltevex.recruit.analytics.event_param

object SeltevexAnalyticsParam {

    //GENERAL PARAMS
    const val CHOSEN_LANGUAGE = "chosen_language"
    /**
     * The value differs from the constant name: feedback_option_selected.
     */
    const val FEEDBACK_OPTIONS = "feedback_option_selected"
    const val VERIFIED_TYPE = "verification_type"
    const val CLICKED_FROM_WHERE = "clicked_from_where"

    //ERROR PARAMS
    const val ERROR_MESSAGE = "error_message"

    //NETWORK PARAMS
    const val API_END_POINT = "end_point"
    const val API_HTTP_METHOD = "http_method"
    const val API_RESPONSE_CODE = "response_code"
    const val API_ERROR_MESSAGE = "response_error_message"
    const val API_ERROR_RESPONSE = "response_error_body"

}
