/*
 * Connects the candidate overview fragment layout to a CandidateOverviewState and switches which
 * views are visible depending on whether that state is loading or empty. The constructor maps
 * eight view slots, one of them a nested empty-state binding, and then invalidates everything.
 * setState, invalidateAll and change reports from the nested binding each set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the same lock,
 * applies the visibilities and rebinds the nested layout.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.R;

public class FragmentCandidateOverviewBindingImpl extends FragmentCandidateOverviewBinding  {

    /**
     * Declares that the view in slot 1 includes the empty-state layout, and that its binding lands
     * in slot 6 of the eight-slot array passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_candidate_overview_empty_state"},
            new int[] {6},
            new int[] {R.layout.layout_candidate_overview_empty_state});
        // The progress bar is located by its id rather than by layout position, and it goes to
        // slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar_assessment_candidates, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * These two containers are kept so their tags can be cleared; executeBindings sets nothing on
     * either of them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public FragmentCandidateOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an eight-entry array, indexed by the slot numbers used
        // in the static tables and in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCandidateOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the nested empty-state binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.seltevex.recruit.databinding.LayoutCandidateOverviewEmptyStateBinding) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the nested binding as a child, so its pending work and rebinds are tied to
        // this binding.
        setContainedBinding(this.assessmentEmptyState);
        // Clears the tag each view carried for mapping, now that the reference has been captured.
        this.loadingShimmer.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerAssessmentCandidate.setTag(null);
        this.swipeRefreshOverview.setTag(null);
        this.tvLabelAssessment.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the visibilities are set even before any state arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x4 instead of OR-ing it in, which is enough for the 0x6 test in executeBindings
        // to refresh every state-driven view. The nested binding keeps separate flags, so it is
        // invalidated as well.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        assessmentEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while either this binding or the nested one still has dirty flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assessmentEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the generated id of the "state" variable
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.candidate.detail.overview.CandidateOverviewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.candidate.detail.overview.CandidateOverviewState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the nested layout observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        assessmentEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested empty-state binding, is observed; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeAssessmentEmptyState((com.seltevex.recruit.databinding.LayoutCandidateOverviewEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAssessmentEmptyState(com.seltevex.recruit.databinding.LayoutCandidateOverviewEmptyStateBinding AssessmentEmptyState, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 alone does not pass the 0x6 check in executeBindings, so only the
                    // nested binding gets re-executed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setState that arrives during this
        // run sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateEmptyViewINVISIBLEViewVISIBLE = 0;
        int stateEmptyViewVISIBLEViewINVISIBLE = 0;
        int stateLoadingViewVISIBLEViewGONE = 0;
        int stateLoadingViewINVISIBLEViewVISIBLE = 0;
        boolean empty = false;
        boolean loading = false;
        com.seltevex.recruit.app.candidate.detail.overview.CandidateOverviewState state = mState;

        // Bit 0x2 (state set) and bit 0x4 (invalidateAll) both mean the state-driven visibilities
        // must be recomputed.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null state leaves empty and loading false: label and list visible, shimmer
                // gone, empty view invisible.
                if (state != null) {
                    // read state.empty
                    empty = state.isEmpty();
                    // read state.loading
                    loading = state.getLoading();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(empty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }

                // Example: empty true and loading false shows the empty-state root, makes the
                // label INVISIBLE, sets the shimmer GONE and keeps the recycler VISIBLE. With
                // loading true, the shimmer shows instead and the recycler turns INVISIBLE,
                // keeping its space in the layout.
                stateEmptyViewINVISIBLEViewVISIBLE = ((empty) ? (View.INVISIBLE) : (View.VISIBLE));
                stateEmptyViewVISIBLEViewINVISIBLE = ((empty) ? (View.VISIBLE) : (View.INVISIBLE));
                stateLoadingViewVISIBLEViewGONE = ((loading) ? (View.VISIBLE) : (View.GONE));
                stateLoadingViewINVISIBLEViewVISIBLE = ((loading) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.assessmentEmptyState.getRoot().setVisibility(stateEmptyViewVISIBLEViewINVISIBLE);
            this.loadingShimmer.setVisibility(stateLoadingViewVISIBLEViewGONE);
            this.recyclerAssessmentCandidate.setVisibility(stateLoadingViewINVISIBLEViewVISIBLE);
            this.tvLabelAssessment.setVisibility(stateEmptyViewINVISIBLEViewVISIBLE);
        }
        // Runs whatever the flags are, so the nested layout's own pending changes are applied on
        // every pass.
        executeBindingsOn(assessmentEmptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assessmentEmptyState
        flag 1 (0x2L): state
        flag 2 (0x4L): null
        flag 3 (0x8L): state.empty
        flag 4 (0x10L): state.empty
        flag 5 (0x20L): state.loading
        flag 6 (0x40L): state.loading
        flag 7 (0x80L): state.empty
        flag 8 (0x100L): state.empty
        flag 9 (0x200L): state.loading
        flag 10 (0x400L): state.loading
    flag mapping end*/
}
