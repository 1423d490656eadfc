/*
 * Checks form input with simple rules: email against the platform email-address pattern, password
 * by minimum length and phone by length only.
 */
package com.seltevex.recruit.utils.validators

import android.util.Patterns

object ValidationHelper : ValidationHelperI {

    const val TAG = "ValidationHelper"

    override fun isEmailValid(email: String?): Boolean {
        val emailPattern = Patterns.EMAIL_ADDRESS
        return emailPattern.matcher(email).matches()
    }

    override fun isPasswordValid(password: String?): Boolean {
        return password!=null && password.length >= 4
    }

    override fun isPhoneValid(phone: String?): Boolean {
        // Both ends are inclusive, so 7 and 13 characters pass and 14 fails; characters are not
        // checked.
        return phone!=null && phone.length in 7..13
    }
}
