/*
 * Builds the base search list-item binding. mapBindings fills a seven-slot array with the root and
 * six views found by id, and the private constructor casts those slots into the parent's fields.
 * The class has no includes, variables or observable fields, so executeBindings writes nothing to
 * any view. A dirty-flag word under the instance lock tracks pending work: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutListitemBaseSearchBindingImpl extends LayoutListitemBaseSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the root and the id table fill the array.
        sIncludes = null;
        // Slots 1 to 6 must be unique and below 7, the count given to mapBindings. For example,
        // ic_remove lands in slot 5 and becomes icRemove.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.iv_avatar, 1);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.civ_avatar, 2);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.tv_title, 3);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.tv_subtitle, 4);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.ic_remove, 5);
        sViewsWithIds.put(com.seltevex.recruit.R.id.guideline_avatar, 6);
    }

    /**
     * The array has to exist before the super call, so it is built here and handed to the private
     * constructor.
     */
    public LayoutListitemBaseSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutListitemBaseSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as containerDetails, so this class needs no separate root
        // field.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's binding tag after mapping, leaving View.setTag free for other code.
        this.containerDetails.setTag(null);
        // Stores this binding on the root view, so binding that view again returns this instance.
        setRootTag(root);
        // Replaces the all-ones initializer value with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with executeBindings and hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored; the result is true for any id and value.
     */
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
            // Zeroing the flag is all a rebind does here, since no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
