/*
 * Concrete binding for activity_evaluator_activity, whose layout includes layout_toolbar. The
 * static tables tell mapBindings to fill a four-slot array: slot 0 is the ConstraintLayout root,
 * slot 1 the toolbar's binding, and slots 2 and 3 the fragment container and bottom bar, which the
 * private constructor hands to the abstract parent. Rebind state is one dirty-flag long guarded by
 * synchronized(this). invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on the toolbar binding, so the two behave as one unit. The two string setters only
 * store their values.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seltevex.recruit.R;

public class ActivityEvaluatorActivityBindingImpl extends ActivityEvaluatorActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot count passed to mapBindings; setIncludes(0, ...) declares
        // that the view in slot 0 contains layout_toolbar, whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEvaluatorActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Passing 1 as the local field count reserves observed slot 0 for containerToolbar, which is
     * the case onFieldChange handles.
     */
    private ActivityEvaluatorActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx) bindings[3]
            , (com.seltevex.recruit.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as contained in this one, so rebinds and changes in it are
        // tied to this parent.
        setContainedBinding(containerToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true; the first call, from the
                // constructor, replaces the all-ones starting value, because field initializers
                // run before the constructor body.
                mDirtyFlags = 0x8L;
        }
        containerToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here too, even when this binding's
        // own flags are 0.
        if (containerToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 and 23 are the generated ids of simage and stitle
        if (21 == variableId) {
            setSimage((String) variable);
        }
        else if (23 == variableId) {
            setStitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setSimage(@Nullable String Simage) {
        this.mSimage = Simage;
    }
    @Override
    public void setStitle(@Nullable String Stitle) {
        this.mStitle = Stitle;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerToolbar((com.seltevex.recruit.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a change with fieldId 0 ORs 0x1 into the flags and returns true, so the base class
     * requests a rebind; any other fieldId returns false and leaves the flags unchanged.
     */
    private boolean onChangeContainerToolbar(com.seltevex.recruit.databinding.LayoutToolbarBinding ContainerToolbar, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock first and the toolbar's bindings run outside it, so a
        // change that arrives meanwhile sets fresh flags instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(containerToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
