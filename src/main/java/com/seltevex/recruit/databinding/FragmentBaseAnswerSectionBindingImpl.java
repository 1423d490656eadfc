/*
 * Concrete binding for the answer section layout. It has no variables of its own and only hosts
 * the included layout_section_viewpager_answer binding. The constructor registers that child as
 * local field 0. Invalidation, pending-binding checks, the lifecycle owner and binding execution
 * are each passed on to the child. A whole-binding change in the child comes back through
 * onFieldChange and marks this binding dirty.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBaseAnswerSectionBindingImpl extends FragmentBaseAnswerSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 2 is the number of binding slots. setIncludes(0, ...) places the include inside the
        // view in slot 0, the ConstraintLayout root, and stores its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_section_viewpager_answer"},
            new int[] {1},
            new int[] {com.seltevex.recruit.R.layout.layout_section_viewpager_answer});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBaseAnswerSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBaseAnswerSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 makes room for the included binding, which is watched as
        // field 0.
        super(bindingComponent, root, 1
            , (com.seltevex.recruit.databinding.LayoutSectionViewpagerAnswerBinding) bindings[1]
            );
        // Registers the child binding so that a change in it reaches onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.layoutViewpager);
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
        // Also invalidates the child, so a full refresh reaches the views of the included layout.
        layoutViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, even when this binding's own flags are zero.
        if (layoutViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout. The value is ignored and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout sees the same lifecycle as this binding.
        layoutViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutViewpager((com.seltevex.recruit.databinding.LayoutSectionViewpagerAnswerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutViewpager(com.seltevex.recruit.databinding.LayoutSectionViewpagerAnswerBinding LayoutViewpager, int fieldId) {
        // Only a change to the whole child binding (BR._all) sets dirty flag 0x1. Changes to
        // single properties return false.
        if (fieldId == com.seltevex.recruit.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no views of its own to update, so the flags are just cleared before the
            // child's pending bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutViewpager);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutViewpager
        flag 1 (0x2L): null
    flag mapping end*/
}
