/*
 * Binds the password reset request screen. Three step layouts are included inside the frame layout
 * at slot 1, each with its own nested binding, and the state decides which of them are visible.
 * setState stores the state and sets bit 0x8, while invalidateAll sets 0x10 and also invalidates
 * the children. A pass with either bit set computes three visibilities, hands the same state to
 * each child, then runs each child's pending bindings in the same call. Lifecycle owner and
 * pending-binding checks are forwarded to the children as well.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRequestPasswordResetBindingImpl extends ActivityRequestPasswordResetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots in total. Slot 1, the frame layout, hosts three included layouts
        // whose nested bindings land in slots 2, 3 and 4, in the same order as the names and
        // layout ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_request_password_reset", "layout_request_password_reset_resend", "layout_request_password_reset_success"},
            new int[] {2, 3, 4},
            new int[] {com.seltevex.recruit.R.layout.layout_request_password_reset,
                com.seltevex.recruit.R.layout.layout_request_password_reset_resend,
                com.seltevex.recruit.R.layout.layout_request_password_reset_success});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the logo is found by id; the root and the frame layout are found by their layout
        // tags.
        sViewsWithIds.put(com.seltevex.recruit.R.id.iv_logo, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRequestPasswordResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRequestPasswordResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3 because the three nested bindings are observed as local
        // fields 0, 1 and 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.seltevex.recruit.databinding.LayoutRequestPasswordResetBinding) bindings[2]
            , (com.seltevex.recruit.databinding.LayoutRequestPasswordResetResendBinding) bindings[3]
            , (com.seltevex.recruit.databinding.LayoutRequestPasswordResetSuccessBinding) bindings[4]
            );
        this.frameLayout.setTag(null);
        // Ties each nested binding to this parent. The fields are assigned by super first, so
        // these calls must come after it.
        setContainedBinding(this.layoutRequestPasswordReset);
        setContainedBinding(this.layoutRequestPasswordResetAgain);
        setContainedBinding(this.layoutRequestPasswordResetSuccess);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets pending bits to 0x10 and invalidates each child. The next pass then re-applies
     * visibility here, and each child refreshes its own views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        layoutRequestPasswordReset.invalidateAll();
        layoutRequestPasswordResetAgain.invalidateAll();
        layoutRequestPasswordResetSuccess.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any child still has work. The children are checked only
     * after the local bits are found clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutRequestPasswordReset.hasPendingBindings()) {
            return true;
        }
        if (layoutRequestPasswordResetAgain.hasPendingBindings()) {
            return true;
        }
        if (layoutRequestPasswordResetSuccess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 22, with a cast to the state type; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.auth.requestpasswordreset.RequestPasswordResetViewModel.State) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the state before setting bit 0x8, so the next pass reads the new value. A null state
     * is allowed and reads as both flags false.
     */
    @Override
    public void setState(@Nullable com.seltevex.recruit.app.auth.requestpasswordreset.RequestPasswordResetViewModel.State State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included layouts use the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutRequestPasswordReset.setLifecycleOwner(lifecycleOwner);
        layoutRequestPasswordResetAgain.setLifecycleOwner(lifecycleOwner);
        layoutRequestPasswordResetSuccess.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field index to the handler for that nested binding; an unknown index
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRequestPasswordReset((com.seltevex.recruit.databinding.LayoutRequestPasswordResetBinding) object, fieldId);
            case 1 :
                return onChangeLayoutRequestPasswordResetAgain((com.seltevex.recruit.databinding.LayoutRequestPasswordResetResendBinding) object, fieldId);
            case 2 :
                return onChangeLayoutRequestPasswordResetSuccess((com.seltevex.recruit.databinding.LayoutRequestPasswordResetSuccessBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1, 0x2 or 0x4 and returns true. These bits lie outside the 0x18 mask,
     * so they keep hasPendingBindings true without re-running the visibility step.
     */
    private boolean onChangeLayoutRequestPasswordReset(com.seltevex.recruit.databinding.LayoutRequestPasswordResetBinding LayoutRequestPasswordReset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRequestPasswordResetAgain(com.seltevex.recruit.databinding.LayoutRequestPasswordResetResendBinding LayoutRequestPasswordResetAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRequestPasswordResetSuccess(com.seltevex.recruit.databinding.LayoutRequestPasswordResetSuccessBinding LayoutRequestPasswordResetSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change made during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.app.auth.requestpasswordreset.RequestPasswordResetViewModel.State state = mState;
        int stateShowResendPasswordViewVISIBLEViewGONE = 0;
        boolean stateShowResendPassword = false;
        int stateShowResendPasswordViewGONEViewVISIBLE = 0;
        int stateSubmitSuccessViewVISIBLEViewGONE = 0;
        boolean stateSubmitSuccess = false;

        if ((dirtyFlags & 0x18L) != 0) {



                // A null state leaves both flags false, so the request layout shows and the resend
                // and success layouts hide.
                if (state != null) {
                    // read state.showResendPassword
                    stateShowResendPassword = state.getShowResendPassword();
                    // read state.submitSuccess
                    stateSubmitSuccess = state.getSubmitSuccess();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(stateShowResendPassword) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(stateSubmitSuccess) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read state.showResendPassword ? View.VISIBLE : View.GONE
                stateShowResendPasswordViewVISIBLEViewGONE = ((stateShowResendPassword) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.showResendPassword ? View.GONE : View.VISIBLE
                stateShowResendPasswordViewGONEViewVISIBLE = ((stateShowResendPassword) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read state.submitSuccess ? View.VISIBLE : View.GONE
                stateSubmitSuccessViewVISIBLEViewGONE = ((stateSubmitSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // For example, showResendPassword true with submitSuccess false makes the request
            // layout GONE, the resend layout VISIBLE and the success layout GONE. The success
            // layout depends only on submitSuccess, so it can show beside either of the other two.
            this.layoutRequestPasswordReset.getRoot().setVisibility(stateShowResendPasswordViewGONEViewVISIBLE);
            this.layoutRequestPasswordReset.setState(state);
            this.layoutRequestPasswordResetAgain.getRoot().setVisibility(stateShowResendPasswordViewVISIBLEViewGONE);
            this.layoutRequestPasswordResetAgain.setState(state);
            this.layoutRequestPasswordResetSuccess.getRoot().setVisibility(stateSubmitSuccessViewVISIBLEViewGONE);
            this.layoutRequestPasswordResetSuccess.setState(state);
        }
        // Runs each child's pending bindings now, after it has received the new state, instead of
        // waiting for a separate pass.
        executeBindingsOn(layoutRequestPasswordReset);
        executeBindingsOn(layoutRequestPasswordResetAgain);
        executeBindingsOn(layoutRequestPasswordResetSuccess);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
