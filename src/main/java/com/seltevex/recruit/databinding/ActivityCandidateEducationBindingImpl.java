/*
 * Concrete binding for the candidate education layout. A static table gives each view id a slot,
 * and mapBindings fills a 22-entry array by walking the tree: slot 0 is the root ConstraintLayout
 * and slots 1 to 21 are the ids. The private constructor casts each slot and passes it to the
 * parent. setVariable routes ids 22 and 29 to the two setters, which only store their values.
 * Dirty flags live in one long guarded by this object's lock. The constructor sets one bit, and
 * executeBindings clears them without writing anything to the views.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class ActivityCandidateEducationBindingImpl extends ActivityCandidateEducationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes in the private constructor. For example, btn_delete
        // maps to 20, so bindings[20] becomes the btnDelete argument, and textView maps to 5, so
        // bindings[5] becomes the textView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_layout, 1);
        sViewsWithIds.put(R.id.toolbar_candidate_education, 2);
        sViewsWithIds.put(R.id.container_validation_indicator_institution, 3);
        sViewsWithIds.put(R.id.container_validation_indicator_degree, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.til_institution_name, 6);
        sViewsWithIds.put(R.id.ed_institution_name, 7);
        sViewsWithIds.put(R.id.til_degree_name, 8);
        sViewsWithIds.put(R.id.et_degree_name, 9);
        sViewsWithIds.put(R.id.til_grade_name, 10);
        sViewsWithIds.put(R.id.et_grade_name, 11);
        sViewsWithIds.put(R.id.guideline10, 12);
        sViewsWithIds.put(R.id.guideline12, 13);
        sViewsWithIds.put(R.id.tv_start_date, 14);
        sViewsWithIds.put(R.id.tv_end_date, 15);
        sViewsWithIds.put(R.id.textView10, 16);
        sViewsWithIds.put(R.id.checkbox_currently_attending, 17);
        sViewsWithIds.put(R.id.til_education_description, 18);
        sViewsWithIds.put(R.id.et_education_description, 19);
        sViewsWithIds.put(R.id.btn_delete, 20);
        sViewsWithIds.put(R.id.btn_submit, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCandidateEducationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers the root plus the 21 ids; sIncludes is null because no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, which runs alphabetically by field name from
     * btnDelete to tvStartDate, so the indexes jump around. A wrong index binds the wrong view or
     * throws ClassCastException.
     */
    private ActivityCandidateEducationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[17]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // The root's layout tag is cleared, and setRootTag then associates this binding with the
        // root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with 0x4, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; in this class only invalidateAll sets bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id of "state", 29 that of "viewmodel"
        if (22 == variableId) {
            // A value of the wrong class throws ClassCastException here rather than returning
            // false.
            setState((com.seltevex.recruit.app.candidate.detail.profile.education.CandidateEducationState) variable);
        }
        else if (29 == variableId) {
            setViewmodel((com.seltevex.recruit.app.candidate.detail.profile.education.CandidateEducationViewModel) variable);
        }
        else {
            // Returning false tells the caller that neither variable id matched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.candidate.detail.profile.education.CandidateEducationState State) {
        // Only stores the value. No bit is set and no rebind is requested, so the views are not
        // refreshed.
        this.mState = State;
    }
    @Override
    public void setViewmodel(@Nullable com.seltevex.recruit.app.candidate.detail.profile.education.CandidateEducationViewModel Viewmodel) {
        // Like setState, this stores the value for getViewmodel and requests no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields there is no field to react to, so the answer is always
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit without writing to any view, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
