/*
 * Keeps the candidate list screen's views in step with the view model's loading state. The
 * constructor maps the inflated views into six slots, links the two included bindings and calls
 * invalidateAll. From then on, setters and observer callbacks OR bits into mDirtyFlags and request
 * a rebind. executeBindings reads and clears those bits, recomputes only the parts they cover and
 * pushes the results into the views and included bindings. The loading-state LiveData is observed
 * in slot 2, so each new value marks the visibility work dirty again. The setters, callbacks and
 * executeBindings touch mDirtyFlags only while holding the instance lock.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seltevex.recruit.R;

public class FragmentCandidatesListBindingImpl extends FragmentCandidatesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 recycler, 2 progress view, 3 and 4 the included layouts, 5 the
        // swipe layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0 is the parent whose children include the toolbar and list-state layouts; their
        // bindings land in slots 3 and 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_base_list_fragment_state"},
            new int[] {3, 4},
            new int[] {R.layout.layout_toolbar, R.layout.layout_base_list_fragment_state});
        // Views found by their id rather than by a binding tag, each paired with its slot index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_state_progress, 2);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.swipe_refresh, 5);
    }
    /**
     * Root layout of the screen, kept so its lookup tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCandidatesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns six objects, indexed as set up in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCandidatesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the slots handled in onFieldChange: 0 toolbar, 1 list-state
        // layout, 2 loading-state LiveData.
        super(bindingComponent, root, 3
            , (com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding) bindings[4]
            , (android.view.View) bindings[2]
            , (com.seltevex.recruit.databinding.LayoutToolbarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, so they do not stay on the views.
        this.mboundView0.setTag(null);
        this.recyclerCandidateList.setTag(null);
        // Links each included binding to this one, so a rebind requested by either is routed
        // through this binding.
        setContainedBinding(this.containerStateBaseList);
        setContainedBinding(this.containerToolbar);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It alone makes executeBindings set the icon and
                // message, and it is part of the 0x2c mask, so the visibility work runs too.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated as well, so their content is redrawn in the same
        // pass.
        containerToolbar.invalidateAll();
        containerStateBaseList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting; otherwise the answer comes from the included
            // bindings.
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
        // Id 28 maps to the view model and id 2 to the list state; any other id returns false to
        // show this layout does not use it.
        if (28 == variableId) {
            setViewModel((com.seltevex.recruit.app.candidate.list.CandidateListViewModel) variable);
        }
        else if (2 == variableId) {
            setBaseListState((com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seltevex.recruit.app.candidate.list.CandidateListViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized(this) {
            // 0x8 is inside the 0x2c mask, so the next pass reads the loading state from the new
            // model and moves the observer onto it.
            mDirtyFlags |= 0x8L;
        }
        // Tells this binding's property listeners about the change, then schedules
        // executeBindings.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setBaseListState(@Nullable com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState BaseListState) {
        // Stores the value returned by getBaseListState; this setter marks no dirty bit and
        // requests no rebind.
        this.mBaseListState = BaseListState;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings, so any LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        containerToolbar.setLifecycleOwner(lifecycleOwner);
        containerStateBaseList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered in; a true return makes the base
        // class schedule a rebind.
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
        // Only field id 0 is handled; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside both masks checked in executeBindings, so it only leads to a
                    // pass that re-runs the included bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerStateBaseList(com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding ContainerStateBaseList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2, like 0x1, only leads to a pass that re-runs the included bindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is inside the 0x2c mask, so a new loading-state value recomputes all
                    // three visibilities.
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
            // Takes a snapshot of the shared flags and clears them under the lock, so a change
            // arriving during the view updates sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState> viewModelLoadingState = null;
        boolean viewModelLoadingStateIsLoading = false;
        boolean viewModelLoadingStateIsNoSearchAvailable = false;
        int viewModelLoadingStateIsLoadingViewModelLoadingStateIsNoSearchAvailableViewModelIsLoadingViewModelIsNoSearchAvailableCandidateSearchViewVisibilityViewModelIsLoading1024Candidate = 0;
        android.graphics.drawable.Drawable roidxAppcompatContentResResourcesGetDrawableContainerIconContextR = null;
        String candidateSearchViewMessage = null;
        // Read once into a local, so the whole pass works with one view model even if the setter
        // runs meanwhile.
        com.seltevex.recruit.app.candidate.list.CandidateListViewModel viewModel = mViewModel;
        int viewModelLoadingStateIsNoSearchAvailable2048Candidate1024Candida = 0;
        int viewModelLoadingState1 = 0;
        com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState viewModelLoadingStateValue = null;

        // 0x2c is 0x20 | 0x8 | 0x4: a full refresh, a new view model or a new loading-state value.
        if ((dirtyFlags & 0x2cL) != 0) {



                // With a null view model the chain below leaves both flags false.
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Moves the slot 2 observer onto the current LiveData and drops the old one; a
                // null argument just unregisters.
                updateLiveDataRegistration(2, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.value
                    viewModelLoadingStateValue = viewModelLoadingState.getValue();
                }
                // A null value leaves isLoading and isNoSearchAvailable false: the list shows, and
                // the progress and empty-state views are hidden.
                if (viewModelLoadingStateValue != null) {
                    // read viewModel.loadingState.value.isLoading
                    viewModelLoadingStateIsLoading = viewModelLoadingStateValue.isLoading();
                    // read viewModel.loadingState.value.isNoSearchAvailable
                    viewModelLoadingStateIsNoSearchAvailable = viewModelLoadingStateValue.isNoSearchAvailable();
                }

                if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModelLoadingStateIsLoading) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModelLoadingStateIsNoSearchAvailable) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.loadingState.value.isLoading ? View.VISIBLE : View.GONE
                viewModelLoadingState1 = ((viewModelLoadingStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.loadingState.value.isNoSearchAvailable ? View.VISIBLE : View.GONE
                viewModelLoadingStateIsNoSearchAvailable2048Candidate1024Candida = ((viewModelLoadingStateIsNoSearchAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                // the list is hidden while loading or while the empty-search state is shown
                boolean viewModelLoadingStateIsLoadingOrNoSearchAvailable = viewModelLoadingStateIsLoading || viewModelLoadingStateIsNoSearchAvailable;

                if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModelLoadingStateIsLoadingOrNoSearchAvailable) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read !(isLoading || isNoSearchAvailable) ? View.VISIBLE : View.GONE
                viewModelLoadingStateIsLoadingViewModelLoadingStateIsNoSearchAvailableViewModelIsLoadingViewModelIsNoSearchAvailableCandidateSearchViewVisibilityViewModelIsLoading1024Candidate = ((!viewModelLoadingStateIsLoadingOrNoSearchAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The icon and message do not depend on the model, so they are built only on a full
        // refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            // read AppCompatResources.getDrawable(root.context, R.drawable.ic_search_default)
            roidxAppcompatContentResResourcesGetDrawableContainerIconContextR = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_search_default);

            // Fixed text handed to the empty-state layout below.
            candidateSearchViewMessage = "No result found for candidate";
        }
        // Example: isLoading true and isNoSearchAvailable false give progress VISIBLE, empty state
        // GONE and list GONE. Both flags true show progress and empty state and hide the list.
        if ((dirtyFlags & 0x2cL) != 0) {

                this.containerStateBaseList.getRoot().setVisibility(viewModelLoadingStateIsNoSearchAvailable2048Candidate1024Candida);
                this.containerStateProgress.setVisibility(viewModelLoadingState1);
                this.recyclerCandidateList.setVisibility(viewModelLoadingStateIsLoadingViewModelLoadingStateIsNoSearchAvailableViewModelIsLoadingViewModelIsNoSearchAvailableCandidateSearchViewVisibilityViewModelIsLoading1024Candidate);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // Stored in the included layout's variables; that binding applies them when
                // executeBindingsOn runs below.
                this.containerStateBaseList.setIcon(roidxAppcompatContentResResourcesGetDrawableContainerIconContextR);
                this.containerStateBaseList.setMessage(candidateSearchViewMessage);
        }
        // The included bindings run last, so the icon and message set above take effect in this
        // same pass.
        executeBindingsOn(containerToolbar);
        executeBindingsOn(containerStateBaseList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
