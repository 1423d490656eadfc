/*
 * Builds the candidate experience binding from an inflated view tree and keeps one view property,
 * the submit button's enabled flag, in step with the bound state. The constructor maps the
 * layout's views into a 29-slot array, passes those slots to the parent constructor, clears the
 * tags on views it bound, and calls invalidateAll so the first executeBindings runs. setState and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * snapshots and clears those bits, then reads canCreate from the state only when bit 0x1 or 0x4 is
 * set. The view model is only stored and marks nothing dirty.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceState;
import com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceViewModel;

public class ActivityCandidateExperienceBindingImpl extends ActivityCandidateExperienceBinding {

  /**
   * This layout includes no other layouts, so there is nothing to map here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slots 0, 1 and 2 (root, inner layout and
   * submit button) are filled from view tags instead, which is why the constructor clears those
   * tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_candidate_experience, 3);
    sViewsWithIds.put(R.id.progress_layout, 4);
    sViewsWithIds.put(R.id.container_validation_indicator_title, 5);
    sViewsWithIds.put(R.id.container_validation_indicator_company, 6);
    sViewsWithIds.put(R.id.container_validation_indicator_location, 7);
    // This id comes from a different R class than most entries, as do the ids for slots 25 and 26.
    sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.container_details, 8);
    sViewsWithIds.put(R.id.textView, 9);
    sViewsWithIds.put(R.id.til_title, 10);
    sViewsWithIds.put(R.id.ed_title, 11);
    sViewsWithIds.put(R.id.til_company_name, 12);
    sViewsWithIds.put(R.id.et_company_name, 13);
    sViewsWithIds.put(R.id.til_location, 14);
    sViewsWithIds.put(R.id.et_location, 15);
    sViewsWithIds.put(R.id.guideline_start, 16);
    sViewsWithIds.put(R.id.guideline12, 17);
    sViewsWithIds.put(R.id.tv_start_date, 18);
    sViewsWithIds.put(R.id.tv_end_date, 19);
    sViewsWithIds.put(R.id.tv_lbl_to, 20);
    sViewsWithIds.put(R.id.checkbox_currently_working, 21);
    sViewsWithIds.put(R.id.til_experience_description, 22);
    sViewsWithIds.put(R.id.et_experience_description, 23);
    sViewsWithIds.put(R.id.container_attachment, 24);
    sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.tv_add_attachment, 25);
    sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.tv_filename_chip, 26);
    sViewsWithIds.put(R.id.view6, 27);
    sViewsWithIds.put(R.id.btn_delete, 28);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * The view in slot 1 has no public field; it is kept only so its tag can be cleared.
   */
  @NonNull
  private final ConstraintLayout mboundView1;

  public ActivityCandidateExperienceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 29 is the array size, slots 0 through 28, one per mapped view; the highest slot, 28, is
    // btnDelete.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private ActivityCandidateExperienceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are tracked, hence 0. The casts follow the superclass's parameter
    // order, not slot order; for example, btnDelete comes from slot 28 and btnSubmit from slot 2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[28]
        , (android.widget.Button) bindings[2]
        , (android.widget.CheckBox) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[13]
        , (com.google.android.material.textfield.TextInputEditText) bindings[23]
        , (com.google.android.material.textfield.TextInputEditText) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[22]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[19]
        , (com.google.android.material.chip.Chip) bindings[26]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[18]
        , (android.view.View) bindings[27]
        );
    // Clears the tag used to find this view during mapping, so the view no longer carries it.
    this.btnSubmit.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Tags the root with this binding so a later lookup on the same root finds this instance.
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings applies the initial state even if
    // setState is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is set only by invalidateAll; the 0x5 mask in executeBindings covers it together
        // with the state bit 0x1.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any unapplied bit means a rebind is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 22 goes to setState and 29 to setViewmodel. Any other id returns false, so the
    // caller learns it was not accepted, and the cast throws if the object has the wrong type.
    if (22 == variableId) {
      setState((com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceState) variable);
    }
    else if (29 == variableId) {
      setViewmodel((com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceState State) {
    // The field is written before the dirty bit is set, so the executeBindings pass triggered by
    // this call reads the new state.
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change listeners on this binding that property 22 changed, then schedules
    // executeBindings.
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setViewmodel(@Nullable com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceViewModel Viewmodel) {
    // Only stores the reference: it sets no dirty bit and requests no rebind, so changing the view
    // model alone updates no view.
    this.mViewmodel = Viewmodel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever handled here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setState arriving mid-execution sets a fresh
      // bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceState state = mState;
    // Stays false when the state is null, which leaves the submit button disabled.
    boolean stateCanCreate = false;

    // 0x5 combines the state bit 0x1 and the invalidate bit 0x4. After only setState, dirtyFlags
    // is 0x1, and 0x1 & 0x5 is non-zero, so canCreate is read again.
    if ((dirtyFlags & 0x5L) != 0) {



        if (state != null) {
          // read state.canCreate
          stateCanCreate = state.getCanCreate();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {

      // Runs under the same mask, so the button is touched only when the state or a full
      // invalidation is pending.
      this.btnSubmit.setEnabled(stateCanCreate);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
