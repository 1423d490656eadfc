/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.seltevex.recruit.app.user.list

class UserListViewHolder {

    companion object
}
