/*
 * Binds the candidate-detail placeholder layout, whose root is a ShimmerFrameLayout holding seven
 * views found by id, three of them ConstraintLayout guidelines. The constructor maps the inflated
 * tree into an eight-slot array and hands the slots to the parent constructor. Nothing is bound
 * afterwards, so the dirty-flag methods only track whether one empty rebind is still pending.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.cognizant.R;

public class LayoutCandidateDetailItemPlaceHolderBindingImpl extends LayoutCandidateDetailItemPlaceHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array, and slot 0 is left for the root. The ids
        // therefore take slots 1 to 7, and the array size passed to mapBindings is 8.
        sViewsWithIds.put(R.id.exp_type_image, 1);
        sViewsWithIds.put(R.id.exp_title, 2);
        sViewsWithIds.put(com.seltevex.recruit.R.id.guideline6, 3);
        sViewsWithIds.put(com.seltevex.recruit.R.id.guideline7, 4);
        sViewsWithIds.put(R.id.exp_description, 5);
        sViewsWithIds.put(com.seltevex.recruit.R.id.guideline9, 6);
        sViewsWithIds.put(R.id.exp_duration, 7);
    }

    public LayoutCandidateDetailItemPlaceHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCandidateDetailItemPlaceHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not index order; for example, slot 5
        // (exp_description) goes first. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        this.shimmerFrameLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with the single bit 0x1 and schedules a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
