/*
 * Declares the email, password and phone checks that ValidationHelper implements.
 */
package com.seltevex.recruit.utils.validators

interface ValidationHelperI {
    fun isEmailValid(email: String?): Boolean
    fun isPasswordValid(password: String?): Boolean
    fun isPhoneValid(phone: String?): Boolean
}
