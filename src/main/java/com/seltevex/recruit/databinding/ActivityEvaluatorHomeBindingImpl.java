/*
 * Concrete binding for activity_evaluator_home, with no included layouts and no observed fields.
 * mapBindings fills three slots (the ConstraintLayout root at 0, the fragment container at 1, the
 * bottom bar at 2), and the constructor passes them to the parent in its parameter order. A single
 * dirty-flag long, read and written under synchronized(this), is the only rebind state:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class ActivityEvaluatorHomeBindingImpl extends ActivityEvaluatorHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEvaluatorHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEvaluatorHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then ties this binding to the root so bind can
        // find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is simply a nonzero mark; executeBindings writes nothing to the views, so a
                // rebind only clears it.
                mDirtyFlags = 0x4L;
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
        // Example: setVariable(21, "x") stores "x" as simage and returns true; an id such as 5
        // changes nothing and returns false.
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

    @Override
    public void setSimage(@Nullable String Simage) {
        this.mSimage = Simage;
    }
    @Override
    public void setStitle(@Nullable String Stitle) {
        this.mStitle = Stitle;
    }

    /**
     * Always false, because this binding registers no observed fields.
     */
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
}
