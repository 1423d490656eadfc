/*
 * Binds the remind-candidates dialog layout to its views and carries no data variables. A static
 * table maps eight view ids to slots 1 to 8 of the binding array, and slot 0 holds the root
 * ConstraintLayout. The constructor hands those views to the parent class. The dirty flags only
 * record whether a first pass is still owed, and executeBindings has nothing to apply, so it just
 * clears them.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.R;

public class LayoutDialogRemindCandidatesBindingImpl extends LayoutDialogRemindCandidatesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot index in the array that mapBindings fills. The indices must match
        // the casts in the private constructor; for example, ic_asc_profile at 4 becomes the
        // CircleImageView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView12, 1);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.tv_multiple_asc, 2);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.multiple_asc_layout_view, 3);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.ic_asc_profile, 4);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.tv_asc_name, 5);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.tv_asc_email, 6);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.ic_avator, 7);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.single_asc_layout_view, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDialogRemindCandidatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 for the root plus the eight id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutDialogRemindCandidatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view itself, kept here because the parent class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, the invalidate-all bit.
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
            // With no variables, clearing the flags is the whole pass. Afterwards
            // hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
