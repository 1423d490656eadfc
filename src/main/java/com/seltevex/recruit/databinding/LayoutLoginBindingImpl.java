/*
 * Resolves the login layout's fifteen view slots, then keeps the two sign-in buttons and the
 * progress bar in step with a LoginViewModel.State. setState stores the state, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears
 * the flags under the lock. If either bit is set, it reads canLogin and showProgress from the
 * state: canLogin drives whether both buttons are clickable and enabled, and showProgress switches
 * the progress bar between VISIBLE and GONE. With a null state both values stay false, so the
 * buttons are disabled and the bar is hidden.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.auth.login.LoginViewModel;

public class LayoutLoginBindingImpl extends LayoutLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 are absent from this table: mapBindings matches the root, both sign-in
        // buttons and the progress bar without it, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_registered_email, 4);
        sViewsWithIds.put(R.id.et_registered_password, 5);
        sViewsWithIds.put(R.id.txt_forgot_password, 6);
        sViewsWithIds.put(R.id.textView19, 7);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.iv_login_microsoft, 8);
        sViewsWithIds.put(R.id.tv_trouble, 9);
        sViewsWithIds.put(R.id.tv_contact_us, 10);
        sViewsWithIds.put(R.id.guideline20, 11);
        sViewsWithIds.put(R.id.guideline21, 12);
        sViewsWithIds.put(R.id.guideline23, 13);
        sViewsWithIds.put(R.id.guideline24, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public LayoutLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are 0 to 3 for the views outside the table plus 4 to 14 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: slot 1 is the email button and slot 3 the SAML
        // button. Slot 2, the progress bar, is kept here as mboundView2 because the parent has no
        // field for it.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.btnEmailSignIn.setTag(null);
        this.btnSamlSignIn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This differs from setState's 0x1, but executeBindings tests with mask 0x3, so
                // either bit triggers the full refresh.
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
        // 22 is the binding id of the "state" variable
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.auth.login.LoginViewModel.State) variable);
        }
        else {
            // Any other id is reported as not set, because state is the only variable this layout
            // has.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.auth.login.LoginViewModel.State State) {
        this.mState = State;
        synchronized(this) {
            // OR-ing keeps a bit set by an earlier invalidateAll if no bind pass has run since.
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of this binding that the state property changed. requestRebind
        // schedules executeBindings rather than running it at once.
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setState that arrives during
            // the pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The state is read once, so the whole pass works from one reference even if setState runs
        // meanwhile.
        LoginViewModel.State state = mState;
        boolean canLoginState = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowProgressStateInt0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowProgressStateBooleanBooleanBooleanViewVISIBLEViewGONE = 0;
        boolean showProgressState = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null state leaves both locals false, which disables the buttons and hides the
                // progress bar.
                if (state != null) {
                    // read state.canLogin
                    canLoginState = state.getCanLogin();
                    // read state.showProgress
                    showProgressState = state.getShowProgress();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(state.showProgress)
                androidxDatabindingViewDataBindingSafeUnboxShowProgressStateInt0 = androidx.databinding.ViewDataBinding.safeUnbox(showProgressState);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowProgressStateInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(state.showProgress) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowProgressStateBooleanBooleanBooleanViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowProgressStateInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both calls are made so that, while canLogin is false, each card ignores clicks and
            // also reports itself disabled.
            this.btnEmailSignIn.setClickable(canLoginState);
            this.btnEmailSignIn.setEnabled(canLoginState);
            this.btnSamlSignIn.setClickable(canLoginState);
            this.btnSamlSignIn.setEnabled(canLoginState);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowProgressStateBooleanBooleanBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
