/*
 * Binds the candidate profile screen. It holds four included copies of one detail-with-list
 * layout, for education, experience, forms and files. Each copy gets its title and empty-list
 * texts from string resources, and its loading, failure, empty, evaluator and add-permission flags
 * from a ProfileDetailState. Each setter stores a state, sets that state's bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the bits, pushes only the changed
 * sections into the child bindings, and then runs each child's own bindings. The dirty bits are
 * only read or written while holding this instance's lock.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCandidateProfileBindingImpl extends FragmentCandidateProfileBinding  {

    /**
     * Records that view slot 1 holds four includes of the same layout at binding slots 2 to 5. The
     * 17 passed to the constructor is the total slot count, so indices run from 0 to 16.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_detail_with_recylerview", "layout_detail_with_recylerview", "layout_detail_with_recylerview", "layout_detail_with_recylerview"},
            new int[] {2, 3, 4, 5},
            new int[] {com.seltevex.recruit.R.layout.layout_detail_with_recylerview,
                com.seltevex.recruit.R.layout.layout_detail_with_recylerview,
                com.seltevex.recruit.R.layout.layout_detail_with_recylerview,
                com.seltevex.recruit.R.layout.layout_detail_with_recylerview});
        // Maps the ids of views that have an id but no binding expression to slots 6 to 16, so
        // mapBindings knows where to place each one in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.R.id.constraintLayout6, 6);
        sViewsWithIds.put(com.seltevex.recruit.R.id.candidate_dob, 7);
        sViewsWithIds.put(com.seltevex.recruit.R.id.textView15, 8);
        sViewsWithIds.put(com.seltevex.recruit.R.id.textView4, 9);
        sViewsWithIds.put(com.seltevex.recruit.R.id.textView7, 10);
        sViewsWithIds.put(com.seltevex.recruit.R.id.candidate_contact_number, 11);
        sViewsWithIds.put(com.seltevex.recruit.R.id.textView8, 12);
        sViewsWithIds.put(com.seltevex.recruit.R.id.candidate_ext_id, 13);
        sViewsWithIds.put(com.seltevex.recruit.R.id.guideline8, 14);
        sViewsWithIds.put(com.seltevex.recruit.R.id.guideline5, 15);
        sViewsWithIds.put(com.seltevex.recruit.R.id.guideline17, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the view tree once and fills a 17-element array, which the private
     * constructor then unpacks.
     */
    public FragmentCandidateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCandidateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per included child binding. Each cast
        // relies on the slot numbers set in the static block: slot 0 is the root
        // SwipeRefreshLayout and slots 2 to 5 are the includes.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.seltevex.recruit.databinding.LayoutDetailWithRecylerviewBinding) bindings[3]
            , (com.seltevex.recruit.databinding.LayoutDetailWithRecylerviewBinding) bindings[2]
            , (com.seltevex.recruit.databinding.LayoutDetailWithRecylerviewBinding) bindings[5]
            , (com.seltevex.recruit.databinding.LayoutDetailWithRecylerviewBinding) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Marks each included binding as contained by this one, so a rebind requested by a child
        // is routed through this binding.
        setContainedBinding(this.eduLayout);
        setContainedBinding(this.expLayout);
        setContainedBinding(this.filesLayout);
        setContainedBinding(this.formsLayout);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the binding tags on the two views that carry them, now that the views are mapped.
        this.mboundView1.setTag(null);
        this.swipeRefreshProfile.setTag(null);
        setRootTag(root);
        // Starts with every section marked dirty, so the first pass fills in all texts and states.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x200 alone. Each section mask (0x210, 0x240,
                // 0x280, 0x300) contains 0x200, so the next executeBindings refreshes all four
                // sections and also sets the fixed texts.
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated too, because their own bindings run through
        // executeBindingsOn at the end of this binding's pass.
        expLayout.invalidateAll();
        eduLayout.invalidateAll();
        formsLayout.invalidateAll();
        filesLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the four children still has work. The lock only
        // covers the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (expLayout.hasPendingBindings()) {
            return true;
        }
        if (eduLayout.hasPendingBindings()) {
            return true;
        }
        if (formsLayout.hasPendingBindings()) {
            return true;
        }
        if (filesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 7, 5, 8 and 4 go to the file, experience, form and education
        // setters, and 22 goes to setState. Any other id changes nothing and returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setFileState((com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState.ProfileDetailState) variable);
        }
        else if (22 == variableId) {
            setState((com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState) variable);
        }
        else if (5 == variableId) {
            setExpState((com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState.ProfileDetailState) variable);
        }
        else if (8 == variableId) {
            setFormState((com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState.ProfileDetailState) variable);
        }
        else if (4 == variableId) {
            setEduState((com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState.ProfileDetailState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEduState(@Nullable com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState.ProfileDetailState EduState) {
        // Every ProfileDetailState setter follows the same steps: store the value, set its own bit
        // (here 0x100), notify the property id that setVariable uses for it, and schedule a
        // rebind. Null is accepted, and executeBindings then sends false for all five flags of
        // that section.
        this.mEduState = EduState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setExpState(@Nullable com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState.ProfileDetailState ExpState) {
        this.mExpState = ExpState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setFileState(@Nullable com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState.ProfileDetailState FileState) {
        this.mFileState = FileState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setFormState(@Nullable com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState.ProfileDetailState FormState) {
        this.mFormState = FormState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setState(@Nullable com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState State) {
        // Only keeps the reference. No bit is set, no rebind is requested, and executeBindings
        // does not read mState.
        this.mState = State;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner on to each of the four included layouts.
        super.setLifecycleOwner(lifecycleOwner);
        expLayout.setLifecycleOwner(lifecycleOwner);
        eduLayout.setLifecycleOwner(lifecycleOwner);
        formsLayout.setLifecycleOwner(lifecycleOwner);
        filesLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 stand for formsLayout, filesLayout, expLayout and eduLayout. Any
        // other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeFormsLayout((com.seltevex.recruit.databinding.LayoutDetailWithRecylerviewBinding) object, fieldId);
            case 1 :
                return onChangeFilesLayout((com.seltevex.recruit.databinding.LayoutDetailWithRecylerviewBinding) object, fieldId);
            case 2 :
                return onChangeExpLayout((com.seltevex.recruit.databinding.LayoutDetailWithRecylerviewBinding) object, fieldId);
            case 3 :
                return onChangeEduLayout((com.seltevex.recruit.databinding.LayoutDetailWithRecylerviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormsLayout(com.seltevex.recruit.databinding.LayoutDetailWithRecylerviewBinding FormsLayout, int fieldId) {
        // Only field id 0 sets this child's bit (0x1) and returns true; other field ids return
        // false. The three handlers below do the same with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilesLayout(com.seltevex.recruit.databinding.LayoutDetailWithRecylerviewBinding FilesLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpLayout(com.seltevex.recruit.databinding.LayoutDetailWithRecylerviewBinding ExpLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEduLayout(com.seltevex.recruit.databinding.LayoutDetailWithRecylerviewBinding EduLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock. A setter that runs during this pass then
        // sets a fresh bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each state field is read once into a local. The boolean defaults of false are what a
        // null state produces.
        com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState.ProfileDetailState fileState = mFileState;
        boolean fileStateIsEmpty = false;
        boolean fileStateIsAddPermissionAvailable = false;
        boolean fileStateIsLoading = false;
        boolean fileStateIsFailure = false;
        boolean fileStateIsEvaluator = false;
        com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState.ProfileDetailState expState = mExpState;
        boolean expStateIsEmpty = false;
        boolean expStateIsAddPermissionAvailable = false;
        boolean expStateIsLoading = false;
        boolean expStateIsEvaluator = false;
        boolean expStateIsFailure = false;
        com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState.ProfileDetailState formState = mFormState;
        boolean formStateIsEmpty = false;
        boolean formStateIsAddPermissionAvailable = false;
        boolean formStateIsLoading = false;
        boolean formStateIsFailure = false;
        boolean formStateIsEvaluator = false;
        com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState.ProfileDetailState eduState = mEduState;
        boolean eduStateIsFailure = false;
        boolean eduStateIsAddPermissionAvailable = false;
        boolean eduStateIsEmpty = false;
        boolean eduStateIsLoading = false;
        boolean eduStateIsEvaluator = false;

        // The file state is read when bit 0x10 (setFileState) or bit 0x200 (invalidateAll) is set.
        // Otherwise the locals stay false and go unused, because the matching write block below
        // tests the same mask.
        if ((dirtyFlags & 0x210L) != 0) {
            if (fileState != null) {
                fileStateIsEmpty = fileState.isEmpty();
                fileStateIsAddPermissionAvailable = fileState.isAddPermissionAvailable();
                fileStateIsLoading = fileState.getLoading();
                fileStateIsFailure = fileState.getFailure();
                fileStateIsEvaluator = fileState.isEvaluator();
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {
            if (expState != null) {
                expStateIsEmpty = expState.isEmpty();
                expStateIsAddPermissionAvailable = expState.isAddPermissionAvailable();
                expStateIsLoading = expState.getLoading();
                expStateIsEvaluator = expState.isEvaluator();
                expStateIsFailure = expState.getFailure();
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {
            if (formState != null) {
                formStateIsEmpty = formState.isEmpty();
                formStateIsAddPermissionAvailable = formState.isAddPermissionAvailable();
                formStateIsLoading = formState.getLoading();
                formStateIsFailure = formState.getFailure();
                formStateIsEvaluator = formState.isEvaluator();
            }
        }
        // Example: after only setEduState, dirtyFlags is 0x100. Since 0x100 & 0x300 is non-zero,
        // this block and the eduLayout block below both run. Since 0x100 & 0x200 is 0, the texts
        // are not set again.
        if ((dirtyFlags & 0x300L) != 0) {
            if (eduState != null) {
                eduStateIsFailure = eduState.getFailure();
                eduStateIsAddPermissionAvailable = eduState.isAddPermissionAvailable();
                eduStateIsEmpty = eduState.isEmpty();
                eduStateIsLoading = eduState.getLoading();
                eduStateIsEvaluator = eduState.isEvaluator();
            }
        }

        if ((dirtyFlags & 0x300L) != 0) {
                this.eduLayout.setIsAddPermissionAvailable(eduStateIsAddPermissionAvailable);
                this.eduLayout.setFailure(eduStateIsFailure);
                this.eduLayout.setLoading(eduStateIsLoading);
                this.eduLayout.setIsEmptyList(eduStateIsEmpty);
                this.eduLayout.setIsEvaluator(eduStateIsEvaluator);
        }
        // The texts are fixed for each section and read from the root view's resources. They are
        // set only when 0x200 is present, that is on the first pass and after each invalidateAll,
        // never on a plain state change.
        if ((dirtyFlags & 0x200L) != 0) {
                this.eduLayout.setAddItemText(getRoot().getResources().getString(com.seltevex.recruit.R.string.add));
                this.eduLayout.setNoItemText(getRoot().getResources().getString(com.seltevex.recruit.R.string.no_education_details_for_this_candidate));
                this.eduLayout.setNoItemTextAdd(getRoot().getResources().getString(com.seltevex.recruit.R.string.add_education));
                this.eduLayout.setTitle(getRoot().getResources().getString(com.seltevex.recruit.R.string.education));
                this.expLayout.setAddItemText(getRoot().getResources().getString(com.seltevex.recruit.R.string.add));
                this.expLayout.setNoItemText(getRoot().getResources().getString(com.seltevex.recruit.R.string.no_experience_details_for_this_candidate));
                this.expLayout.setNoItemTextAdd(getRoot().getResources().getString(com.seltevex.recruit.R.string.add_experience));
                this.expLayout.setTitle(getRoot().getResources().getString(com.seltevex.recruit.R.string.experience));
                this.filesLayout.setAddItemText(getRoot().getResources().getString(com.seltevex.recruit.R.string.upload_file));
                this.filesLayout.setNoItemText(getRoot().getResources().getString(com.seltevex.recruit.R.string.no_other_files_available_for_this_candidate));
                this.filesLayout.setNoItemTextAdd(getRoot().getResources().getString(com.seltevex.recruit.R.string.upload_file));
                this.filesLayout.setTitle(getRoot().getResources().getString(com.seltevex.recruit.R.string.other_files));
                this.formsLayout.setAddItemText(getRoot().getResources().getString(com.seltevex.recruit.R.string.send_form_empty_hack));
                this.formsLayout.setNoItemText(getRoot().getResources().getString(com.seltevex.recruit.R.string.no_forms_available_for_this_candidate));
                this.formsLayout.setNoItemTextAdd(getRoot().getResources().getString(com.seltevex.recruit.R.string.send_form));
                this.formsLayout.setTitle(getRoot().getResources().getString(com.seltevex.recruit.R.string.lbl_forms));
        }
        if ((dirtyFlags & 0x280L) != 0) {
                this.formsLayout.setIsAddPermissionAvailable(formStateIsAddPermissionAvailable);
                this.formsLayout.setFailure(formStateIsFailure);
                this.formsLayout.setLoading(formStateIsLoading);
                this.formsLayout.setIsEmptyList(formStateIsEmpty);
                this.formsLayout.setIsEvaluator(formStateIsEvaluator);
        }
        if ((dirtyFlags & 0x240L) != 0) {
                this.expLayout.setIsAddPermissionAvailable(expStateIsAddPermissionAvailable);
                this.expLayout.setFailure(expStateIsFailure);
                this.expLayout.setLoading(expStateIsLoading);
                this.expLayout.setIsEmptyList(expStateIsEmpty);
                this.expLayout.setIsEvaluator(expStateIsEvaluator);
        }
        if ((dirtyFlags & 0x210L) != 0) {
                this.filesLayout.setIsAddPermissionAvailable(fileStateIsAddPermissionAvailable);
                this.filesLayout.setFailure(fileStateIsFailure);
                this.filesLayout.setLoading(fileStateIsLoading);
                this.filesLayout.setIsEmptyList(fileStateIsEmpty);
                this.filesLayout.setIsEvaluator(fileStateIsEvaluator);
        }
        // The children run their own pending bindings after receiving the new values, on every
        // pass whichever bits were set. The child bits 0x1 to 0x8 are not tested anywhere in this
        // method.
        executeBindingsOn(expLayout);
        executeBindingsOn(eduLayout);
        executeBindingsOn(formsLayout);
        executeBindingsOn(filesLayout);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): formsLayout
        flag 1 (0x2L): filesLayout
        flag 2 (0x4L): expLayout
        flag 3 (0x8L): eduLayout
        flag 4 (0x10L): fileState
        flag 6 (0x40L): expState
        flag 7 (0x80L): formState
        flag 8 (0x100L): eduState
        flag 9 (0x200L): null
    flag mapping end*/
}
