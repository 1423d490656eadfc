/*
 * Binds a PanelListViewModel to the panel list layout. On each pass it reads the model's
 * loadingState LiveData and sets the visibility of the progress view, the empty-state include and
 * the recycler, while the toolbar and empty-state includes are bound as children. Setters and
 * observer callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose inputs changed, then runs both
 * includes.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.R;

public class FragmentPanelListBindingImpl extends FragmentPanelListBinding {

    /**
     * One include group under the root, slot 0, fills slots 3 and 4 with the toolbar and
     * empty-state sub-bindings.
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
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_base_list_fragment_state});
        // Only the progress view (slot 2) and the swipe container (slot 5) are found by id; the
        // root and the recycler in slot 1 are located by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_state_progress, 2);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.swipe_refresh, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPanelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPanelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the onFieldChange cases: 0 is the toolbar, 1 the
        // empty-state include, 2 the model's loadingState.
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
        this.mboundView0.setTag(null);
        this.recyclerPanelList.setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags has already run; invalidateAll replaces it with
        // 0x10 and marks both includes dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside the 0x1c mask, so a full invalidation recomputes visibility
                // and also reapplies the empty-state icon and message.
                mDirtyFlags = 0x10L;
        }
        // The includes are marked dirty too, so the executeBindingsOn calls at the end of the next
        // pass refresh them.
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
        boolean variableSet = true;
        // Only variable id 28 is accepted, and it is routed to setViewModel; any other id returns
        // false.
        if (28 == variableId) {
            setViewModel((com.seltevex.recruit.app.panel.list.PanelListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seltevex.recruit.app.panel.list.PanelListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside 0x1c, so swapping the model re-reads loadingState and moves the
            // observer to the new model's LiveData on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes as well; LiveData bound here, such as loadingState,
        // is observed only while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        containerToolbar.setLifecycleOwner(lifecycleOwner);
        containerStateBaseList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to fieldId 0, sets its bit and returns true, which requests a
        // rebind; any other combination returns false.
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
    /**
     * 0x1 and 0x2 lie outside the 0x1c mask, so a change reported by an include runs a pass that
     * leaves this layout's visibility alone.
     */
    private boolean onChangeContainerToolbar(com.seltevex.recruit.databinding.LayoutToolbarBinding ContainerToolbar, int fieldId) {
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
    /**
     * Set when loadingState emits a new value, so the next pass reads that value again.
     */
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
            // Snapshot and clear under the lock, so a setter running after this point sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingStateIsLoading = false;
        com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState viewModelLoadingStateValue = null;
        com.seltevex.recruit.base.list.BaseListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState> viewModelLoadingState = null;
        boolean viewModelLoadingStateIsNoSearchAvailable = false;

        // Any of loadingState (0x4), the model (0x8) or a full invalidation (0x10) re-reads the
        // state and recomputes all three visibilities.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
            // Registers loadingState as local field 2 so its emissions come back through
            // onFieldChange; a null model passes null here.
            updateLiveDataRegistration(2, viewModelLoadingState);

            if (viewModelLoadingState != null) {
                // read viewModel.loadingState.getValue()
                viewModelLoadingStateValue = viewModelLoadingState.getValue();
            }

            // A null model, LiveData or value leaves both flags false, which shows the list and
            // hides the progress and empty-state views.
            if (viewModelLoadingStateValue != null) {
                // read viewModel.loadingState.getValue().isLoading()
                viewModelLoadingStateIsLoading = viewModelLoadingStateValue.isLoading();
                // read viewModel.loadingState.getValue().isNoSearchAvailable()
                viewModelLoadingStateIsNoSearchAvailable = viewModelLoadingStateValue.isNoSearchAvailable();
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
        }
        int containerStateBaseListRootVISIBLEViewGONE = 0;
        int recyclerPanelListViewGONEViewVISIBLE = 0;
        int containerStateProgressViewVISIBLEViewGONE = 0;

        // Example: isLoading true with isNoSearchAvailable false gives progress VISIBLE and empty
        // state GONE; with both true, progress and empty state show together.
        if ((dirtyFlags & 0x1cL) != 0) {

                containerStateBaseListRootVISIBLEViewGONE = ((viewModelLoadingStateIsNoSearchAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                containerStateProgressViewVISIBLEViewGONE = ((viewModelLoadingStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // the list is hidden while loading or when the empty state is shown
                boolean viewModelLoadingStateIsLoadingOrNoSearchAvailable = viewModelLoadingStateIsLoading || viewModelLoadingStateIsNoSearchAvailable;
            // Example: with both flags false the list stays VISIBLE; isLoading true on its own
            // makes it GONE.
            if(viewModelLoadingStateIsLoadingOrNoSearchAvailable) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

                recyclerPanelListViewGONEViewVISIBLE = ((viewModelLoadingStateIsLoadingOrNoSearchAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only invalidateAll sets 0x10, so the icon and message are applied once per full
        // invalidation and not on model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.containerStateBaseList.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_search_default));
            this.containerStateBaseList.setMessage("No result found for panel");
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Visibility is set on the include's root view, which hides or shows the whole
            // empty-state block.
            this.containerStateBaseList.getRoot().setVisibility(containerStateBaseListRootVISIBLEViewGONE);
            this.containerStateProgress.setVisibility(containerStateProgressViewVISIBLEViewGONE);
            this.recyclerPanelList.setVisibility(recyclerPanelListViewGONEViewVISIBLE);
        }
        // Runs after the icon and message were pushed, so the empty-state include shows them in
        // this same pass.
        executeBindingsOn(containerToolbar);
        executeBindingsOn(containerStateBaseList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: containerToolbar
        0x2L: containerStateBaseList
        0x4L: viewModel.loadingState
        0x8L: viewModel
        0x10L: constant bindings
    */
}
