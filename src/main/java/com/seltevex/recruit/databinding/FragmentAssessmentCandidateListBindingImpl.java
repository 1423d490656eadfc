/*
 * Connects the candidate list layout to its view model. It shows a progress view while loading, a
 * no-results state view when the search has no results, and the recycler otherwise. Setters and
 * change callbacks only set bits in mDirtyFlags and ask for a rebind; executeBindings later reads
 * and clears those bits and applies the matching view updates. The loading state comes from a
 * LiveData on the view model, registered as observable field 2, so each new value marks the
 * visibility work dirty again. The toolbar and state layouts are included bindings that get the
 * same lifecycle owner and are executed at the end of each pass.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.R;

public class FragmentAssessmentCandidateListBindingImpl extends FragmentAssessmentCandidateListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has six slots. The two included layouts, which sit in the root at
        // slot 0, go into slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_base_list_fragment_state"},
            new int[] {3, 4},
            new int[] {com.seltevex.recruit.R.layout.layout_toolbar,
                R.layout.layout_base_list_fragment_state});
        // Lists views that have ids but no bound expression; they land in slots 2 and 5. Slots 0
        // and 1 are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_state_progress, 2);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.swipe_refresh, 5);
    }

    public FragmentAssessmentCandidateListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the six-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAssessmentCandidateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields, matching local ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding) bindings[4]
            , (android.view.View) bindings[2]
            , (com.seltevex.recruit.databinding.LayoutToolbarBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        // Marks the two included bindings as contained by this one.
        setContainedBinding(this.containerStateBaseList);
        setContainedBinding(this.containerToolbar);
        // These tags only served to locate the views while mapping, so they are cleared afterward.
        this.parentAssessmentCandidateList.setTag(null);
        this.recyclerAssessmentCandidate.setTag(null);
        setRootTag(root);
        // Sets flag 0x10, so the first pass applies both the visibility logic and the one-time
        // icon and message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x10 lies inside the 0x1c mask, so a
                // full rebind also recomputes every visibility.
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated as well.
        containerToolbar.invalidateAll();
        containerStateBaseList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first under the lock; the included bindings are
            // asked only if this one is clean.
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
        // Any id other than 28 is ignored and reported as not set.
        boolean variableSet = true;
        // 28 is the generated id of the "viewModel" variable
        if (28 == variableId) {
            setViewModel((com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside the 0x1c mask, so a new view model recomputes all three visibilities
            // on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        // Only schedules the pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData bound inside the toolbar and state layouts observe
        // under the same lifecycle.
        containerToolbar.setLifecycleOwner(lifecycleOwner);
        containerStateBaseList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration. Slot 2 is the loading-state LiveData
        // registered in executeBindings.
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
        // Only field id 0 sets the bit. Any other id returns false and triggers no rebind.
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
        // 0x4 lies inside the 0x1c mask, so a new loading-state value reruns the visibility logic.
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
        // Flags are copied and cleared together under the lock. A change that arrives mid-pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one reference.
        com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListViewModel viewModel = mViewModel;
        // These defaults stand when the view model, its LiveData or its value is null: nothing is
        // loading and results are available, which leaves only the list visible.
        boolean isLoading = false;
        boolean isNoSearchAvailable = false;
        boolean isLoadingOrNoSearchAvailable = false;
        int progressVisibility = 0;
        int stateVisibility = 0;
        int recyclerVisibility = 0;
        com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState viewModelLoadingStateGetValue = null;
        androidx.lifecycle.LiveData<com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState> viewModelLoadingState = null;

        // 0x1c covers the loading-state (0x4), view model (0x8) and full-invalidate (0x10) bits. A
        // change to the toolbar or state layout alone skips this work.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
            // Ties the current LiveData to slot 2, so its later values arrive in onFieldChange
            // case 2.
            updateLiveDataRegistration(2, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }

                if (viewModelLoadingStateGetValue != null) {
                    // read viewModel.loadingState.getValue().isLoading()
                    isLoading = viewModelLoadingStateGetValue.isLoading();
                    // read viewModel.loadingState.getValue().isNoSearchAvailable()
                    isNoSearchAvailable = viewModelLoadingStateGetValue.isNoSearchAvailable();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(isNoSearchAvailable) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // Example: isLoading true and isNoSearchAvailable false give progress VISIBLE and
                // state GONE. If the value reports both, both views are VISIBLE.
                progressVisibility = isLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                stateVisibility = isNoSearchAvailable ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // the list is hidden while loading or when the search has no results
                isLoadingOrNoSearchAvailable = isLoading || isNoSearchAvailable;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(isLoadingOrNoSearchAvailable) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Example: isLoading true gives the recycler GONE, and both flags false give
                // VISIBLE. The list shows only when neither the progress view nor the state view
                // is flagged.
                recyclerVisibility = isLoadingOrNoSearchAvailable ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // All three views are set in the same pass, so they always reflect one loading-state
            // value.
            this.containerStateBaseList.getRoot().setVisibility(stateVisibility);
            this.containerStateProgress.setVisibility(progressVisibility);
            this.recyclerAssessmentCandidate.setVisibility(recyclerVisibility);
        }
        // The icon and message never change. They are applied only under 0x10, that is after
        // invalidateAll, and not on each view model change.
        if ((dirtyFlags & 0x10L) != 0) {
            // AppCompatResources resolves the drawable so vector icons also load on older platform
            // versions.
            this.containerStateBaseList.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_search_default));
            this.containerStateBaseList.setMessage(getRoot().getResources().getString(R.string.msg_no_results_found));
        }
        // The included bindings run last, so they render the icon and message set earlier in this
        // pass.
        executeBindingsOn(containerToolbar);
        executeBindingsOn(containerStateBaseList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
