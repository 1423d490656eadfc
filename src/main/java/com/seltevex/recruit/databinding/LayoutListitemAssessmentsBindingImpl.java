/*
 * Creates the assessments list-item binding by mapping the inflated tree into an eleven-slot array
 * (the root plus ten views found by id) and handing the typed slots to the parent constructor. The
 * class has no includes, variables or observable fields, so executeBindings only clears the dirty
 * flag. That flag word is the whole of its state. invalidateAll sets it to 1 and requests a
 * rebind, executeBindings zeroes it, and hasPendingBindings reports whether it is nonzero, all
 * under the instance lock.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutListitemAssessmentsBindingImpl extends LayoutListitemAssessmentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include table, so every slot except the root comes from sViewsWithIds.
        sIncludes = null;
        // Slots 1 to 10 must be distinct and below the count of 11 given to mapBindings. For
        // example, assessment_end_date goes to slot 10 and becomes assessmentEndDate.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.swipe_assessment_list, 1);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.duplicate_assessment, 2);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.remind_candidates, 3);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.remind_panel, 4);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.container_details, 5);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.assessment_status, 6);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.assessment_name, 7);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.assessment_id, 8);
        sViewsWithIds.put(com.seltevex.recruit.R.id.label_addedon, 9);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.assessment_end_date, 10);
    }
    /**
     * Slot 0, the root view. Only its tag is touched, and it is not a public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundContainer;

    /**
     * mapBindings must run before the super call, so the array is built here and passed to a
     * second constructor that can hand it to the parent.
     */
    public LayoutListitemAssessmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutListitemAssessmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing is observed and onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.daimajia.swipe.SwipeLayout) bindings[1]
            );
        this.boundContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared after mapping so View.setTag is free for other code.
        // The other views were located by id.
        this.boundContainer.setTag(null);
        // Stores this binding on the root view, so a later bind on that view reuses this instance.
        setRootTag(root);
        // Overwrites the all-ones initializer value with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the same lock that executeBindings uses to clear it, so the two cannot
                // interleave on the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; with no child bindings, the flag alone decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored; the method returns true for every id and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to any view; zeroing the flag is the entire rebind, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
