/*
 * Concrete binding for activity_forms, built from a nine-slot array: mapBindings puts the
 * RelativeLayout root in slot 0 and each listed id in slots 1 to 8, and the private constructor
 * casts every slot into the parent's fields. It has no variables, included layouts or observed
 * fields, so its only state is a dirty-flag long guarded by synchronized(this). invalidateAll
 * marks the flags and requests a rebind, and executeBindings just clears them, since nothing in
 * the layout is bound to data.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class ActivityFormsBindingImpl extends ActivityFormsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The number given to each id is its slot in the bindings array; for example,
        // toolbar_forms maps to 1, so bindings[1] becomes toolbarForms in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_forms, 1);
        sViewsWithIds.put(R.id.webview_forms, 2);
        sViewsWithIds.put(R.id.frame_loading, 3);
        sViewsWithIds.put(R.id.progress_form, 4);
        sViewsWithIds.put(R.id.frame_forms_actions, 5);
        sViewsWithIds.put(R.id.txt_click_to_show_actions, 6);
        sViewsWithIds.put(R.id.linear_form_actions, 7);
        sViewsWithIds.put(R.id.btn_form_submit, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFormsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the root at slot 0 plus the eight ids at slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFormsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are passed out of sequence:
        // bindings[8] is the submit button and bindings[5] the actions frame.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works, because hasPendingBindings only compares the flags with
                // 0.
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
        // No variables are declared; the id and value are not read, and true is returned for any
        // call.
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
}
