/*
 * Supplies user list state to the fragment as a shared stream that starts with the current state.
 * It loads the list by asking the repository for evaluators that match the current search query.
 */
package com.seltevex.recruit.app.user.list

import com.seltevex.recruit.base.list.BaseListViewModel
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.models.user.repo.UserRepositoryI

import io.reactivex.Observable

class UserListViewModel(private val userRepository: UserRepositoryI) : BaseListViewModel<User, UserListState>() {

    companion object

    var state = UserListState()


    override val stateObservable: Observable<UserListState> by lazy {
        // startWith reads state once, when the lazy stream is first built. share lets all
        // subscribers use one upstream, so setStateEmitter runs once while any subscriber remains.
        Observable.create<UserListState> { setStateEmitter(it) }
            .startWith(state).share()
    }

    /**
     * The query value is cast to a nullable String, so a null query passes through as null.
     */
    override fun getList(): ListingState<User> = userRepository.getEvaluators(searchQuery.value as String?)

}
