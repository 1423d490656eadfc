/*
 * Binds a LinearProgressState to a progress layout. setState stores the state and sets a dirty
 * bit, and requestRebind schedules executeBindings. That pass writes the message to the text view
 * and, for a non-null state, writes loading to the container's visibility. mDirtyFlags is the only
 * state shared between the setters and the pass, and it is read and cleared under the object's
 * lock.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the bar while state.loading with state.message under it. Without a state the visibility is left to the host.
 */
public class LayoutLinearProgressBindingImpl extends LayoutLinearProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.R.id.linear_progress, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutLinearProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views, and the private constructor hands those views to
        // the superclass fields by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLinearProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.containerProgress.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[1];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets flag 1 so the first pass writes the views before any state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the id that setState also passes to notifyPropertyChanged is accepted; any other id
        // leaves the binding unchanged and returns false.
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState.LinearProgressState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState.LinearProgressState State) {
        this.mState = State;
        synchronized(this) {
            // ORs in flag 0 so a pending invalidateAll bit survives; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear share the lock with setState, so a flag set after the clear
            // stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState.LinearProgressState state = mState;
        java.lang.String stateMessage = null;
        boolean stateLoading = false;
        int stateLoadingViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers both the state flag and the invalidateAll flag.
        if ((dirtyFlags & 0x3L) != 0) {
                // For a null state the message stays null and loading stays false, which maps to
                // GONE.
                if (state != null) {
                    // read state.message
                    stateMessage = state.getMessage();
                    // read state.loading
                    stateLoading = state.getLoading();
                }
                // read state.loading ? View.VISIBLE : View.GONE
                stateLoadingViewVISIBLEViewGONE = ((stateLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateMessage);
            // After setState(null) the text is set from a null message, but the container keeps
            // the visibility it last had.
            if (state != null) {
                this.containerProgress.setVisibility(stateLoadingViewVISIBLEViewGONE);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
