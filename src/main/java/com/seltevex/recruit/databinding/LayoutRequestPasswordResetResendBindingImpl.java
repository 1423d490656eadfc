/*
 * Ties the views of the resend variant of the request-password-reset layout to a
 * RequestPasswordResetViewModel.State. Construction maps the views into an 8-slot array, passes
 * them to the superclass and calls invalidateAll. State changes set bit 0x1 and invalidation sets
 * bit 0x2. executeBindings takes and clears the bits under the instance lock, then enables or
 * disables the submit card and shows or hides the progress bar.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class LayoutRequestPasswordResetResendBindingImpl extends LayoutRequestPasswordResetResendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 7 come from these ids; slots 0, 1 and 2 hold the root, submit card and
        // progress bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_resend_link, 3);
        sViewsWithIds.put(R.id.tv_resend_link_msg, 4);
        sViewsWithIds.put(R.id.et_registered_email, 5);
        sViewsWithIds.put(R.id.tv_remember_password, 6);
        sViewsWithIds.put(R.id.tv_sign_in, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public LayoutRequestPasswordResetResendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are needed because tv_sign_in sits at slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutRequestPasswordResetResendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table, e.g. et_registered_email at slot 5 becomes the EditText and
        // tv_sign_in at slot 7 the last TextView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.btnSubmit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ensures the first rebind applies defaults: with no state yet, the card is disabled and
        // the progress bar GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2; because executeBindings tests 0x3, this triggers the
                // same writes as a state change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including right after construction, when the flags are
            // 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22, the id setState also passes to notifyPropertyChanged, is accepted; anything
        // else returns false and leaves the state untouched.
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.auth.requestpasswordreset.RequestPasswordResetViewModel.State) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.auth.requestpasswordreset.RequestPasswordResetViewModel.State State) {
        // The field is written before the lock, and the 0x1 bit set inside it is what the next
        // pass checks.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together keeps a concurrent setState from being lost: its bit lands
        // after the reset and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.app.auth.requestpasswordreset.RequestPasswordResetViewModel.State state = mState;
        boolean stateCanSubmit = false;
        int stateShowProgressViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean stateShowProgress = false;
                // With a null state both flags stay false.
                if (state != null) {
                    stateCanSubmit = state.getCanSubmit();
                    stateShowProgress = state.getShowProgress();
                }
            if((dirtyFlags & 0x3L) != 0) {
                    if(stateShowProgress) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
            }
                // the progress bar is only shown while a request is running
                stateShowProgressViewVISIBLEViewGONE = ((stateShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Clickable and enabled both take canSubmit, so the card either accepts taps in both ways
        // or in neither.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSubmit.setClickable(stateCanSubmit);
            this.btnSubmit.setEnabled(stateCanSubmit);
            this.mboundView2.setVisibility(stateShowProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
