/*
 * Concrete binding for the candidate answer layout, which has no variables or expressions. The
 * static table assigns each view id a slot, mapBindings fills an array of those slots, and the
 * private constructor casts them into the base fields. The dirty-flag methods only record whether
 * a pass was requested, because executeBindings has nothing to apply.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class ActivityCandidateAnswerBindingImpl extends ActivityCandidateAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Root at slot 0 and ten ids in slots 1 to 10, giving the array size of 11 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_container, 1);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_toolbar_title, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.container_bottomsheet, 5);
        sViewsWithIds.put(R.id.container_pc_progress, 6);
        sViewsWithIds.put(R.id.progress_bar_pc_fetch, 7);
        sViewsWithIds.put(R.id.tv_error_message, 8);
        sViewsWithIds.put(R.id.button_retry, 9);
        sViewsWithIds.put(R.id.group_pc_fetch_error, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCandidateAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views indexed by these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCandidateAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the table; for example, bindings[9] is the retry Button because
        // R.id.button_retry maps to 9. Changing a slot number in the table requires changing its
        // cast.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (FrameLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (FrameLayout) bindings[4]
            , (Group) bindings[10]
            , (CoordinatorLayout) bindings[1]
            , (ProgressBar) bindings[7]
            , (Toolbar) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to find the views.
        this.mboundView0.setTag(null);
        // Makes this binding retrievable from the root view through DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the single 0x1 bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so any id is ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here triggers a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and the binding stays not pending until
            // invalidateAll runs again. The flags start all set, so the binding reads as pending
            // from construction until this first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
