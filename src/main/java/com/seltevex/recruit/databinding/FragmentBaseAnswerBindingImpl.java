/*
 * Binds a BaseQuestionFilesState to the answer fragment's views. While the state is loading, a
 * progress bar is shown. When loading has failed, a message view is shown holding the state's
 * loading extras. The constructor maps the inflated view tree into a nine-slot array, passes the
 * typed views to the parent class and schedules a full rebind. setState and setVariable set a
 * dirty bit and request a rebind. executeBindings later copies and clears mDirtyFlags under the
 * instance lock, reads the state once and writes the text and visibilities to the views.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class FragmentBaseAnswerBindingImpl extends FragmentBaseAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 to 2
        // (the scroll view root, the progress bar and the message text) have no entry here, yet
        // they are still placed in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.expand_layout_question, 4);
        sViewsWithIds.put(R.id.question_web_view, 5);
        sViewsWithIds.put(R.id.question_expand_toggle, 6);
        sViewsWithIds.put(R.id.chip_group_attachments, 7);
        sViewsWithIds.put(R.id.container_answer_body, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentBaseAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each index from 0 to 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBaseAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of watched local fields, so onFieldChange has nothing to handle. Each
        // cast must match its slot number in sViewsWithIds; for example, slot 7 is the chip group
        // and slot 5 is the web view.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (com.seltevex.recruit.utils.widgets.customwebview.CustomWebView) bindings[5]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clears the binding tag on each view whose value is written in executeBindings.
        this.mboundView2.setTag(null);
        this.nestedBaseAnswerScrollview.setTag(null);
        this.questionProgressBar.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings updates every view even if no state has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value of mDirtyFlags is
                // replaced by the single full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id for the state variable, the same id setState passes to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (22 == variableId) {
            setState((com.seltevex.recruit.base.answer.BaseQuestionFilesState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable com.seltevex.recruit.base.answer.BaseQuestionFilesState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 marks the state as changed. Because it is ORed, it keeps any full-refresh
            // bit that is still pending.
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
        synchronized(this) {
            // Copying and then zeroing under the lock means a setState that runs during this pass
            // sets a new bit. That bit triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mStateGetLoadingFailureBooleanInt = 0;
        int mStateGetLoadingBooleanInt = 0;
        boolean mStateGetLoading = false;
        boolean mStateGetLoadingFailure = false;
        java.lang.CharSequence mStateGetLoadingExtras = null;
        java.lang.CharSequence mStateGetLoadingFailureMStateGetLoadingExtras = null;
        com.seltevex.recruit.base.answer.BaseQuestionFilesState state = mState;

        // 0x3 means the state changed or all bindings were invalidated. With a null state, both
        // booleans stay false, so the message gets text "" and GONE, and the progress bar gets
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read State.loadingFailure
                    mStateGetLoadingFailure = state.getLoadingFailure();
                    // read State.loading
                    mStateGetLoading = state.getLoading();
                }
            // Bits 0x4 to 0x80 only record which side of each conditional was taken. Only 0x8 is
            // tested later.
            if((dirtyFlags & 0x3L) != 0) {
                if(mStateGetLoadingFailure) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mStateGetLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read State.loadingFailure ? View.VISIBLE : View.GONE
            mStateGetLoadingFailureBooleanInt = ((mStateGetLoadingFailure) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read State.loading ? View.VISIBLE : View.GONE
            mStateGetLoadingBooleanInt = ((mStateGetLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // loadingExtras is read only when loadingFailure is true. With loadingFailure false,
        // getLoadingExtras is never called.
        if ((dirtyFlags & 0x8L) != 0) {

                if (state != null) {
                    // read State.loadingExtras
                    mStateGetLoadingExtras = state.getLoadingExtras();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read State.loadingFailure ? State.loadingExtras : ""
                mStateGetLoadingFailureMStateGetLoadingExtras = ((mStateGetLoadingFailure) ? (mStateGetLoadingExtras) : (""));
        }
        // All three view writes run together, so the text, the message visibility and the progress
        // visibility are always updated from the same snapshot of the state.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mStateGetLoadingFailureMStateGetLoadingExtras);
            this.mboundView2.setVisibility(mStateGetLoadingFailureBooleanInt);
            this.questionProgressBar.setVisibility(mStateGetLoadingBooleanInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): state.loadingFailure ? state.loadingExtras : "" (false)
        flag 3 (0x8L): state.loadingFailure ? state.loadingExtras : "" (true)
        flag 4 (0x10L): state.loading ? View.VISIBLE : View.GONE (false)
        flag 5 (0x20L): state.loading ? View.VISIBLE : View.GONE (true)
        flag 6 (0x40L): state.loadingFailure ? View.VISIBLE : View.GONE (false)
        flag 7 (0x80L): state.loadingFailure ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
