/*
 * Concrete binding for the create-candidate layout. A static table assigns 38 view ids to slots
 * 1–38, and mapBindings collects those views plus the root into a 39-element array. The private
 * constructor forwards each slot to the parent's typed fields in the parent's parameter order. Two
 * bindable variables, state and viewmodel, are accepted through setVariable or their setters and
 * stored. Dirty bits track them plus a no-variable flag, and executeBindings only clears the bits
 * under the object's lock.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class ActivityCreateCandidateBindingImpl extends ActivityCreateCandidateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts here, so no nested binding objects are created.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_candidate_details, 1);
        sViewsWithIds.put(R.id.progress_layout, 2);
        sViewsWithIds.put(R.id.container_validation_indicator_name, 3);
        sViewsWithIds.put(R.id.container_validation_indicator_email, 4);
        sViewsWithIds.put(R.id.container_validation_indicator_phone, 5);
        sViewsWithIds.put(R.id.container_validation_indicator_external_id, 6);
        sViewsWithIds.put(R.id.iv_candidate_name, 7);
        sViewsWithIds.put(R.id.til_name, 8);
        sViewsWithIds.put(R.id.et_name, 9);
        sViewsWithIds.put(R.id.til_email, 10);
        sViewsWithIds.put(R.id.et_email, 11);
        sViewsWithIds.put(R.id.separator_email, 12);
        sViewsWithIds.put(R.id.iv_phone, 13);
        sViewsWithIds.put(R.id.til_phone, 14);
        sViewsWithIds.put(R.id.et_phone, 15);
        sViewsWithIds.put(R.id.separator_phone, 16);
        sViewsWithIds.put(R.id.iv_external_id, 17);
        sViewsWithIds.put(R.id.til_external_id, 18);
        sViewsWithIds.put(R.id.et_external_id, 19);
        sViewsWithIds.put(R.id.iv_dob_id, 20);
        sViewsWithIds.put(R.id.et_dob_id, 21);
        sViewsWithIds.put(R.id.separator_dob, 22);
        sViewsWithIds.put(R.id.separator_external_id, 23);
        sViewsWithIds.put(R.id.iv_attachment, 24);
        sViewsWithIds.put(R.id.container_attachment, 25);
        // These two ids come from a different package's R class; they still need their own slots,
        // 26 and 27, distinct from every other entry.
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.tv_add_resume, 26);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.tv_filename_chip, 27);
        sViewsWithIds.put(R.id.separator_attachment, 28);
        sViewsWithIds.put(R.id.group_attachment, 29);
        sViewsWithIds.put(R.id.btn_submit, 30);
        sViewsWithIds.put(R.id.guideline_start, 31);
        sViewsWithIds.put(R.id.guideline_icon, 32);
        sViewsWithIds.put(R.id.guideline_field, 33);
        sViewsWithIds.put(R.id.iv_email, 34);
        sViewsWithIds.put(R.id.guideline11, 35);
        sViewsWithIds.put(R.id.separator_name, 36);
        sViewsWithIds.put(R.id.tv_subheader, 37);
        sViewsWithIds.put(R.id.group_dob, 38);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCreateCandidateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the highest slot, 38, plus one; it must grow if a new id is added to the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityCreateCandidateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, not slot order: btnSubmit comes first as
        // bindings[30], then containerAttachment as bindings[25]. A mismatched cast would fail
        // with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.chip.Chip) bindings[27]
            , (android.widget.TextView) bindings[37]
            );
        // Slot 0 holds the root ConstraintLayout, and its tag is cleared after mapping has used
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Runs last, after every field is set, because it schedules a rebind that works on this
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the no-variable flag from the mapping below; the all-ones start value
                // is replaced, not OR-ed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the one set by invalidateAll, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is flipped only when the id matches neither known variable; unknown ids
        // are ignored rather than thrown.
        boolean variableSet = true;
        // 22: "state", 29: "viewmodel" variable ids
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.actions.createcandidate.CreateCandidateState) variable);
        }
        else if (29 == variableId) {
            setViewmodel((com.seltevex.recruit.app.actions.createcandidate.CreateCandidateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.actions.createcandidate.CreateCandidateState State) {
        // Stores the reference only; no dirty bit is set and no rebind is requested here.
        this.mState = State;
    }

    @Override
    public void setViewmodel(@Nullable com.seltevex.recruit.app.actions.createcandidate.CreateCandidateViewModel Viewmodel) {
        // Same as setState: assignment only, with no dirty bit and no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the constructor passes 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared inside the lock so a concurrent hasPendingBindings sees either the old bits
            // or zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
