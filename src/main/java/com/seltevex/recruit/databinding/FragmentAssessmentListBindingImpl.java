/*
 * Binds the assessment list screen to its view model, showing a progress view, an empty-state
 * include or the list according to the view model's loading state. The constructor maps the six
 * views of the inflated layout, adopts the toolbar and empty-state includes as child bindings, and
 * calls invalidateAll so the first pass sets every binding. Setters and change callbacks only OR
 * bits into mDirtyFlags under a lock and request a rebind. executeBindings later snapshots and
 * clears those bits, reads the loading-state LiveData, sets three visibilities and then runs the
 * child bindings.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

public class FragmentAssessmentListBindingImpl extends FragmentAssessmentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the two layouts included at the root (index 0): the toolbar goes to slot 3 and
        // the empty-state layout to slot 4 of the six-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_base_list_fragment_state"},
            new int[] {3, 4},
            new int[] {com.seltevex.recruit.R.layout.layout_toolbar,
                com.seltevex.recruit.R.layout.layout_base_list_fragment_state});
        // Maps ids of views that have no binding expression to their slots, so mapBindings places
        // the progress view at 2 and the swipe-refresh layout at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.R.id.container_state_progress, 2);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.swipe_refresh, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a six-element array, whose slots the private
     * constructor casts to the typed fields.
     */
    public FragmentAssessmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAssessmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observed slots handled in onFieldChange:
        // toolbar (0), empty-state include (1) and the loading-state LiveData (2).
        super(bindingComponent, root, 3
            , (com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding) bindings[4]
            , (android.view.View) bindings[2]
            , (com.seltevex.recruit.databinding.LayoutToolbarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        // Registering the includes as contained bindings ties their rebinds to this binding.
        setContainedBinding(this.containerStateBaseList);
        setContainedBinding(this.containerToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.recyclerAssessmentList.setTag(null);
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll touches both includes; it
        // also replaces the all-ones initial flags with 0x10.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x10 alone. That bit forces the one-time icon and message
     * and, being inside the 0x1c mask, the visibility pass. The includes are invalidated too, so
     * they redraw along with this binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        containerToolbar.invalidateAll();
        containerStateBaseList.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include has dirty bits; the lock guards the
     * read of mDirtyFlags against setters on other threads.
     */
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

    /**
     * Only variable id 28 is accepted and passed to setViewModel; any other id returns false,
     * telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((com.seltevex.recruit.app.assessment.list.assessmentlistfragment.AssessmentListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 lies inside the 0x1c mask, so the next pass re-reads the loading state and
     * re-registers its observer even if the LiveData has not emitted.
     */
    public void setViewModel(@Nullable com.seltevex.recruit.app.assessment.list.assessmentlistfragment.AssessmentListFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Forwarding the owner keeps the includes' observers on the same lifecycle as this binding's
     * loadingState observer.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerToolbar.setLifecycleOwner(lifecycleOwner);
        containerStateBaseList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot changes; returning true marks the binding for a rebind. Slot 2
     * is the one registered in executeBindings through updateLiveDataRegistration.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
     * Bit 0x1 is outside both the 0x1c and 0x10 masks, so a toolbar change reruns the children
     * without touching this layout's views.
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
     * Bit 0x4 is inside the 0x1c mask, so each new loading-state value reruns the visibility pass.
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
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        androidx.lifecycle.LiveData<com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState> viewModelLoadingState = null;
        int containerStateProgressVISIBLEViewGONE = 0;
        int recyclerAssessmentListViewVISIBLEViewGONE = 0;
        com.seltevex.recruit.base.list.BaseListViewModel viewModel = mViewModel;
        int containerStateBaseListRootViewVISIBLEViewGONE = 0;
        com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState viewModelLoadingStateGetValue = null;
        boolean viewModelIsLoadingGetValueIsNoSearchAvailable = false;

        // 0x1c combines the LiveData (0x4), view model (0x8) and full-invalidate (0x10) bits. For
        // example, after setViewModel alone the flags are 0x8, and 0x8 & 0x1c is nonzero, so this
        // block runs.
        if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.getLoadingState();
                    }
                    // Runs even when viewModel is null, so the observer in slot 2 follows the
                    // LiveData of the current view model rather than one held for an earlier view
                    // model.
                    updateLiveDataRegistration(2, viewModelLoadingState);


                    if (viewModelLoadingState != null) {
                        // read viewModel.loadingState.getValue()
                        viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                    }


                    // A null view model, LiveData or value leaves both booleans false, which gives
                    // progress GONE, empty state GONE and the list VISIBLE.
                    if (viewModelLoadingStateGetValue != null) {
                        // read viewModel.loadingState.getValue().isLoading
                        viewModelIsLoading = viewModelLoadingStateGetValue.isLoading();
                        // read viewModel.loadingState.getValue().isNoSearchAvailable()
                        viewModelIsLoadingGetValueIsNoSearchAvailable = viewModelLoadingStateGetValue.isNoSearchAvailable();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLoadingGetValueIsNoSearchAvailable) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.loadingState.getValue().isLoading ? View.VISIBLE : View.GONE
                containerStateProgressVISIBLEViewGONE = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.loadingState.getValue().isNoSearchAvailable() ? View.VISIBLE : View.GONE
                containerStateBaseListRootViewVISIBLEViewGONE = ((viewModelIsLoadingGetValueIsNoSearchAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // the list is hidden while loading or when there is nothing to show
                boolean viewModelIsLoadingOrNoSearchAvailable = viewModelIsLoading || viewModelIsLoadingGetValueIsNoSearchAvailable;
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLoadingOrNoSearchAvailable) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Worked case: isLoading true and isNoSearchAvailable false give progress VISIBLE,
                // empty state GONE and list GONE; isNoSearchAvailable true alone shows only the
                // empty state.
                recyclerAssessmentListViewVISIBLEViewGONE = ((viewModelIsLoadingOrNoSearchAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The three visibilities are applied together, so the progress view, empty state and list
        // switch in the same pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.containerStateBaseList.getRoot().setVisibility(containerStateBaseListRootViewVISIBLEViewGONE);
            this.containerStateProgress.setVisibility(containerStateProgressVISIBLEViewGONE);
            this.recyclerAssessmentList.setVisibility(recyclerAssessmentListViewVISIBLEViewGONE);
        }
        // Only a full invalidation sets the icon and message, so they are written on the first
        // pass and after invalidateAll, not on every loading-state change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.containerStateBaseList.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.seltevex.recruit.R.drawable.ic_search_default));
            this.containerStateBaseList.setMessage("No result found for assessment");
        }
        // The includes run after setIcon and setMessage, so the empty-state layout shows the new
        // values in this same pass.
        executeBindingsOn(containerToolbar);
        executeBindingsOn(containerStateBaseList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
