/*
 * Binds the reset-password layout's views to a ResetPasswordViewModel.State. Calling setState sets
 * a dirty bit and asks for a rebind. executeBindings later reads SHOW_PROGRESS and CAN_SUBMIT to
 * show or hide the progress bar and to enable or disable the save button. The constructor finds
 * the views once through mapBindings and then calls invalidateAll to force the first bind. Setters
 * and executeBindings share mDirtyFlags and only touch it under the instance lock.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.R;

public class LayoutResetPasswordBindingImpl extends LayoutResetPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed here; the
        // constructor casts them to the root layout, the save card and the progress bar.
        sViewsWithIds.put(R.id.textView21, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.et_repeat_password, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public LayoutResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the length of the bindings array, so it must be one more than the highest slot
        // used (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.btnSavePassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the "null" flag. It lies inside the 0x3 mask that executeBindings tests, so
            // the first pass runs even before any state is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than 22 returns false, so the caller can tell the variable does not belong to
     * this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the id of the "state" variable
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.auth.resetpassword.ResetPasswordViewModel.State) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(@Nullable com.seltevex.recruit.app.auth.resetpassword.ResetPasswordViewModel.State State) {
        this.mState = State;
        synchronized (this) {
            // The bit is set before the rebind is requested, so the pending executeBindings sees
            // that state changed.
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
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setState that lands mid-bind
            // then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.app.auth.resetpassword.ResetPasswordViewModel.State state = mState;

        boolean stateSHOWPROGRESS = false;
        boolean stateCANSUBMIT = false;
        int stateSHOWPROGRESSViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null state both values stay false, so the button is disabled and the progress
            // bar is GONE.
            if (state != null) {
                // read state.SHOW_PROGRESS
                stateSHOWPROGRESS = state.getSHOW_PROGRESS();
                // read state.CAN_SUBMIT
                stateCANSUBMIT = state.getCAN_SUBMIT();
            }
            // Bits 0x8 and 0x4 record which branch of SHOW_PROGRESS was taken, but the view
            // updates below only test 0x3.
            if ((dirtyFlags & 0x3L) != 0) {
                if (stateSHOWPROGRESS) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read state.SHOW_PROGRESS ? View.VISIBLE : View.GONE
            stateSHOWPROGRESSViewVISIBLEViewGONE = ((stateSHOWPROGRESS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a state with CAN_SUBMIT false makes the button neither clickable nor
            // enabled, even while SHOW_PROGRESS is false.
            this.btnSavePassword.setClickable(stateCANSUBMIT);
            this.btnSavePassword.setEnabled(stateCANSUBMIT);
            this.mboundView2.setVisibility(stateSHOWPROGRESSViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): state.SHOW_PROGRESS ? View.VISIBLE : View.GONE
        flag 3 (0x8L): state.SHOW_PROGRESS ? View.VISIBLE : View.GONE
    flag mapping end*/
}
