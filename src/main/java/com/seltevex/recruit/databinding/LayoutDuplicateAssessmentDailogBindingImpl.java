/*
 * Turns a DuplicateAssessmentState into what the duplicate-assessment dialog shows: the text and
 * visibility of noItemText, and the visibility of the progress bar and the section list. setState
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads the state once, and applies the results when
 * bit 0x1 (state) or 0x2 (invalidate all) is set. The other views are only looked up and handed to
 * the parent class.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.R;

public class LayoutDuplicateAssessmentDailogBindingImpl extends LayoutDuplicateAssessmentDailogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 4 to 15. Slots 1 to 3 are the three views with bindings, which are
        // found by their layout tags instead, and slot 0 is the root.
        sViewsWithIds.put(R.id.dialog_title, 4);
        sViewsWithIds.put(R.id.duplicating_assessment_title, 5);
        sViewsWithIds.put(R.id.guideline4, 6);
        sViewsWithIds.put(R.id.assessment_title, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.separator_assessment_title, 9);
        sViewsWithIds.put(R.id.assessment_reference_id, 10);
        sViewsWithIds.put(R.id.separator_reference, 11);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.create_button, 12);
        sViewsWithIds.put(R.id.cancel_button, 13);
        sViewsWithIds.put(R.id.guideline5, 14);
        sViewsWithIds.put(R.id.textView4, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutDuplicateAssessmentDailogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutDuplicateAssessmentDailogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags on the root and the three bound views are cleared once the views are
        // mapped.
        this.noItemText.setTag(null);
        this.progressBar.setTag(null);
        this.sectionRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything, whether or not a state was set. Because
                // executeBindings tests with the 0x3 mask, this bit forces every view update.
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
        // Accepts only the variable id used for state. Any other id returns false, so the caller
        // knows it was not handled.
        if (22 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under this
            // id.
            setState((com.seltevex.recruit.app.assessment.actions.duplicateassessment.DuplicateAssessmentState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.assessment.actions.duplicateassessment.DuplicateAssessmentState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 marks the state dirty; the OR keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the state changed, then schedules executeBindings.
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
            // Because the flags are copied and cleared under the lock, a setState arriving during
            // the pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateMessage = null;
        boolean stateShowMessage = false;
        boolean stateIsLoading = false;
        int noItemTextVisibilityInt = 0;
        // The state is read once into a local, so the whole pass uses one state object.
        com.seltevex.recruit.app.assessment.actions.duplicateassessment.DuplicateAssessmentState state = mState;
        int progressBarVisibilityInt = 0;
        int sectionRecyclerViewVisibilityInt = 0;

        // 0x3 covers state or invalidate-all. With a null state the defaults stay: the message is
        // null, noItemText and progressBar are GONE, and the list is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.message
                    stateMessage = state.getMessage();
                    // read state.showMessage
                    stateShowMessage = state.getShowMessage();
                    // read state.isLoading
                    stateIsLoading = state.isLoading();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateShowMessage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsLoading) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read state.showMessage ? View.VISIBLE : View.GONE
            noItemTextVisibilityInt = ((stateShowMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read state.isLoading ? View.VISIBLE : View.GONE
            progressBarVisibilityInt = ((stateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read state.isLoading ? View.INVISIBLE : View.VISIBLE
            sectionRecyclerViewVisibilityInt = ((stateIsLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Example: isLoading true and showMessage false give progressBar VISIBLE, the list
        // INVISIBLE (it keeps its space in the RelativeLayout) and noItemText GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the update when the text is unchanged. The text is still set when
            // the view ends up GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noItemText, stateMessage);
            this.noItemText.setVisibility(noItemTextVisibilityInt);
            this.progressBar.setVisibility(progressBarVisibilityInt);
            this.sectionRecyclerView.setVisibility(sectionRecyclerViewVisibilityInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
