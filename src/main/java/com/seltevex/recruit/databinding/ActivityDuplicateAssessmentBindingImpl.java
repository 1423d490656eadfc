/*
 * Implements the duplicate-assessment binding: it takes the views out of the array that
 * mapBindings fills and keeps three of them in step with DuplicateAssessmentState. setState stores
 * the state, marks bit 0x2 in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the lock, reads message, showMessage and isLoading, and sets text and
 * visibility. The included toolbar is a child binding, and invalidation, pending checks, the
 * lifecycle owner and each binding pass are passed on to it.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the progress bar while state.loading, hides the section list meanwhile, and shows state.message when state.showMessage.
 */
public class ActivityDuplicateAssessmentBindingImpl extends ActivityDuplicateAssessmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in the bindings array. The root at slot 0 includes layout_toolbar, whose
        // binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.seltevex.recruit.R.layout.layout_toolbar});
        // Views reached by id go to slots 5 to 11. Slots 1 to 3 are the views with bound
        // expressions, which the constructor untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_original_assessment, 5);
        sViewsWithIds.put(com.seltevex.recruit.R.id.til_assessment_title, 6);
        sViewsWithIds.put(com.seltevex.recruit.R.id.et_assessment_title, 7);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_error_title, 8);
        sViewsWithIds.put(com.seltevex.recruit.R.id.til_assessment_external_id, 9);
        sViewsWithIds.put(com.seltevex.recruit.R.id.et_assessment_external_id, 10);
        sViewsWithIds.put(com.seltevex.recruit.R.id.btn_duplicate, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDuplicateAssessmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDuplicateAssessmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the toolbar, observed as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.seltevex.recruit.databinding.LayoutToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.noItemText.setTag(null);
        this.progressBar.setTag(null);
        this.sectionRecyclerView.setTag(null);
        // Registers the toolbar as a child so that its changes reach onFieldChange.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so that the first pass writes all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the invalidate bit 0x4 remains. That bit falls
                // within the 0x6 mask, so the state views are rewritten.
                mDirtyFlags = 0x4L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports the toolbar's pending work, even when this binding's own flags are clear.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id that this class routes to setState; any other id is rejected with
        // false.
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.assessment.actions.duplicateassessment.DuplicateAssessmentState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.assessment.actions.duplicateassessment.DuplicateAssessmentState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 22 to observers of this binding, then schedules the rebind that
        // applies the state.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.seltevex.recruit.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.seltevex.recruit.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
        // fieldId 0 is taken as a change of the whole toolbar binding and sets bit 0x1. That bit
        // alone does not rewrite this layout's views; it only lets the toolbar run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setState that arrives during the pass
        // therefore sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.app.assessment.actions.duplicateassessment.DuplicateAssessmentState state = mState;
        java.lang.String stateMessage = null;
        boolean stateShowMessage = false;
        boolean stateIsLoading = false;
        int noItemTextVisibilityInt = 0;
        int progressBarVisibilityInt = 0;
        int sectionRecyclerViewVisibilityInt = 0;

        // 0x6 is the state bit 0x2 together with the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null state the defaults stay: no message text, noItemText GONE, the
                // progress bar GONE and the list VISIBLE.
                if (state != null) {
                    // read state.message
                    stateMessage = state.getMessage();
                    // read state.showMessage
                    stateShowMessage = state.getShowMessage();
                    // read state.isLoading
                    stateIsLoading = state.isLoading();
                }
            noItemTextVisibilityInt = ((stateShowMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            progressBarVisibilityInt = ((stateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // While loading, the list is INVISIBLE rather than GONE, so it keeps its space. For
            // example, isLoading true gives the progress bar VISIBLE and the list INVISIBLE; false
            // gives GONE and VISIBLE.
            sectionRecyclerViewVisibilityInt = ((stateIsLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noItemText, stateMessage);
            this.noItemText.setVisibility(noItemTextVisibilityInt);
            this.progressBar.setVisibility(progressBarVisibilityInt);
            this.sectionRecyclerView.setVisibility(sectionRecyclerViewVisibilityInt);
        }
        // Runs the toolbar's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
