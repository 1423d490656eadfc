/*
 * Binds the MCQ section layout to McqSectionState, toggling the pie chart and the progress bar
 * from the state's isLoading value. The constructor maps a 10-slot array with no includes: slots 3
 * to 9 are found by id, the pie chart and progress bar sit at slots 1 and 2, and slot 0 is the
 * root. setState sets bit 0x1 and invalidateAll sets 0x2. executeBindings acts when either bit is
 * set, and it clears all flags under the lock before reading them.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class FragmentMcqSectionBindingImpl extends FragmentMcqSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView8, 3);
        sViewsWithIds.put(R.id.textView14, 4);
        sViewsWithIds.put(R.id.mcq_score, 5);
        sViewsWithIds.put(R.id.textView11, 6);
        sViewsWithIds.put(R.id.mcq_time_taken, 7);
        sViewsWithIds.put(R.id.view8, 8);
        sViewsWithIds.put(R.id.imageView11, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMcqSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMcqSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.github.mikephil.charting.charts.PieChart) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two views whose visibility is bound, and on the root.
        this.pieChart.setTag(null);
        this.progressbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Assigning it replaces any pending state bit,
                // and executeBindings tests 0x3, so the state is still read.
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
        // 22 is the id of the "state" variable
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.answer.sections.mcq.McqSectionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.answer.sections.mcq.McqSectionState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, as the local field count of 0 shows, so no field change
        // ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setState that arrives during
        // the pass schedules the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.app.answer.sections.mcq.McqSectionState State = mState;
        // isLoading is read as a boxed Boolean. safeUnbox turns a null value, or a null State,
        // into false.
        java.lang.Boolean stateIsLoading = null;
        boolean safeUnboxStateIsLoading = false;
        int stateIsLoadingViewINVISIBLEViewVISIBLE = 0;
        int stateIsLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                if (State != null) {
                    // read state.isLoading
                    stateIsLoading = State.isLoading();
                }

                // read safeUnbox(state.isLoading)
                safeUnboxStateIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(stateIsLoading);
            if((dirtyFlags & 0x3L) != 0) {
                // These branch bits are set only in the local copy, and nothing later reads them.
                if(safeUnboxStateIsLoading) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(state.isLoading) ? View.VISIBLE : View.GONE
                stateIsLoadingViewVISIBLEViewGONE = ((safeUnboxStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(state.isLoading) ? View.INVISIBLE : View.VISIBLE
                stateIsLoadingViewINVISIBLEViewVISIBLE = ((safeUnboxStateIsLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // With loading true, the pie chart is INVISIBLE and still keeps its layout space, and the
        // progress bar is VISIBLE. With false or null, the pie chart is VISIBLE and the progress
        // bar is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.pieChart.setVisibility(stateIsLoadingViewINVISIBLEViewVISIBLE);
            this.progressbar.setVisibility(stateIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(state.isLoading) false
        flag 3 (0x8L): safeUnbox(state.isLoading) true
        flag 4 (0x10L): safeUnbox(state.isLoading) false
        flag 5 (0x20L): safeUnbox(state.isLoading) true
    flag mapping end*/
}
