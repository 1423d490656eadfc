/*
 * Maps the toolbar layout into a five-slot array and hands the four views with ids to the base
 * class. The root takes slot 0 and keeps no field. The layout binds no data, so all that remains
 * is the dirty-flag cycle. invalidateAll sets one bit, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout declares no variables, so binding only clears the dirty flags.
 */
public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view with an id gets a fixed slot from 1 to 4, leaving slot 0 for the root that
        // mapBindings fills.
        sViewsWithIds.put(com.seltevex.recruit.R.id.toolbar, 1);
        sViewsWithIds.put(com.seltevex.recruit.R.id.live_session_month, 2);
        sViewsWithIds.put(com.seltevex.recruit.R.id.search_view, 3);
        sViewsWithIds.put(com.seltevex.recruit.R.id.toolbar_container, 4);
    }
    // views

    public LayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the slot count: four views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor. For example, bindings[2] holds
        // live_session_month and goes first because the label is the base's first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.miguelcatalan.materialsearchview.MaterialSearchView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // The root's tag is cleared and the root is tagged with this binding, so a later bind call
        // on it can find the binding.
        setRootTag(root);
        // Setting the bit keeps hasPendingBindings true until the first pass runs.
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
        // The layout has no variables, so every id is reported as accepted and nothing is stored.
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
            // Clearing the bits is the whole pass. It is what lets hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
