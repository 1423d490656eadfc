/*
 * Thrown by submit1 to abort the resume upload chain.
 */
package com.seltevex.recruit.app.actions.createcandidate

class CustomException(message: String?) : Exception(message) {
    companion object
}
