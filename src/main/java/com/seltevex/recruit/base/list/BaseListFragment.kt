/*
 * Pages items from a view model, filters them with a delayed search query, and either browses them
 * or collects a selection that is returned to the calling activity. onCreate reads the fragment
 * arguments: pre-filled items, multi-select and result mode. onViewCreated then wires the toolbar,
 * swipe refresh, recycler and search, and starts the first search. Text from either the
 * MaterialSearchView or the SearchActivity toolbar field goes through updateDataFromInput, which
 * stores CURRENT_SEARCH and reposts a delayed runnable that calls viewModel.search. In result mode
 * the recycler switches between the paged adapter and the selected-item adapter, and
 * finishWithResult returns the chosen items under KEY_RESULT.
 */
package com.seltevex.recruit.base.list

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.seltevex.recruit.R
import com.seltevex.recruit.app.search.SearchActivity
import com.seltevex.recruit.base.BaseActivity
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.base.BaseToolbarFragment
import com.seltevex.recruit.base.list.adapters.BaseListViewHolder
import com.seltevex.recruit.base.list.adapters.BasePagedListAdapter
import com.seltevex.recruit.base.list.adapters.BaseSearchItemViewHolder
import com.seltevex.recruit.base.list.adapters.BaseSelectedItemListAdapter
import com.seltevex.recruit.utils.MultiSelectListener
import com.seltevex.recruit.utils.widgets.toolbar.SearchEditText
import java.io.IOException
import java.io.Serializable
import timber.log.Timber

/**
 * The fragment implements the contracts of both adapters itself, so item, swipe, action and
 * search-item callbacks all arrive here. LA pages T items with swipe and action options typed by
 * SwipeEnum and ActionEnum. SLA lists items picked in result mode, and VM supplies paged data,
 * search and refresh state.
 */
