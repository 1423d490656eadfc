/*
 * Binds the live session list screen to a DashBoardLiveListViewModel and decides which of three
 * areas is shown: a shimmer progress view, the list-state panel or the recycler. setViewModel
 * stores the model and sets 0x8, a change in the model's loading-state LiveData (observed as local
 * field 2) sets 0x4, and a full invalidation sets 0x10. executeBindings takes and clears the
 * flags, re-reads loadingState when any of those three bits is set, and turns its isLoading and
 * isNoSearchAvailable values into visibilities. The toolbar and list-state includes are local
 * fields 0 and 1 and are bound at the end of every pass.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDashboardLiveListBindingImpl extends FragmentDashboardLiveListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0 hosts the toolbar and list-state includes at slots 4 and 5, slot 6
        // is the swipe refresh layout found by id, and slots 1 to 3 are tagged views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_base_list_fragment_state"},
            new int[] {4, 5},
            new int[] {com.seltevex.recruit.R.layout.layout_toolbar,
                com.seltevex.recruit.R.layout.layout_base_list_fragment_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.swipe_refresh, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentDashboardLiveListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardLiveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is the toolbar, 1 is the list-state panel, and 2 is the
        // loading-state LiveData that executeBindings registers.
        super(bindingComponent, root, 3
            , (com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.seltevex.recruit.databinding.LayoutToolbarBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        setContainedBinding(this.containerStateBaseList);
        this.containerStateProgress.setTag(null);
        setContainedBinding(this.containerToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerLiveSessionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit, beyond the four bits listed at the end of the
                // file. It triggers both the visibility block and the one-time icon and message
                // setup.
                mDirtyFlags = 0x10L;
        }
        containerToolbar.invalidateAll();
        containerStateBaseList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Any id other than the view model's leaves this false, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        // 28 is the binding id of viewModel
        if (28 == variableId) {
            setViewModel((com.seltevex.recruit.app.dashboard.livelist.DashBoardLiveListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seltevex.recruit.app.dashboard.livelist.DashBoardLiveListViewModel ViewModel) {
        // Only the dirty bit is set under the lock; the field itself is assigned outside it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of the viewModel property, then schedules a pass. The new model's
        // LiveData is registered during that pass, not here.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // updateLiveDataRegistration observes through this owner, so without one, loading-state
        // changes would not trigger a rebind. Both includes get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        containerToolbar.setLifecycleOwner(lifecycleOwner);
        containerStateBaseList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerToolbar((com.seltevex.recruit.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeContainerStateBaseList((com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding) object, fieldId);
            case 2 :
                // Local field 2 is whichever LiveData updateLiveDataRegistration(2, ...)
                // registered most recently.
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerToolbar(com.seltevex.recruit.databinding.LayoutToolbarBinding ContainerToolbar, int fieldId) {
        // field id 0 means the whole observed object changed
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
                    // A new loading-state value sets 0x4, which falls inside the 0x1c mask that
                    // executeBindings checks.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step; a change that arrives during the
        // pass sets mDirtyFlags again and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStateVmIsLoadingViewGONEViewVISIBLEViewGONE = 0;
        // The local is typed as BaseListViewModel, the type getLoadingState is read from; the
        // stored DashBoardLiveListViewModel is assignable to it.
        com.seltevex.recruit.base.list.BaseListViewModel viewModel = mViewModel;
        int viewModelStateVmIsLoadingViewGONEViewVISIBLE = 0;
        int viewModelStateNoSearchAvailableViewGONEViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData viewModelLoadingState = null;
        boolean viewModelStateVmIsLoading = false;
        com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState viewModelStateValue = null;
        int viewModelStateNoSearchAvailableViewGONEViewVISIBLE = 0;
        boolean viewModelStateNoSearchAvailable = false;

        // 0x1c is 0x4 | 0x8 | 0x10: loading state changed, view model replaced, or full
        // invalidation. A toolbar or list-state change alone (0x1 or 0x2) skips this block.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Registers the current LiveData as local field 2 in place of any earlier one;
                // with a null view model it passes null, and the earlier observation is dropped.
                updateLiveDataRegistration(2, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.value
                    viewModelStateValue = (com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState) viewModelLoadingState.getValue();
                }


                // A null view model, a null LiveData or a null value leaves both flags false,
                // which shows only the recycler.
                if (viewModelStateValue != null) {
                    // read viewModel.loadingState.value.isLoading
                    viewModelStateVmIsLoading = viewModelStateValue.isLoading();
                    // read viewModel.loadingState.value.isNoSearchAvailable
                    viewModelStateNoSearchAvailable = viewModelStateValue.isNoSearchAvailable();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelStateVmIsLoading) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelStateNoSearchAvailable) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelStateVmIsLoading || viewModelStateNoSearchAvailable) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.loadingState.value.isLoading ? View.VISIBLE : View.GONE
                viewModelStateVmIsLoadingViewGONEViewVISIBLE = ((viewModelStateVmIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.loadingState.value.isNoSearchAvailable ? View.VISIBLE : View.GONE
                viewModelStateNoSearchAvailableViewGONEViewVISIBLE = ((viewModelStateNoSearchAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.loadingState.value.isNoSearchAvailable ? View.GONE : View.VISIBLE
                viewModelStateNoSearchAvailableViewGONEViewVISIBLEViewGONE = ((viewModelStateNoSearchAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.loadingState.value.isLoading ? View.GONE : (isNoSearchAvailable ? View.GONE : View.VISIBLE)
                viewModelStateVmIsLoadingViewGONEViewVISIBLEViewGONE = ((viewModelStateVmIsLoading) ? (android.view.View.GONE) : (viewModelStateNoSearchAvailableViewGONEViewVISIBLEViewGONE));
        }
        // Traced cases: isLoading true shows progress and hides the recycler; isLoading false with
        // isNoSearchAvailable true shows only the state panel; both false shows only the recycler;
        // both true shows progress and the state panel together.
        if ((dirtyFlags & 0x1cL) != 0) {

            // The include's root view is hidden, not only its contents.
            this.containerStateBaseList.getRoot().setVisibility(viewModelStateNoSearchAvailableViewGONEViewVISIBLE);
            this.containerStateProgress.setVisibility(viewModelStateVmIsLoadingViewGONEViewVISIBLE);
            this.recyclerLiveSessionList.setVisibility(viewModelStateVmIsLoadingViewGONEViewVISIBLEViewGONE);
        }
        // This runs only on a full invalidation, such as after construction or invalidateAll,
        // because the icon and the message do not depend on the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            // The drawable is resolved through AppCompatResources with the root view's context.
            this.containerStateBaseList.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.seltevex.recruit.R.drawable.ic_search_default));
            this.containerStateBaseList.setMessage("No result found for live session");
        }
        // Includes bind after this binding's own views, toolbar first and then the list-state
        // panel, so the icon and message set above take effect in the same pass.
        executeBindingsOn(containerToolbar);
        executeBindingsOn(containerStateBaseList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerToolbar
        flag 1 (0x2L): containerStateBaseList
        flag 2 (0x4L): viewModel.loadingState
        flag 3 (0x8L): viewModel
    flag mapping end*/
}
