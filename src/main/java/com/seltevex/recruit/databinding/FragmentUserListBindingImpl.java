/*
 * Binds the user list screen, which holds a toolbar, a list-state panel, a progress view, a
 * RecyclerView and a swipe-refresh container, to a UserListViewModel. Setting the view model or a
 * change in its loadingState LiveData sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later reads isLoading and isNoSearchAvailable from the current state value and
 * turns them into visibility for the three views. The two included layouts get their own
 * invalidate, lifecycle owner and pending-binding checks forwarded from here, and their bindings
 * run at the end of each pass.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentUserListBindingImpl extends FragmentUserListBinding  {

    /**
     * Root slot 0 holds two included layouts, toolbar and base-list state, whose bindings land in
     * slots 3 and 4 of the six-slot array built by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_base_list_fragment_state"},
            new int[] {3, 4},
            new int[] {com.seltevex.recruit.R.layout.layout_toolbar,
                com.seltevex.recruit.R.layout.layout_base_list_fragment_state});
        // Maps view ids that carry no binding expression to their slots, 2 for the progress view
        // and 5 for the swipe refresh, so mapBindings can place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.R.id.container_state_progress, 2);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.swipe_refresh, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root once and fills a six-entry array that the private
     * constructor then unpacks by index.
     */
    public FragmentUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots are reserved: 0 for the toolbar binding, 1 for the state
        // binding and 2 for the loadingState LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding) bindings[4]
            , (android.view.View) bindings[2]
            , (com.seltevex.recruit.databinding.LayoutToolbarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        setContainedBinding(this.containerStateBaseList);
        setContainedBinding(this.containerToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used to locate views while mapping are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.recyclerUserList.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the icon, the message and the initial visibilities are set
        // before anything changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 replaces any earlier bits; it passes the 0x10 check for the fixed icon
                // and message and also the 0x1c mask for the visibility work.
                mDirtyFlags = 0x10L;
        }
        containerToolbar.invalidateAll();
        containerStateBaseList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as soon as this binding or either included binding has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerToolbar.hasPendingBindings()) {
            return true;
        }
        if (containerStateBaseList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28, the view model, is accepted; any other id is reported as not set by
        // returning false.
        if (28 == variableId) {
            setViewModel((com.seltevex.recruit.app.user.list.UserListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seltevex.recruit.app.user.list.UserListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside the 0x1c mask, so a new view model makes the next pass read its
            // loadingState again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so they can observe LiveData as well.
        containerToolbar.setLifecycleOwner(lifecycleOwner);
        containerStateBaseList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the super constructor; unknown slots return false and
        // mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerToolbar((com.seltevex.recruit.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeContainerStateBaseList((com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerToolbar(com.seltevex.recruit.databinding.LayoutToolbarBinding ContainerToolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerStateBaseList(com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding ContainerStateBaseList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingStateViewModelShowLoadingStateVISIBLEViewModelShowLoadingStateGONE = 0;
        com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState viewModelLoadingStateGetValue = null;
        com.seltevex.recruit.app.user.list.UserListViewModel viewModel = mViewModel;
        int viewModelLoadingStateViewModelShowLoadingStateINVISIBLEViewModelShowLoadingStateVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState> viewModelLoadingState = null;
        boolean viewModelLoadingStateIsNoSearchAvailable = false;
        boolean viewModelLoadingStateIsLoading = false;

        // Mask 0x1c is loadingState 0x4, view model 0x8 and full refresh 0x10; changes that only
        // set the toolbar bit 0x1 or state bit 0x2 skip all the visibility work.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Registers slot 2 on each pass, even with a null LiveData, so changes in the
                // current view model's state come back through onFieldChange as slot 2.
                updateLiveDataRegistration(2, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }

                // With a null view model, a null LiveData or a null value, both flags stay false,
                // so the progress and state views become GONE and the list becomes VISIBLE.
                if (viewModelLoadingStateGetValue != null) {
                    // read viewModel.loadingState.getValue().isLoading()
                    viewModelLoadingStateIsLoading = viewModelLoadingStateGetValue.isLoading();
                    // read viewModel.loadingState.getValue().isNoSearchAvailable()
                    viewModelLoadingStateIsNoSearchAvailable = viewModelLoadingStateGetValue.isNoSearchAvailable();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelLoadingStateIsLoading) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelLoadingStateIsNoSearchAvailable) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.loadingState.getValue().isLoading() ? View.VISIBLE : View.GONE
                viewModelLoadingStateViewModelShowLoadingStateVISIBLEViewModelShowLoadingStateGONE = ((viewModelLoadingStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.loadingState.getValue().isNoSearchAvailable() ? View.VISIBLE : View.GONE
                viewModelLoadingStateViewModelShowLoadingStateINVISIBLEViewModelShowLoadingStateVISIBLE = ((viewModelLoadingStateIsNoSearchAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        int recyclerUserListViewModelShowLoadingStateGONEViewModelShowLoadingStateVISIBLE = 0;
        if ((dirtyFlags & 0x1cL) != 0) {
            // isLoading is folded in only after the state panel's visibility has been chosen, so
            // the list hides when loading or when no results are available, while the state panel
            // still follows isNoSearchAvailable alone. For example, loading with no results flag
            // false gives progress VISIBLE, state GONE, list GONE.
            if (viewModelLoadingStateIsLoading) {
                viewModelLoadingStateIsNoSearchAvailable = true;
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelLoadingStateIsNoSearchAvailable) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (isLoading() || isNoSearchAvailable()) ? View.GONE : View.VISIBLE
                recyclerUserListViewModelShowLoadingStateGONEViewModelShowLoadingStateVISIBLE = ((viewModelLoadingStateIsNoSearchAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only a full refresh sets the fixed search icon and the empty-result message on the
        // included state binding.
        if ((dirtyFlags & 0x10L) != 0) {

            this.containerStateBaseList.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.seltevex.recruit.R.drawable.ic_search_default));
            this.containerStateBaseList.setMessage("No result found for users");
        }
        // All three visibilities are written together, so the progress view, the state panel and
        // the list always reflect the same state value.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.containerStateBaseList.getRoot().setVisibility(viewModelLoadingStateViewModelShowLoadingStateINVISIBLEViewModelShowLoadingStateVISIBLE);
            this.containerStateProgress.setVisibility(viewModelLoadingStateViewModelShowLoadingStateVISIBLEViewModelShowLoadingStateGONE);
            this.recyclerUserList.setVisibility(recyclerUserListViewModelShowLoadingStateGONEViewModelShowLoadingStateVISIBLE);
        }
        // The included bindings run their own pending work after this binding's views are updated.
        executeBindingsOn(containerToolbar);
        executeBindingsOn(containerStateBaseList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
