/*
 * Binds the evaluation candidate list screen. It maps the inflated layout into typed views, holds
 * the view model, and turns the view model's loading state into visibility for a progress view, an
 * empty-result panel and the candidate RecyclerView. Setters and change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits and applies
 * only the sections they select. The toolbar and list-state layouts are included bindings, so
 * invalidation, pending checks, the lifecycle owner and execution are passed on to each of them.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.seltevex.recruit.R;
import com.seltevex.recruit.base.list.BaseListViewModel;

public class FragmentEvaluationCandidateListBindingImpl extends FragmentEvaluationCandidateListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots in all, and the toolbar and list-state layouts included at
        // the root go into slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_base_list_fragment_state"},
            new int[] {3, 4},
            new int[] {R.layout.layout_toolbar, R.layout.layout_base_list_fragment_state});
        // Views with ids but no expressions get fixed slots: 2 for the progress container and 5
        // for the swipe refresh layout. Slot 0 is the root and slot 1 is the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_state_progress, 2);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.swipe_refresh, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEvaluationCandidateListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEvaluationCandidateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots follow: 0 for the toolbar binding, 1 for the list-state binding
        // and 2 for the loading-state LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding) bindings[4]
            , (android.view.View) bindings[2]
            , (com.seltevex.recruit.databinding.LayoutToolbarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        // Registering the included bindings as contained lets their changes reach this binding
        // through onFieldChange.
        setContainedBinding(this.containerStateBaseList);
        setContainedBinding(this.containerToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the RecyclerView drops the binding markers once
        // mapping is done. The constructor then calls invalidateAll so the first pass runs every
        // section.
        this.mboundView0.setTag(null);
        this.recyclerAssessmentCandidate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. 0x10 falls inside
                // mask 0x1c, which covers every visibility section, and it is the only bit that
                // loads the empty-state icon and message.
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
        // Only variable id 28 is accepted and routed to setViewModel. Any other id leaves state
        // untouched and returns false.
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((com.seltevex.recruit.app.evaluator.candidates.list.EvaluationCandidateListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seltevex.recruit.app.evaluator.candidates.list.EvaluationCandidateListViewModel ViewModel) {
        // The field is written before the flag so that the next executeBindings pass reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The view model's loading-state LiveData is not subscribed here; that happens in the next
        // executeBindings pass.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings receive the same owner, so they follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        containerToolbar.setLifecycleOwner(lifecycleOwner);
        containerStateBaseList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field slot to its dirty bit: the toolbar to 0x1, the list state to 0x2 and
        // the loading-state LiveData to 0x4. Returning true requests a rebind, while an unknown
        // slot returns false.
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
        // Copies and zeroes the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseListViewModel viewModel = mViewModel;
        boolean viewModelLoadingStateIsLoading = false;
        boolean viewModelLoadingStateIsNoSearchAvailable = false;
        int containerStateProgressVisibility = 0;
        int containerStateBaseListRootVisibility = 0;
        int recyclerAssessmentCandidateVisibility = 0;

        // 0x4 and 0x8: the loading state or the view model changed
        if ((dirtyFlags & 0x1cL) != 0) {
            // When the view model is null, the registration in slot 2 is cleared and both state
            // booleans stay false.
            LiveData<BaseListViewModel.BaseListFragmentState> viewModelLoadingStateLiveData = null;
            BaseListViewModel.BaseListFragmentState viewModelLoadingState = null;
            if (viewModel != null) {
                viewModelLoadingStateLiveData = viewModel.getLoadingState();
            }
            // Swaps the LiveData observed in slot 2, so after setViewModel the old view model's
            // loading state no longer marks this binding dirty.
            updateLiveDataRegistration(2, viewModelLoadingStateLiveData);
            if (viewModelLoadingStateLiveData != null) {
                viewModelLoadingState = viewModelLoadingStateLiveData.getValue();
            }
            if (viewModelLoadingState != null) {
                viewModelLoadingStateIsLoading = viewModelLoadingState.isLoading();
                viewModelLoadingStateIsNoSearchAvailable = viewModelLoadingState.isNoSearchAvailable();
            }
            if (viewModelLoadingStateIsLoading) {
                dirtyFlags |= 0x40L | 0x100L;
            } else {
                dirtyFlags |= 0x20L | 0x80L;
            }
            dirtyFlags |= viewModelLoadingStateIsNoSearchAvailable ? 0x1000L : 0x800L;
            // For example, isLoading true with isNoSearchAvailable false gives progress VISIBLE
            // and panel GONE, while both false gives both GONE.
            containerStateProgressVisibility = viewModelLoadingStateIsLoading ? View.VISIBLE : View.GONE;
            containerStateBaseListRootVisibility = viewModelLoadingStateIsNoSearchAvailable ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // the list is hidden while loading or when the search found nothing
            boolean recyclerAssessmentCandidateHidden = viewModelLoadingStateIsLoading || viewModelLoadingStateIsNoSearchAvailable;
            dirtyFlags |= recyclerAssessmentCandidateHidden ? 0x400L : 0x200L;
            // Worked cases: loading true gives GONE; loading false with no-search true gives GONE;
            // both false, including a null view model, gives VISIBLE.
            recyclerAssessmentCandidateVisibility = recyclerAssessmentCandidateHidden ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only after invalidateAll sets 0x10, so the icon and message are set once per
            // full invalidation, not on each view-model or loading-state change.
            this.containerStateBaseList.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_search_default));
            this.containerStateBaseList.setMessage(getRoot().getResources().getString(R.string.msg_no_results_found));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Visibility is applied in one block after all values are computed, under the same
            // 0x1c mask as the computations.
            containerStateBaseList.getRoot().setVisibility(containerStateBaseListRootVisibility);
            containerStateProgress.setVisibility(containerStateProgressVisibility);
            recyclerAssessmentCandidate.setVisibility(recyclerAssessmentCandidateVisibility);
        }
        // The included bindings flush their own pending changes after this binding's views are
        // updated.
        executeBindingsOn(containerToolbar);
        executeBindingsOn(containerStateBaseList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
