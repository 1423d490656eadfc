/*
 * Concrete binding that switches the file list and the progress bar from a BaseFormInstanceState.
 * The progress bar is shown only when loading and fetchingResume are both true; in every other
 * case, including a null state, the list is visible. setState and setVariable set dirty bit 0x1
 * and request a rebind. invalidateAll sets 0x2. executeBindings copies and clears these bits under
 * the instance lock and then applies both visibilities in one step.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class FragmentBaseFormInstancesBindingImpl extends FragmentBaseFormInstancesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 (the root, the recycler view and the progress bar) have no id entry, yet
        // mapBindings still fills them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_resume, 3);
        sViewsWithIds.put(R.id.container_empty_state, 4);
        sViewsWithIds.put(R.id.tv_empty_state, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBaseFormInstancesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBaseFormInstancesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.filesRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarFileAttachment.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag, so the visibilities are applied once even before any state
        // is set.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the state variable's id, the same one setState passes to notifyPropertyChanged.
        if (22 == variableId) {
            setState((com.seltevex.recruit.base.forminstances.BaseFormInstanceState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable com.seltevex.recruit.base.forminstances.BaseFormInstanceState State) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int filesRecyclerViewVisibility = 0;
        int progressBarFileAttachmentVisibility = 0;
        boolean mStateLoading = false;
        boolean mStateFetchingResume = false;
        boolean mStateLoadingMStateFetchingResume = false;
        com.seltevex.recruit.base.forminstances.BaseFormInstanceState state = mState;

        // Bits 0x1 or 0x2 cause the state to be read again. A null state leaves mStateLoading
        // false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read State.loading
                    mStateLoading = state.getLoading();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mStateLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // fetchingResume is read only when loading is true. For example, loading false skips this
        // read, and the list ends up VISIBLE with the progress bar GONE.
        if ((dirtyFlags & 0x20L) != 0) {

                if (state != null) {
                    // read State.fetchingResume
                    mStateFetchingResume = state.getFetchingResume();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read State.loading ? State.fetchingResume : false
                mStateLoadingMStateFetchingResume = ((mStateLoading) ? (mStateFetchingResume) : (false));
            // These branch bits only record which side was taken. None of them are tested again
            // below.
            if((dirtyFlags & 0x3L) != 0) {
                if(mStateLoadingMStateFetchingResume) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }

            // the progress bar is shown and the list hidden while the resume is fetched
            progressBarFileAttachmentVisibility = ((mStateLoadingMStateFetchingResume) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Example: loading true and fetchingResume false give false here, so the list is
            // VISIBLE and the progress bar GONE.
            filesRecyclerViewVisibility = ((mStateLoadingMStateFetchingResume) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both visibilities are set together, so exactly one of the two views is visible after
            // each pass.
            this.filesRecyclerView.setVisibility(filesRecyclerViewVisibility);
            this.progressBarFileAttachment.setVisibility(progressBarFileAttachmentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flags 2, 3 (0x4L, 0x8L) and 6, 7 (0x40L, 0x80L): visibilities from state.loading ? state.fetchingResume : false
        flag 4 (0x10L): state.loading ? state.fetchingResume : false (false)
        flag 5 (0x20L): state.loading ? state.fetchingResume : false (true)
    flag mapping end*/
}