@SuppressWarnings(value = ["unchecked", "NestedBlockDepth"])
abstract class BaseListFragment<T : Any, S, VH : BaseListViewHolder<T>, SVH : BaseSearchItemViewHolder<T>, SwipeEnum : Enum<SwipeEnum>, ActionEnum : Enum<ActionEnum>,
        LA : BasePagedListAdapter<T, VH, SwipeEnum, ActionEnum>, SLA : BaseSelectedItemListAdapter<T, SVH>, VM : BaseListViewModel<T, S>>
    : BaseFragment(), MultiSelectListener, BasePagedListAdapter.ListItemContract<T, SwipeEnum, ActionEnum>, BaseSelectedItemListAdapter.BaseSelectedItemListContract {

    abstract var viewModel: VM

    abstract var listAdapter: LA
    abstract var selectedListAdapter: SLA
    abstract fun getToolbarTitle(): String
    /**
     * When true, the fragment acts as a picker: it uses the SearchActivity toolbar field instead
     * of searchView and ends by returning selected items. It is set from KEY_RETURN_RESULT in
     * initConfigurations.
     */
    open var returnResult = false

    /**
     * Assigned only by initToolbar when returnResult is false, so reading it in result mode
     * throws.
     */
    lateinit var defaultToolbar: Toolbar
    /**
     * Stays null in result mode; every use goes through a safe call, so the search hooks do
     * nothing there.
     */
    var searchView: MaterialSearchView? = null
    abstract fun getIndigenousToolbarContainer(): FrameLayout

    open var toolbarVisibility = true
    /**
     * Read from KEY_MULTI_SELECT; when false, tapping a search item finishes at once with that
     * single item.
     */
    var multiSelectEnabled = true
    private var inMultiSelectMode = false
    private var isSwipeRefreshEnabled = true
    /**
     * Set true only for user-started refreshes (swipe or refreshList), so the spinner shows just
     * for those; cleared when a new page list arrives.
     */
    private var isRefreshing = false

    abstract fun instantiateIndigenousSearchView(): MaterialSearchView
    abstract fun instantiateIndigenousToolbar(): Toolbar
    abstract fun instantiateSwipeRefreshLayout(): SwipeRefreshLayout
    abstract fun instantiateListAdapter(): LA
    abstract fun instantiateResultAdapter(): SLA

    /**
     * Records that search was open when the fragment paused or stopped, and is cleared when the
     * search view closes.
     */
    private var wasSearchOpen = false

    abstract var swipeRefreshLayout: SwipeRefreshLayout
    abstract var recyclerView: RecyclerView

    /**
     * Casting the list to Serializable throws if the list type is not serializable; the general
     * catch then reports RESULT_CANCELED instead. The activity is finished in both cases, and
     * nothing happens when the fragment is detached and activity is null.
     */
    fun finishWithResult(selectedItems: List<T>) {
        val returnIntent = Intent()
        try {
            returnIntent.putExtra(KEY_RESULT, selectedItems as Serializable)
            activity?.setResult(Activity.RESULT_OK, returnIntent)
        } catch (ex: IOException) {
            activity?.setResult(Activity.RESULT_CANCELED, returnIntent)
        } catch (ex: Exception) {
            activity?.setResult(Activity.RESULT_CANCELED, returnIntent)
        }
        activity?.finish()
    }

    /**
     * Only result mode with pre-filled items starts on the selected-item adapter holding
     * preFillData; every other case gets the paged adapter and its observers.
     */
    fun initAdapter() {
        if (returnResult && preFillData.isNotEmpty()) {
            initResultAdapter(true)
        } else {
            initDefaultAdapter()
        }
    }

    /**
     * Only Boolean values are taken; a missing key or another type keeps the current value. This
     * runs from onCreate after initPreData, so overrides must call super.
     */
    @CallSuper
    open fun initConfigurations() {
        arguments?.apply {
            this.get(KEY_MULTI_SELECT)?.also {
                if (it is Boolean) {
                    multiSelectEnabled = it
                }
            }
        }
        arguments?.apply {
            this.get(KEY_RETURN_RESULT)?.also {
                if (it is Boolean) {

                    returnResult = it
                }
            }
        }
    }

    @CallSuper
    override fun onActionModeClosed() {
        setStatusBarGradient(activity!!)
        enableAppBarIfAvailable()
        setSwipeRefreshEnabled(true)

    }

    @CallSuper
    override fun onActionItemClicked(multiSelectActions: ActionEnum, selectedItems: List<T>) {

    }

    /**
     * Darkens the status bar, collapses the app bar and disables swipe refresh, so a pull cannot
     * reload the list while items are selected. Returning true lets the action mode start.
     */
    override fun onActionModeCreated(actionMode: ActionMode?, menu: Menu?): Boolean {
        setStatusBarColor(activity!!, R.color.dark_gray)
        disableAppBarIfAvailable()
        setSwipeRefreshEnabled(false)
        return true
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initSearch()
        setToolbarTitle()
        super.onActivityCreated(savedInstanceState)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.apply {
            this.getString(KEY_SAVED_QUERY)?.also {
                if (it.isNotEmpty()) {
                    CURRENT_SEARCH = it
                }
            }
        }
        initPreData()
        initConfigurations()
        super.onCreate(savedInstanceState)
    }


    @CallSuper
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items left by an earlier pass before the mode-specific menu is built.
        menu.clear()
        if(returnResult)
            createResultOptionsMenu(menu, inflater)
        else
            createDefaultOptionsMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun createDefaultOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // No items are inflated here; the default menu only re-attaches the search listeners.
        initSearch()
    }

    private fun createResultOptionsMenu(menu: Menu, inflater: MenuInflater) {
    }

    private fun setAdapter() {
    }

    private var emptyListener: OnShowEmptyBaseList? = null

    override fun getEmptyStateChildContainer(): ViewGroup? {
        return null
    }

    /**
     * Rebuilds the paged adapter and searches again with the current query, passing true as the
     * second argument.
     */
    override fun onEmptyList() {
        setListAdapter()
        viewModel.search(CURRENT_SEARCH, true)
    }

    /**
     * When shown again, the toolbar and searchView are rebound from the host; when hidden, any
     * open search is closed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initToolbar()
        } else {
            searchView?.closeSearch()
        }
    }

    @CallSuper
    override fun onItemClick(t: T) {

    }

    override fun onItemRemoved() {

    }

    override fun onMultiSelectHide() {
        if (multiSelectEnabled) {
            inMultiSelectMode = false
        }
    }

    override fun onMultiSelectShow() {

    }

    /**
     * Only item_done is handled, returning the paged adapter's selected items; the method returns
     * false in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_done) {
           finishWithResult(listAdapter.getSelectedItems());
        }
        return false
    }

    @CallSuper
    override fun onPause() {
        searchView?.apply {
            if (this.isSearchOpen) {
                wasSearchOpen = true
            }
            this.closeSearch()
        }
        super.onPause()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    @CallSuper
    override fun onSearchItemClicked(t: T) {
        if(multiSelectEnabled){
            initResultAdapter()
            selectedListAdapter.addItem(t)
            recyclerView.adapter = selectedListAdapter
            clearSearch()

        }
        else{
            finishWithResult(listOf(t))
        }

    }

    override fun onSelectedCount(size: Int) {
    }

    @CallSuper
    override fun onStop() {
        searchView?.apply {
            if (this.isSearchOpen) {
                wasSearchOpen = true
            }
            this.closeSearch()
        }
        super.onStop()
    }

    @CallSuper
    override fun onSwipeItemClicked(swipeOptions: SwipeEnum, t: T) {

    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initComponents()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Empties the SearchActivity field and flags it as cleared and not searching, so its right
     * drawable redraws in the cleared state; the selected items are then shown. Clearing the text
     * also fires the TextWatcher, so updateDataFromInput("") runs. mSearchToolbar must already be
     * set, which happens only in result mode.
     */
    private fun clearSearch() {
        mSearchToolbar.findViewById<SearchEditText>(R.id.et_search).text?.clear()
        mSearchToolbar.findViewById<SearchEditText>(R.id.et_search).mIsCleared = true
        mSearchToolbar.findViewById<SearchEditText>(R.id.et_search).mIsSearching = false
        mSearchToolbar.findViewById<SearchEditText>(R.id.et_search).refreshDrawableState()
        setSelectedListAdapter()
    }


    /**
     * The toolbar goes first because searchView comes from it. initRecycler registers the data
     * observers before initiateList starts the first search, and the search listeners are attached
     * last.
     */
    private fun initComponents() {
        initToolbar()
        instantiateSwipeRefreshLayout()
        initSwipeRefresh()
        initRecycler()
        initiateList()
        initSearch()
    }

    /**
     * Attaches the query listener and the show/close listener; both calls do nothing when
     * searchView is null.
     */
    private fun initDefaultSearch() {
        searchView?.setOnQueryTextListener(searchQueryTextKeyListener)
        searchView?.setOnSearchViewListener(onSearchViewListener)
    }

     /**
      * Borrowed from the SearchActivity host; set once by initResultSearch and then used by
      * clearSearch and search.
      */
     private lateinit var  mSearchToolbar: Toolbar

    private var mEditable: Editable? = null


    /**
     * The isInitialized guard makes the setup run once, so the repeated initSearch calls do not
     * stack listeners. The host must be a SearchActivity or the cast throws. Tapping the right
     * drawable in the searching state clears the query; in the cleared state it returns
     * selectedListAdapter's items.
     */
    private fun initResultSearch() {
        if (!::mSearchToolbar.isInitialized) {
            mSearchToolbar = (activity as SearchActivity).mSearchToolbar
            mSearchToolbar.findViewById<SearchEditText>(R.id.et_search).setDrawableClickListener(object : SearchEditText.DrawableClickListener {
                override fun onSearchingRightDrawableClicked() {
                    clearSearch()
                }

                override fun onClearedRightDrawableClicked() {
                    initResultAdapter()
                    finishWithResult(selectedListAdapter.selectedItems)

                }

            })
            mSearchToolbar.findViewById<SearchEditText>(R.id.et_search).setOnClickListener {
                mSearchToolbar.findViewById<SearchEditText>(R.id.et_search).requestFocus()
            }
            mSearchToolbar.findViewById<SearchEditText>(R.id.et_search).requestFocus()
            mSearchToolbar.findViewById<SearchEditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Trims the text before it is used, so "  abc " becomes "abc" and a null
                    // Editable becomes "".
                    updateDataFromInput(p0?.trim()?.toString() ?: "")

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
            })


        }
    }

    private fun initSearch() {
        if (returnResult) {
            initResultSearch()
        } else {
            initDefaultSearch()
        }
    }

    /**
     * The spinner shows only while refreshState is LOADING after a user-started refresh. For
     * example, LOADING after a swipe shows it, but LOADING after refreshListSilently does not.
     */
    private fun initSwipeRefresh() {

        context?.apply {

            swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.accent),
                ContextCompat.getColor(this, R.color.primary)
            )
        }
        viewModel.refreshState.observe(viewLifecycleOwner, Observer {
            swipeRefreshLayout.isRefreshing = (it == DataSourceState.LOADING && isRefreshing)
        })
        swipeRefreshLayout.setOnRefreshListener {
            isRefreshing = true
            viewModel.refresh()
        }
    }

    /**
     * Without result mode, the toolbar comes from a BaseToolbarActivity host, then from a
     * BaseToolbarFragment parent; otherwise the fragment's own toolbar is shown in its container
     * with an options menu. In that last case the host must be an AppCompatActivity. In result
     * mode the container is hidden and the SearchActivity toolbar is used instead.
     */
    open fun initToolbar() {
        if(!returnResult){
            val activity=requireActivity()
        if (activity is BaseToolbarActivity) {
            defaultToolbar = activity.mToolbar
                if(!returnResult)
                    searchView = activity.mSearchView
            getIndigenousToolbarContainer().visibility=View.GONE
            activity.setSupportActionBar(defaultToolbar)

            setToolbarTitle()

        } else if(parentFragment is BaseToolbarFragment){
            val fragment=parentFragment as BaseToolbarFragment
            defaultToolbar=fragment.mToolbar
            searchView=fragment.mSearchView
            getIndigenousToolbarContainer().visibility=View.GONE
            fragment.setSupportActionBar(defaultToolbar)
            setToolbarTitle()
        }
        else {
            defaultToolbar = instantiateIndigenousToolbar()
            searchView = instantiateIndigenousSearchView()
            getIndigenousToolbarContainer().visibility = View.VISIBLE
            (activity as AppCompatActivity).setSupportActionBar(defaultToolbar)
            setHasOptionsMenu(true)
            setToolbarTitle()

        }
        }else{
            getIndigenousToolbarContainer().visibility=View.GONE
        }
    }

    /**
     * In result mode with pre-filled items no search starts, so the recycler shows only
     * preFillData.
     */
    private fun initiateList() {
        if (returnResult) {
            if (preFillData.isEmpty())
                observerViewModel()
        } else {
            observerViewModel()
        }

    }

    /**
     * Marks the state as loading before searching, so the UI reflects the pending request; the
     * query is CURRENT_SEARCH, either restored or empty.
     */
    private fun observerViewModel() {
        viewModel.setBaseListFragmentState(
            BaseListViewModel.BaseListFragmentState(
                isLoading = true
            )
        )
        viewModel.search(CURRENT_SEARCH)
    }

    /**
     * The counterpart of clearSearch: it shows the paged adapter and sets the field's drawable to
     * the searching state.
     */
    private fun search() {
        setListAdapter()
        mSearchToolbar.findViewById<SearchEditText>(R.id.et_search).mIsCleared = false
        mSearchToolbar.findViewById<SearchEditText>(R.id.et_search).mIsSearching = true
        mSearchToolbar.findViewById<SearchEditText>(R.id.et_search).refreshDrawableState()
    }

    /**
     * Only a BaseToolbarActivity host is notified; a null or other activity fails the type check
     * and nothing happens.
     */
    private fun sendCallBackForOnSearchClose() {
        activity.apply {
            if (this is BaseToolbarActivity)
                this.onSearchClose()
        }
    }

    private fun sendCallBackForOnSearchShow() {

        activity.apply {
            if (this is BaseToolbarActivity)
                this.onSearchShow()
        }
    }

    /**
     * Disabling also stops a spinner that is running, while enabling never starts one. Any
     * exception from the layout is shown in a toast and logged instead of being thrown.
     */
    private fun setSwipeRefreshEnabled(value: Boolean) {
        isSwipeRefreshEnabled = value
        try {
            if (!value)
                swipeRefreshLayout.isRefreshing = isSwipeRefreshEnabled
            swipeRefreshLayout.isEnabled = isSwipeRefreshEnabled
        } catch (e: Exception) {
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
            Timber.e(e)
        }
    }

    /**
     * A non-empty query sets loading with itemCount -100, the same value the dataList observer
     * reports while a query is set; an empty query shows the current dataList size. The pending
     * runnable is then removed and reposted, so typing "a", "ab" and "abc" within DELAY runs only
     * one search, for "abc".
     */
    private fun updateDataFromInput(query: String?) {

        query?.apply {

            if (this.isNotEmpty()) {
                viewModel.setBaseListFragmentState(
                    BaseListViewModel.BaseListFragmentState(
                        isLoading = true,
                        itemCount = -100
                    )
                )
            } else {
                viewModel.setBaseListFragmentState(
                    BaseListViewModel.BaseListFragmentState(
                        isLoading = false,
                        itemCount = viewModel.dataList.value?.size ?: 0
                    )
                )
            }
        }
        CURRENT_SEARCH = query ?: ""
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, DELAY)
    }

    /**
     * Closing restores the status bar and app bar and resets the query to "", which reloads the
     * unfiltered list after the delay. Showing collapses the app bar and turns the status bar
     * white.
     */
    private val onSearchViewListener = object : MaterialSearchView.SearchViewListener {
        override fun onSearchViewClosed() {
            setStatusBarGradient(activity!!)
            enableAppBarIfAvailable()
            wasSearchOpen = false
            updateDataFromInput("")
            sendCallBackForOnSearchClose()
        }

        override fun onSearchViewShown() {
            disableAppBarIfAvailable()
            setStatusBarColor(activity!! as AppCompatActivity, R.color.white)
            wasSearchOpen = true
            sendCallBackForOnSearchShow()
        }
    }
    /**
     * Both callbacks feed the delayed search and ignore null; a change returns false and a submit
     * returns true.
     */
    private val searchQueryTextKeyListener = object : MaterialSearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            newText?.also {
                updateDataFromInput(newText)
            }
            return false
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            query?.also {
                updateDataFromInput(query)
            }
            return true
        }
    }

    /**
     * Sets isRefreshing so the spinner appears; refreshListSilently reloads without it.
     */
    fun refreshList() {
        isRefreshing = true
        viewModel.refresh()
    }

    fun refreshListSilently() {
        viewModel.refresh()
    }

    /**
     * Only a non-empty List is taken, and the cast to List<T> is unchecked, so wrong element types
     * fail later, when items are used. Items are appended, so a second call adds duplicates. The
     * empty listener is kept only if it implements OnShowEmptyBaseList.
     */
    fun initPreData() {
        arguments?.apply {
            val data = this.getSerializable(KEY_PRE_DATA)
            if (data != null && data is List<*>)
                if (data.isNotEmpty())
                    try {
                        preFillData.addAll(data as List<T>)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
            val emptyListener = this.getSerializable(KEY_PRE_EMPTY_LISTENER)
            emptyListener?.also {
                if (it is OnShowEmptyBaseList)
                    this@BaseListFragment.emptyListener = it
            }
        }

    }

    /**
     * The system-bar flag makes the window draw the status bar background, so the colour set last
     * takes effect; statusBarColor needs API 21.
     */
    @TargetApi(21)
    fun setStatusBarColor(activity: Activity, @ColorRes color: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
        window.statusBarColor = ContextCompat.getColor(activity, color)

    }


    @TargetApi(21)
    fun setStatusBarGradient(activity: Activity) {
        if (activity is BaseToolbarActivity)
            activity.setStatusBarColor()
        else if (activity is BaseActivity)
            activity.setStatusBarColor()
        else if (parentFragment is BaseToolbarFragment){
            val fragment=parentFragment as BaseToolbarFragment
            fragment.setStatusBarColor()
        }

    }

    open fun setListAdapter() {
        initDefaultAdapter()
    }


    open fun setSelectedListAdapter() {
        initResultAdapter()
    }

    /**
     * Collapses the app bar with animation and stops its scrolling; without a toolbar host it does
     * nothing. enableAppBarIfAvailable re-enables scrolling before expanding.
     */
    open fun disableAppBarIfAvailable() {
        val activity = activity
        if (activity is BaseToolbarActivity) {
            activity.getAppBar()?.setExpanded(false, true)
            activity.disableAppbarScrolling()
        } else if (parentFragment is BaseToolbarFragment) {
            (parentFragment as BaseToolbarFragment).getAppBar().setExpanded(false, true)
            (parentFragment as BaseToolbarFragment).disableAppbarScrolling()
        }
    }

    open fun enableAppBarIfAvailable() {
        val activity = activity
        if (activity is BaseToolbarActivity) {
            activity.enableAppbarScrolling()
            activity.getAppBar()?.setExpanded(true, true)
        } else if (parentFragment is BaseToolbarFragment) {
            (parentFragment as BaseToolbarFragment).enableAppbarScrolling()
            (parentFragment as BaseToolbarFragment).getAppBar().setExpanded(true, true)
        }
    }

    /**
     * The last branch needs the host to be an AppCompatActivity, and the title is set only if an
     * action bar exists.
     */
    open fun setToolbarTitle() {
        val activity = activity
        if (activity is BaseToolbarActivity) {
            activity.setSupportActionBarTitle(getToolbarTitle())
        } else if (parentFragment is BaseToolbarFragment) {
            (parentFragment as BaseToolbarFragment).setSupportActionBarTitle(getToolbarTitle())
        } else {
            (activity as AppCompatActivity).supportActionBar?.title = getToolbarTitle()
        }
    }

    /**
     * Delay in milliseconds between the last keystroke and the search.
     */
    private val DELAY: Long = 600
    /**
     * Latest query, shared by the text listeners, the runnable, the onCreate restore and the
     * empty-list check.
     */
    private var CURRENT_SEARCH: String = ""
    /**
     * Built with the looper of the thread that constructs the fragment, so the runnable runs on
     * that thread.
     */
    private var handler: Handler = Handler()
    /**
     * In result mode an empty query does nothing, so clearing the field keeps the selected list on
     * screen; in default mode every query, empty included, is searched. For a non-empty
     * result-mode query, the paged adapter is shown whatever search returns; the list scrolls to
     * the top only when search returns true.
     */
    private val runnable = Runnable {
        val query = CURRENT_SEARCH

        if ((returnResult && query != DEFAULT_SEARCH_QUERY) || !returnResult) {
            if (viewModel.search(query)) {
                if (returnResult) {
                    search()
                }
                recyclerView.scrollToPosition(0)
            } else if (returnResult) {
                search()
            }
        }

    }

    /**
     * The recycler gets a fresh instance from instantiateListAdapter, while loading state and data
     * are sent to listAdapter. All observers are tied to viewLifecycleOwner.
     */
    open fun initDefaultAdapter() {
        recyclerView.adapter = instantiateListAdapter()

        viewModel.pagingState.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                listAdapter.updateLoadingState(state)
            }
        })
        viewModel.dataList.observe(viewLifecycleOwner, Observer<PagedList<T>> { data ->
            val count = data.size

            // A non-empty search query reports -100 instead of the item count
            var searchResults = count
            if (!viewModel.searchQuery.value.isNullOrEmpty()) {
                searchResults = -100
            }
            // An empty page list with no query and a listener shows the listener's empty state.
            // Otherwise, for example a query "xyz" with no hits, the state gets
            // isNoSearchAvailable true with itemCount -100.
            if (data.isEmpty()) {

                if (emptyListener != null && CURRENT_SEARCH == DEFAULT_SEARCH_QUERY) {
                    emptyListener?.showEmptyState()
                    viewModel.setBaseListFragmentState(
                        BaseListViewModel.BaseListFragmentState(
                            isLoading = false,
                            itemCount = searchResults
                        )
                    )
                } else {

                    viewModel.setBaseListFragmentState(
                        BaseListViewModel.BaseListFragmentState(
                            isLoading = false,
                            isNoSearchAvailable = true,
                            itemCount = searchResults
                        )
                    )
                }

            } else {

                viewModel.setBaseListFragmentState(
                    BaseListViewModel.BaseListFragmentState(isLoading = false, itemCount = searchResults)
                )

            }
            // Ends a user-started refresh so later LOADING states do not show the spinner.
            isRefreshing = false
            listAdapter.submitList(data)
        })
        viewModel.refreshState.observe(viewLifecycleOwner, Observer {
        })
    }

    /**
     * Installs a new result adapter; with preFill, preFillData is added to selectedListAdapter.
     */
    fun initResultAdapter(preFill: Boolean =false) {
        recyclerView.adapter = instantiateResultAdapter()
        if(preFill)
            selectedListAdapter.addItems(preFillData)
    }

    /**
     * Result mode with pre-filled items installs the selected-item adapter holding preFillData;
     * every other case shows listAdapter. A vertical LinearLayoutManager and the default animator
     * are then applied.
     */
    open fun initRecycler() {
        initAdapter()
        if(returnResult&&preFillData.isNotEmpty()) {
            recyclerView.adapter = instantiateResultAdapter()
            selectedListAdapter.addItems(preFillData)
        }
        else
            recyclerView.adapter=listAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = DefaultItemAnimator()

    }

    /**
     * Keys for the fragment arguments, the result intent and the saved query. DEFAULT_SEARCH_QUERY
     * is compared with CURRENT_SEARCH to detect that no query is set.
     */
    companion object {

        const val KEY_PRE_DATA="pre_data"
        const val KEY_PRE_EMPTY_LISTENER="empty_listener"
        const val KEY_MULTI_SELECT="multi_select"
        const val KEY_RESULT="selected_items"
        private const val KEY_SAVED_QUERY = "search_query"
        private const val DEFAULT_SEARCH_QUERY = ""
        const val KEY_RETURN_RESULT="return_result"
    }

    /**
     * Filled by initPreData from KEY_PRE_DATA; when non-empty in result mode, the fragment starts
     * on the selected list without searching.
     */
    var preFillData=ArrayList<T>()

    /**
     * Serializable so it can travel in the arguments bundle under KEY_PRE_EMPTY_LISTENER; it is
     * called when the unfiltered list loads empty.
     */
    interface OnShowEmptyBaseList : Serializable{
        fun showEmptyState()

    }

}
