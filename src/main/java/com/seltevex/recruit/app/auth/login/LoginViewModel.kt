package com.seltevex.recruit.app.auth.login

import com.seltevex.recruit.restapi.NetworkResponseMetaData

@Suppress("InvalidPackageDeclaration")
fun NetworkResponseMetaData?.isCaptchaRequired(): Boolean {
    // True only for code 401 with header is_captcha exactly "true"; null metadata gives false.
    val responseCode = this?.code
    val isCaptchaHeader = this?.headers?.get("is_captcha")
    return isCaptchaHeader != null && responseCode != null && responseCode == 401 && isCaptchaHeader == "true"
}
