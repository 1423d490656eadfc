/*
 * Holds the user list screen state as four status flags, a holder for the loaded list, and an
 * untyped extras value. The success, failure and loading methods return copies in which exactly
 * one of the first three flags is true.
 */
package com.seltevex.recruit.app.user.list

import com.seltevex.recruit.models.user.pojo.User

import java.util.ArrayList

data class UserListState(
    var loading: Boolean = false,
    var success: Boolean = false,
    var failure: Boolean = false,
    var isEmpty: Boolean = false,
    var dataState: DataState = DataState(),
    var extras: Any? = null
) {

    companion object {}

    data class DataState(
        var userList: ArrayList<User>? = null
    ) {
        companion object {
            /**
             * With no existing holder a new one is built, otherwise a copy with the list replaced
             * is returned and the old holder is left as it was.
             */
            fun setUserList(dataState: DataState?, userList: ArrayList<User>): DataState {
                return if (dataState == null) DataState(userList) else dataState.copy(userList = userList)
            }
        }
    }

    fun success(userList: ArrayList<User>, extras: Any?): UserListState {
        // This assignment changes the receiver itself before copying, so the old and new states
        // share the new holder.
        dataState = DataState.setUserList(dataState, userList)
        // For example, an empty list gives success true and isEmpty true, and a list of two users
        // gives success true and isEmpty false.
        return if (dataState.userList!!.isEmpty()) copy(
            loading = false,
            success = true,
            failure = false,
            isEmpty = true,
            extras = extras
        )
        else copy(loading = false, success = true, failure = false, isEmpty = false, extras = extras)
    }

    fun failure(extras: Any?): UserListState {
        // Failure and loading keep the current dataState, so a previously loaded list stays
        // available.
        return copy(loading = false, success = false, failure = true, isEmpty = false, extras = extras)
    }

    fun loading(extras: Any?): UserListState {
        return copy(loading = true, success = false, failure = false, isEmpty = false, extras = extras)
    }
}
