/*
 * Implements the reset-password binding: it takes the views and the two included bindings out of
 * the mapped array and switches between the form and the success screen according to the state.
 * setState stores the state, marks bit 0x4 and requests a rebind. executeBindings takes the flags
 * under the lock and, when the state or invalidate bit is set, sets the visibility of both child
 * roots and hands the state to the form. Both children then run on each pass, and invalidation,
 * pending checks and the lifecycle owner go to both.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the form or the success screen from state.SUBMIT_SUCCESS, and passes the state on to the form.
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. The two layouts are included inside slot 1, the FrameLayout, rather than in
        // the root: the form at slot 2 and the success screen at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_reset_password", "layout_reset_password_success"},
            new int[] {2, 3},
            new int[] {com.seltevex.recruit.R.layout.layout_reset_password,
                com.seltevex.recruit.R.layout.layout_reset_password_success});
        // The logo is reached by id in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.R.id.iv_logo, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2: the form is observed as field 0 and the success screen as
        // field 1.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.seltevex.recruit.databinding.LayoutResetPasswordBinding) bindings[2]
            , (com.seltevex.recruit.databinding.LayoutResetPasswordSuccessBinding) bindings[3]
            );
        this.frameLayout.setTag(null);
        setContainedBinding(this.layoutResetPassword);
        setContainedBinding(this.layoutResetPasswordSuccess);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x8 remains. It lies in the 0xc mask, so the next pass
                // sets the visibility and the form's state.
                mDirtyFlags = 0x8L;
        }
        layoutResetPassword.invalidateAll();
        layoutResetPasswordSuccess.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutResetPassword.hasPendingBindings()) {
            return true;
        }
        if (layoutResetPasswordSuccess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id routed to setState; other ids return false.
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.auth.resetpassword.ResetPasswordViewModel.State) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.auth.resetpassword.ResetPasswordViewModel.State State) {
        this.mState = State;
        synchronized(this) {
            // 0x4 marks the state as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutResetPassword.setLifecycleOwner(lifecycleOwner);
        layoutResetPasswordSuccess.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutResetPassword((com.seltevex.recruit.databinding.LayoutResetPasswordBinding) object, fieldId);
            case 1 :
                return onChangeLayoutResetPasswordSuccess((com.seltevex.recruit.databinding.LayoutResetPasswordSuccessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutResetPassword(com.seltevex.recruit.databinding.LayoutResetPasswordBinding LayoutResetPassword, int fieldId) {
        // fieldId 0 marks bit 0x1 for the form. That bit is outside 0xc, so it only leads to the
        // child running.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutResetPasswordSuccess(com.seltevex.recruit.databinding.LayoutResetPasswordSuccessBinding LayoutResetPasswordSuccess, int fieldId) {
        // Does the same for the success screen, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change during the pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.app.auth.resetpassword.ResetPasswordViewModel.State state = mState;
        boolean stateSUBMITSUCCESS = false;
        int stateSUBMITSUCCESSViewGONEViewVISIBLE = 0;
        int stateSUBMITSUCCESSViewVISIBLEViewGONE = 0;

        // 0xc is the state bit 0x4 together with the invalidate bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                // A null state counts as not submitted: the form is VISIBLE and the success screen
                // GONE.
                if (state != null) {
                    // read state.SUBMIT_SUCCESS
                    stateSUBMITSUCCESS = state.getSUBMIT_SUCCESS();
                }
                // read state.SUBMIT_SUCCESS ? View.GONE : View.VISIBLE
                stateSUBMITSUCCESSViewGONEViewVISIBLE = ((stateSUBMITSUCCESS) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read state.SUBMIT_SUCCESS ? View.VISIBLE : View.GONE
                stateSUBMITSUCCESSViewVISIBLEViewGONE = ((stateSUBMITSUCCESS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The two visibilities are always opposite: SUBMIT_SUCCESS true hides the form and shows
        // the success screen.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutResetPassword.getRoot().setVisibility(stateSUBMITSUCCESSViewGONEViewVISIBLE);
            // The form receives the state before it runs below, so it binds the new state in this
            // same pass.
            this.layoutResetPassword.setState(state);
            this.layoutResetPasswordSuccess.getRoot().setVisibility(stateSUBMITSUCCESSViewVISIBLEViewGONE);
        }
        // Both children run their pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(layoutResetPassword);
        executeBindingsOn(layoutResetPasswordSuccess);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutResetPassword
        flag 1 (0x2L): layoutResetPasswordSuccess
        flag 2 (0x4L): state
        flag 3 (0x8L): null
    flag mapping end*/
}
