/*
 * Binds a VersantSectionState to the Versant section layout, where the only bound value is the
 * state's loading flag. While loading, the progress bar shows and the skills list is made
 * invisible; otherwise the bar is gone and the list is visible. setState and invalidateAll only
 * set a dirty bit and request a rebind, and executeBindings takes and clears the bits under the
 * object lock and applies both visibilities in one pass. Nothing observable is registered, so a
 * change inside a state object reaches the views only after setState is called again.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.cognizant.R;

public class FragmentSectionVersantBindingImpl extends FragmentSectionVersantBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there are no child bindings to invalidate or execute.
        sIncludes = null;
        // Id-mapped views fill slots 3 to 14; slot 0 is the root, and slots 1 and 2, the skills
        // list and progress bar, are located by binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_header, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(com.seltevex.recruit.R.id.appCompatImageViewVersant, 5);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_label_score, 6);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_rating, 7);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_max_rating, 8);
        sViewsWithIds.put(com.seltevex.recruit.R.id.container_no_skills, 9);
        sViewsWithIds.put(com.seltevex.recruit.R.id.iv_empty, 10);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_empty, 11);
        sViewsWithIds.put(com.seltevex.recruit.R.id.container_score_pending, 12);
        sViewsWithIds.put(com.seltevex.recruit.R.id.iv_score_pending, 13);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_score_pending, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSectionVersantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSectionVersantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are cast into the parent constructor's field order, which differs from slot
        // order; for example, slot 5 becomes the first field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.skillsRecyclerView.setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags has already run; invalidateAll replaces it with
        // 0x2 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either bit of 0x3 makes executeBindings recompute both visibilities, so this
                // single bit is enough.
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
        // Only variable id 22 is accepted, and it is routed to setState; any other id returns
        // false.
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.answer.sections.versant.VersantSectionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.answer.sections.versant.VersantSectionState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field was registered, so no callback can mark the bindings
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together, so a setState arriving after this point sets fresh bits
            // and schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.app.answer.sections.versant.VersantSectionState state = mState;
        boolean stateLoading = false;
        int stateLoadingViewVISIBLEViewGONE = 0;
        int stateLoadingViewINVISIBLEViewVISIBLE = 0;

        // safeUnbox below turns a null state into false, so a missing state means not loading.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read state.loading
                    stateLoading = safeUnbox(state != null ? state.isLoading() : null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(stateLoading) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read state.loading ? View.VISIBLE : View.GONE
                    stateLoadingViewVISIBLEViewGONE = ((stateLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read state.loading ? View.INVISIBLE : View.VISIBLE
                    stateLoadingViewINVISIBLEViewVISIBLE = ((stateLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Example: loading true gives progress VISIBLE and list INVISIBLE, which keeps the list's
        // space in the layout; loading false gives progress GONE and list VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressBar.setVisibility(stateLoadingViewVISIBLEViewGONE);
            this.skillsRecyclerView.setVisibility(stateLoadingViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: state
        0x2L: rebind all
    */
}
