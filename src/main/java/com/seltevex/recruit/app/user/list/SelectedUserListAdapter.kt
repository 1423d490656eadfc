/*
 * Adapts User items to the shared selected-item list by passing the multi-select flag and contract
 * to BaseSelectedItemListAdapter. onCreateViewHolder inflates the layout named by getItemViewId
 * into a UserSearchItemViewHolder. That holder maps a User's gravatarLink, email and name to the
 * avatar, subtitle and title the base holder displays.
 */
package com.seltevex.recruit.app.user.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.seltevex.recruit.base.list.adapters.BaseSearchItemViewHolder
import com.seltevex.recruit.base.list.adapters.BaseSelectedItemListAdapter
import com.seltevex.recruit.models.user.pojo.User

class SelectedUserListAdapter(
    multiSelectEnabled : Boolean = true,
    selectedItemListContract: BaseSelectedItemListAdapter.BaseSelectedItemListContract
) : BaseSelectedItemListAdapter<User, SelectedUserListAdapter.UserSearchItemViewHolder>(
multiSelectEnabled , selectedItemListContract) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): UserSearchItemViewHolder {
        return UserSearchItemViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                getItemViewId(),
                viewGroup, false
            )
        )
    }

    /**
     * The holder is inner so that it can hand the enclosing adapter instance to its base class.
     */
    inner class UserSearchItemViewHolder(itemView: View) :
        BaseSearchItemViewHolder<User>(itemView, this@SelectedUserListAdapter) {

        override fun getAvatarUrl(t: User): String? = t.gravatarLink

        override fun getSubtitle(t: User): String? = t.email

        override fun getTitle(t: User): String? = t.name

    }

    companion object
}
