/*
 * Binds the timezone dialog to a SelectTimezoneState: progress, showMessage, failure and message
 * decide which of the list, buttons, progress bar and message text are shown. An included
 * empty-list layout gets a fixed search icon and a no-results message. Three dirty bits drive
 * this: 0x1 when the included binding reports a change, 0x2 when setState is called and 0x4 from
 * invalidateAll. executeBindings reads and clears them under the lock and redraws the dialog's own
 * views for 0x2 or 0x4. It sets the included layout's icon and text only for 0x4, and it always
 * finishes by running the included binding's pending work.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSingleSelectTimezoneDialogBindingImpl extends LayoutSingleSelectTimezoneDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots; the include below puts the empty-list layout's binding in slot 7,
        // as a child of the view in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_base_list_fragment_state"},
            new int[] {7},
            new int[] {com.seltevex.recruit.R.layout.layout_base_list_fragment_state});
        // Slots 8 and 9 are found by resource id; the remaining slots come from tagged views or
        // the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.R.id.dialog_title, 8);
        sViewsWithIds.put(com.seltevex.recruit.R.id.timeZoneSearchView, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LayoutSingleSelectTimezoneDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutSingleSelectTimezoneDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one local field; local field 0 is the included layoutEmptyList, whose
        // changes onFieldChange receives.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.btnCancel.setTag(null);
        this.btnSubmit.setTag(null);
        // Registers the included binding as a child, so its rebinds are driven from this binding.
        setContainedBinding(this.layoutEmptyList);
            this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
            this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.textView8.setTag(null);
        this.timezoneRecyclerView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4, so the first pass also sets the
        // empty-list icon and message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Cascades to the included binding so that both redraw on the next pass.
        layoutEmptyList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also counts, since executeBindings runs that work.
        if (layoutEmptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included layout follows the same lifecycle.
        layoutEmptyList.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false and changes nothing.
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.settings.timezone.SelectTimezoneState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.settings.timezone.SelectTimezoneState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 is separate from the 0x4 full-invalidate bit, so a new state redraws the
            // dialog's views but does not set the empty-list icon and text again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmptyList((com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmptyList(com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding LayoutEmptyList, int fieldId) {
        // Only a whole-binding change (BR._all) of the child is handled. It sets bit 0x1, and that
        // bit alone makes executeBindings skip every block except the final child pass.
        if (fieldId == com.seltevex.recruit.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.app.settings.timezone.SelectTimezoneState state = mState;
        java.lang.String stateMessage = null;
        boolean stateShowMessage = false;
        boolean stateProgress = false;
        boolean stateFailure = false;
        int textView8Visibility = 0;
        boolean btnSubmitEnabled = false;
        int progressBarVisibility = 0;
        boolean buttonsHidden = false;
        int buttonsVisibility = 0;
        boolean recyclerHidden = false;
        int timezoneRecyclerViewVisibility = 0;

        // With a null state, message stays null and every flag is false. That gives the progress
        // bar GONE, the message text GONE, both buttons VISIBLE with submit enabled, and the list
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            if (state != null) {
                // read state.message
                stateMessage = state.getMessage();
                // read state.showMessage
                stateShowMessage = state.getShowMessage();
                // read state.progress
                stateProgress = state.getProgress();
            }
            // These branch bits record which side each condition took; only 0x80, set when
            // progress is false, is tested again below.
            if((dirtyFlags & 0x6L) != 0) {
                if(stateShowMessage) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateProgress) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // read stateShowMessage ? View.VISIBLE : View.GONE
                textView8Visibility = ((stateShowMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !stateProgress
                btnSubmitEnabled = !stateProgress;
                // read stateProgress ? View.VISIBLE : View.GONE
                progressBarVisibility = ((stateProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The buttons become INVISIBLE rather than GONE, so they keep their space while hidden;
        // they hide during progress or while a message is shown.
        if ((dirtyFlags & 0x6L) != 0) {
                // read stateProgress || stateShowMessage
                buttonsHidden = stateProgress || stateShowMessage;
            if((dirtyFlags & 0x6L) != 0) {
                if(buttonsHidden) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read buttonsHidden ? View.INVISIBLE : View.VISIBLE
                buttonsVisibility = ((buttonsHidden) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // failure is read only when progress is false, because with progress true the list is
        // hidden whatever its value.
        if ((dirtyFlags & 0x80L) != 0) {
            if (state != null) {
                // read state.failure
                stateFailure = state.getFailure();
            }
        }
        // For example, progress false, showMessage true and failure false gives the progress bar
        // GONE, the message VISIBLE, both buttons INVISIBLE with submit enabled, and the list
        // VISIBLE. With progress true, the submit button is disabled and the list is GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                // read stateProgress ? true : state.failure
                recyclerHidden = ((stateProgress) ? (true) : (stateFailure));
            if((dirtyFlags & 0x6L) != 0) {
                if(recyclerHidden) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read recyclerHidden ? View.GONE : View.VISIBLE
                timezoneRecyclerViewVisibility = ((recyclerHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The message text is written even when showMessage is false and its view is GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnCancel.setVisibility(buttonsVisibility);
            this.btnSubmit.setEnabled(btnSubmitEnabled);
            this.btnSubmit.setVisibility(buttonsVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, stateMessage);
            this.textView8.setVisibility(textView8Visibility);
            this.timezoneRecyclerView.setVisibility(timezoneRecyclerViewVisibility);
        }
        // This content is constant and read from resources, so it is set only on a full
        // invalidate; state changes cannot alter it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutEmptyList.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.seltevex.recruit.R.drawable.ic_search_default));
            this.layoutEmptyList.setMessage(getRoot().getResources().getString(com.seltevex.recruit.R.string.msg_no_results_found));
        }
        // Runs the included binding's pending bindings on every pass, including a pass caused only
        // by bit 0x1.
        executeBindingsOn(layoutEmptyList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
