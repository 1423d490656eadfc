/*
 * Binds a BaseVideoAnswerState to the video answer screen. setState records the value under dirty
 * bit 0x1, invalidateAll uses bit 0x2, and either one triggers a full pass in executeBindings. The
 * pass reads the loading and failure flags, and reads the extras text only when loading failed. It
 * then shows the player and details when not loading, shows the progress bar while loading, and
 * shows the error text on failure. A null state counts as not loading and not failed.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltevex.recruit.R;
import com.seltevex.recruit.base.answer.video.BaseVideoAnswerState;

public class FragmentBaseVideoAnswerBindingImpl extends FragmentBaseVideoAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view needs an id entry. Indexes 1 to 4 hold the views that carry
        // expressions, and mapBindings locates them without entries here.
        sViewsWithIds.put(R.id.file_recyclerView, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView3;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBaseVideoAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, the four expression views and the recycler at index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBaseVideoAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // These views had tags that mapBindings used to find them, so the tags are cleared after
        // mapping.
        this.containerVideoAnswerDetails.setTag(null);
        this.containerVideoplayer.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass without marking the state itself as changed.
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
        // 22 is the binding id of "state"
        if (22 == variableId) {
            setState((com.seltevex.recruit.base.answer.video.BaseVideoAnswerState) variable);
        }
        else {
            // Any other id returns false, so the caller learns that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.base.answer.video.BaseVideoAnswerState State) {
        // Stores the value first, so the pass that follows reads it. Bit 0x1 then marks it
        // changed, property 22 is announced to listeners, and a rebind is scheduled.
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
        // The flags are copied and cleared under the lock. A setState that arrives during the pass
        // then sets fresh bits and a new rebind, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVideoAnswerState state = mState;
        boolean stateLoadingFailure = false;
        boolean stateLoading = false;
        java.lang.String stateLoadingExtaras = null;
        java.lang.String errorMessageText = null;
        int errorVisibility = 0;
        int progressVisibility = 0;
        int contentVisibility = 0;

        // 0x3 covers both a state change and a full invalidation; everything below hangs on one of
        // these.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state both flags stay false, which gives visible content, no
                // progress bar and no error.
                if (state != null) {
                    // read state.loadingFailure
                    stateLoadingFailure = state.getLoadingFailure();
                    // read state.loading
                    stateLoading = state.getLoading();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 to 0x200 record which branch each conditional takes. Only 0x20 (failure
                // true) is tested later, to decide whether the extras are read.
                if(stateLoadingFailure) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateLoading) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read state.loadingFailure ? VISIBLE : GONE
                errorVisibility = (stateLoadingFailure) ? View.VISIBLE : View.GONE;
                // read state.loading ? VISIBLE : GONE
                progressVisibility = (stateLoading) ? View.VISIBLE : View.GONE;
                // read state.loading ? GONE : VISIBLE
                contentVisibility = (stateLoading) ? View.GONE : View.VISIBLE;
        }

        // the extras are only read when the loading failed
        if ((dirtyFlags & 0x20L) != 0) {

                // If state is null here, the extras stay null.
                if (state != null) {
                    // read state.loadingExtaras
                    stateLoadingExtaras = state.getLoadingExtaras();
                }
        }

        // For example, failure true with extras "Timeout" gives the text "Timeout", while failure
        // false always gives an empty string.
        if ((dirtyFlags & 0x3L) != 0) {

                // read state.loadingFailure ? state.loadingExtaras : ""
                errorMessageText = ((stateLoadingFailure) ? (stateLoadingExtaras) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Trace: loading true and failure false make both containers GONE, the progress bar
            // VISIBLE and the error GONE with empty text. If loading and failure are both true,
            // the progress bar and the error are visible together.
            this.containerVideoAnswerDetails.setVisibility(contentVisibility);
            this.containerVideoplayer.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.errorMessage, errorMessageText);
            this.errorMessage.setVisibility(errorVisibility);
            this.mboundView3.setVisibility(progressVisibility);
        }
    }
}
