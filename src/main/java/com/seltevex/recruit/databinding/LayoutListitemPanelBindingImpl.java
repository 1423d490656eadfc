/*
 * Wraps the panelist row, which has no variables or bound expressions. Construction maps seven
 * views into the superclass fields, and the only binding work is setting and clearing a single
 * dirty flag. invalidateAll sets the flag and schedules a pass, hasPendingBindings reports it, and
 * executeBindings clears it under the object's lock.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout declares no variables, so binding only clears the dirty flags.
 */
public class LayoutListitemPanelBindingImpl extends LayoutListitemPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the seven-slot bindings array, and slot 0 is left for the
        // root card.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.R.id.swipe_panel_list, 1);
        sViewsWithIds.put(com.seltevex.recruit.R.id.container_details, 2);
        sViewsWithIds.put(com.seltevex.recruit.R.id.iv_avatar, 3);
        sViewsWithIds.put(com.seltevex.recruit.R.id.civ_avatar, 4);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_name, 5);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_email, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public LayoutListitemPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 must exceed the largest slot index used above, which is 6, or mapBindings
        // would have no place for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutListitemPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, civAvatar
        // is slot 4 and containerDetails is slot 2.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.daimajia.swipe.SwipeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Drops the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass, and after it hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
