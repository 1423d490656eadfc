/*
 * Binds the candidate row, whose only dynamic part is the included tick layout at slot 2 of the
 * bindings array. The tick binding is registered as contained local field 0, so its changes mark
 * flag 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * through to the tick binding, and executeBindings only runs the tick's own pending bindings.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout declares no variables, so all binding work comes down to the included tick layout.
 */
public class LayoutListitemCandidatesBindingImpl extends LayoutListitemCandidatesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 slots match the count given to mapBindings; setIncludes places the layout_tick
        // binding found under the view at slot 1 into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_tick"},
            new int[] {2},
            new int[] {com.seltevex.recruit.R.layout.layout_tick});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.R.id.swipe_candidate_list, 3);
        sViewsWithIds.put(com.seltevex.recruit.R.id.invite_candidate, 4);
        sViewsWithIds.put(com.seltevex.recruit.R.id.iv_avatar, 5);
        sViewsWithIds.put(com.seltevex.recruit.R.id.civ_avatar, 6);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_name, 7);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_email, 8);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_addedon, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.seltevex.recruit.databinding.LayoutTickBinding boundTick;

    public LayoutListitemCandidatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutListitemCandidatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0 for the included tick binding.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.daimajia.swipe.SwipeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.containerDetails.setTag(null);
        this.boundTick = (com.seltevex.recruit.databinding.LayoutTickBinding) bindings[2];
        // Registers the tick binding as this binding's child, so a change in it reaches
        // onFieldChange as local field 0.
        setContainedBinding(this.boundTick);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so one rebind rewrites both layouts.
        boundTick.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the child counts as pending here, because executeBindings is what runs
        // it.
        if (boundTick.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The tick layout gets the same lifecycle owner, so any lifecycle-aware data it binds
        // follows this row.
        boundTick.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBoundTick((com.seltevex.recruit.databinding.LayoutTickBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoundTick(com.seltevex.recruit.databinding.LayoutTickBinding BoundTick, int fieldId) {
        // Only fieldId 0 marks the tick flag and reports the change as handled; other field ids
        // return false and leave the flags alone.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes this binding's own flags report nothing pending until
            // the next change or invalidateAll.
            mDirtyFlags = 0;
        }
        // Runs the tick binding's pending bindings in the same pass, which is how flag 0x1 and
        // invalidateAll reach the tick views.
        executeBindingsOn(boundTick);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boundTick
        flag 1 (0x2L): null
    flag mapping end*/
}
