/*
 * Shows a list of users by plugging its data-binding views, adapters and view model into the
 * generic list base class. The view model is built in onCreate, bound into the inflated layout in
 * onCreateView, and subscribed to in onViewCreated, so these steps rely on that lifecycle order.
 * Each emitted state goes to updateView, and the subscription is handed to the base class through
 * addDisposable. newInstance packs an optional starting user list and two flags into the fragment
 * arguments.
 */
package com.seltevex.recruit.app.user.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.seltevex.recruit.R
import com.seltevex.recruit.base.list.BaseListFragment
import com.seltevex.recruit.databinding.FragmentUserListBinding
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.models.user.repo.UserRepository

import java.io.Serializable

class UserListFragment : BaseListFragment<User, UserListState, UserListAdapter.UserViewHolder, SelectedUserListAdapter.UserSearchItemViewHolder,
        UserListAdapter.Companion.SwipeOptions, UserListAdapter.Companion.MultiSelectActions, UserListAdapter, SelectedUserListAdapter, UserListViewModel>() {

    private lateinit var dataBinding: FragmentUserListBinding
    override lateinit var listAdapter: UserListAdapter
    override lateinit var recyclerView: RecyclerView
    override lateinit var selectedListAdapter: SelectedUserListAdapter
    override lateinit var swipeRefreshLayout: SwipeRefreshLayout
    override lateinit var viewModel: UserListViewModel

    companion object {
        /**
         * Bundle key under which newInstance stores the optional starting user list.
         */
        const val KEY_PRE_DATA = "pre_data"

        fun newInstance(
            multiSelectEnabled: Boolean = false,
            userList: List<User>? = null,
            returnResult: Boolean = false
        ): UserListFragment {
            val args = Bundle().apply {
                // The list is stored only when one is given, and the cast throws
                // ClassCastException if the runtime list type does not implement Serializable.
                userList?.let { putSerializable(KEY_PRE_DATA, it as Serializable) }
                // These two flags are written even when they keep their false defaults.
                putBoolean("multi_select", multiSelectEnabled)
                putBoolean("return_result", returnResult)
            }
            return UserListFragment().apply { arguments = args }
        }
    }

    override fun getIndigenousToolbarContainer(): FrameLayout = dataBinding.containerToolbar.toolbarContainer

    /**
     * For example, when returnResult is true the title is "Select Users", otherwise "Users".
     */
    override fun getToolbarTitle(): String = if (returnResult) "Select Users" else "Users"

    override fun instantiateIndigenousSearchView(): MaterialSearchView = dataBinding.containerToolbar.searchView

    override fun instantiateIndigenousToolbar(): Toolbar = dataBinding.containerToolbar.toolbar

    override fun instantiateSwipeRefreshLayout(): SwipeRefreshLayout {
        // Assigning the overridden property as well as returning it means later reads of
        // swipeRefreshLayout see the same view.
        swipeRefreshLayout = dataBinding.swipeRefresh
        return swipeRefreshLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            // The view model is created here so it already exists when onCreateView binds it to
            // the layout, and it is created only while the fragment has a context.
            viewModel = UserListViewModel(UserRepository())
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_user_list, container, false)
        recyclerView = dataBinding.recyclerUserList
        dataBinding.viewModel = viewModel
        // Using the view's lifecycle owner ties binding updates to the view, not to the
        // longer-lived fragment.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val stateSubscription = viewModel.stateObservable.subscribe {
            updateView(it)
        }
        // The base class receives the subscription so it can dispose of it with its other
        // disposables.
        addDisposable(stateSubscription)
    }

    override fun instantiateListAdapter(): UserListAdapter {
        // A new adapter is built on every call, using the two flags and this fragment.
        listAdapter = UserListAdapter(multiSelectEnabled, returnResult, this)
        return listAdapter
    }

    override fun instantiateResultAdapter(): SelectedUserListAdapter {
        // Unlike listAdapter, the selected-items adapter is created only on the first call and
        // then reused.
        if (!::selectedListAdapter.isInitialized)
            selectedListAdapter = SelectedUserListAdapter(multiSelectEnabled, this)
        return selectedListAdapter
    }

    private fun updateView(newState: UserListState) {

    }
}
