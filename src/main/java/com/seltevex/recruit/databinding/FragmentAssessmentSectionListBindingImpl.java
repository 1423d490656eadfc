/*
 * Drives the assessment-section list screen from its view model: the progress view, the
 * empty-state include and the section list each become VISIBLE or GONE according to the current
 * loading state. Setters and observer callbacks OR bits into mDirtyFlags under the object lock and
 * request a rebind. executeBindings then takes and clears those bits in one step, reads the view
 * model's loadingState LiveData and applies the visibilities. The toolbar and empty-state includes
 * act as child bindings: they are invalidated with this one, share its lifecycle owner and run at
 * the end of each pass.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

public class FragmentAssessmentSectionListBindingImpl extends FragmentAssessmentSectionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; the root's two includes land in slot 3 (toolbar) and slot 4
        // (empty-state layout).
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_base_list_fragment_state"},
            new int[] {3, 4},
            new int[] {com.seltevex.recruit.R.layout.layout_toolbar,
                com.seltevex.recruit.R.layout.layout_base_list_fragment_state});
        // Views without binding expressions that still need fields: the progress view goes to slot
        // 2 and the swipe-refresh layout to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.R.id.container_state_progress, 2);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.swipe_refresh, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAssessmentSectionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings is handed to the private constructor, which casts each slot
        // to its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAssessmentSectionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the slots in onFieldChange: 0 for the toolbar, 1 for the
        // empty-state include and 2 for the loading-state LiveData.
        super(bindingComponent, root, 3
            , (com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding) bindings[4]
            , (android.view.View) bindings[2]
            , (com.seltevex.recruit.databinding.LayoutToolbarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        // As contained bindings, the includes rebind under this binding instead of on their own.
        setContainedBinding(this.containerStateBaseList);
        setContainedBinding(this.containerToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerAssessmentSectionList.setTag(null);
        setRootTag(root);
        // Placed last because invalidateAll calls into both includes, which must already be
        // assigned; it also replaces the all-ones starting flags with 0x10.
        invalidateAll();
    }

    /**
     * Setting the flags to exactly 0x10 schedules both the icon and message block and the 0x1c
     * visibility block. The includes are reset as well.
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
     * True while this binding or either include still has dirty bits; the lock covers the read of
     * the shared flags.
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
     * Id 28 is the only variable this layout takes and is passed to setViewModel; for other ids
     * the method returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((com.seltevex.recruit.app.assessmentsection.list.AssessmentSectionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 falls inside 0x1c, so swapping the view model re-reads its loading state on the next
     * pass.
     */
    public void setViewModel(@Nullable com.seltevex.recruit.app.assessmentsection.list.AssessmentSectionListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * The includes get the same owner so their LiveData observers start and stop with this
     * binding's own.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerToolbar.setLifecycleOwner(lifecycleOwner);
        containerStateBaseList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true when the changed slot should mark this binding dirty; slot 2 is registered in
     * executeBindings.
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
     * Bit 0x1 is checked by neither the 0x1c nor the 0x10 test, so a toolbar change only leads to
     * the children being executed.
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
     * A new loading-state value sets 0x4, which is inside 0x1c and reruns the visibility pass.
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
        // Flags are copied and zeroed together under the lock; bits set during this pass remain
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        androidx.lifecycle.LiveData<com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState> viewModelLoadingState = null;
        int containerStateProgressVISIBLEViewGONE = 0;
        int recyclerAssessmentSectionListViewVISIBLEViewGONE = 0;
        com.seltevex.recruit.base.list.BaseListViewModel viewModel = mViewModel;
        int containerStateBaseListRootViewVISIBLEViewGONE = 0;
        com.seltevex.recruit.base.list.BaseListViewModel.BaseListFragmentState viewModelLoadingStateGetValue = null;
        boolean viewModelIsLoadingGetValueIsNoSearchAvailable = false;

        // Mask 0x1c is 0x4 | 0x8 | 0x10; e.g. a LiveData change gives flags 0x4, and 0x4 & 0x1c =
        // 0x4, so this block runs.
        if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.getLoadingState();
                    }
                    // Called whether or not viewModel is null, so slot 2 tracks the current view
                    // model's LiveData and not that of a previous one.
                    updateLiveDataRegistration(2, viewModelLoadingState);


                    if (viewModelLoadingState != null) {
                        // read viewModel.loadingState.getValue()
                        viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                    }


                    // With no view model, no LiveData or a null value, both booleans stay false,
                    // so only the list ends up VISIBLE.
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
                // Worked case: isLoading false and isNoSearchAvailable true give progress GONE,
                // empty state VISIBLE and list GONE.
                recyclerAssessmentSectionListViewVISIBLEViewGONE = ((viewModelIsLoadingOrNoSearchAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // All three setVisibility calls happen in one pass, so the screen never shows a mix of old
        // and new states.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.containerStateBaseList.getRoot().setVisibility(containerStateBaseListRootViewVISIBLEViewGONE);
            this.containerStateProgress.setVisibility(containerStateProgressVISIBLEViewGONE);
            this.recyclerAssessmentSectionList.setVisibility(recyclerAssessmentSectionListViewVISIBLEViewGONE);
        }
        // The icon and message are written only on a full invalidation, not on each loading-state
        // change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.containerStateBaseList.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.seltevex.recruit.R.drawable.ic_search_default));
            this.containerStateBaseList.setMessage("No Assessment Section \n select another assessment");
        }
        // Runs after the icon and message are set, so the empty-state include applies them in this
        // same pass.
        executeBindingsOn(containerToolbar);
        executeBindingsOn(containerStateBaseList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
