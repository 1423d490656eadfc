/*
 * Ties the views of the request-password-reset layout to a RequestPasswordResetViewModel.State.
 * The public constructor collects the views into an indexed array with mapBindings, and the
 * private one hands them to the superclass and marks everything dirty. setState and invalidateAll
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits and clears
 * them under the instance lock, then writes canSubmit onto the submit card and showProgress onto
 * the progress bar.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class LayoutRequestPasswordResetBindingImpl extends LayoutRequestPasswordResetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id get fixed slots 3 to 9 in the bindings array; slots 0 to 2 (root,
        // submit card, progress bar) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_forgot_password, 3);
        sViewsWithIds.put(R.id.tv_resend_link, 4);
        sViewsWithIds.put(R.id.tv_resend_link_msg, 5);
        sViewsWithIds.put(R.id.et_registered_email, 6);
        sViewsWithIds.put(R.id.textView26, 7);
        sViewsWithIds.put(R.id.tv_remember_password, 8);
        sViewsWithIds.put(R.id.tv_sign_in, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public LayoutRequestPasswordResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: one more than slot 9, the highest slot used, which holds
        // tv_sign_in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutRequestPasswordResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a slot from the table above, e.g. et_registered_email at slot 6 becomes
        // the EditText; the 0 local field count matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.btnSubmit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write the views even if setState is never called, so
        // with no state the card starts disabled and the progress bar hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; since executeBindings only tests the mask 0x3, a
                // pending 0x1 bit would lead to the same writes anyway.
                mDirtyFlags = 0x2L;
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
        // 22 is the same id setState announces; any other id returns false so the caller knows
        // this layout does not hold that variable.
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
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 makes the next pass rewrite the card and progress bar from the new value,
            // including when it is null.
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
        // Snapshot and clear happen in one locked step, so a setState arriving afterwards leaves a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.app.auth.requestpasswordreset.RequestPasswordResetViewModel.State state = mState;
        boolean stateCanSubmit = false;
        int stateShowProgressViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean stateShowProgress = false;
                // A null state leaves both values false: card disabled and not clickable, progress
                // bar GONE.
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
        // Example: canSubmit false with showProgress true gives a disabled, non-clickable card
        // next to a VISIBLE progress bar.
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
