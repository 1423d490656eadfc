/*
 * Concrete binding for the candidate detail layout. A static table maps each view id to a slot in
 * an array, which mapBindings fills by walking the inflated tree; the constructor then casts each
 * slot to its view type and hands the views to the parent. Slot 0 is the root CoordinatorLayout,
 * so the array holds 19 entries for 18 ids. Dirty tracking is one long guarded by this object's
 * lock. Setting the state only stores it, and executeBindings writes no view values, so view
 * content does not follow the state.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class ActivityCandidateDetailBindingImpl extends ActivityCandidateDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 18 must match the indexes read in the private constructor. For example,
        // back_button maps to 12, and bindings[12] becomes the backButton argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_layout, 1);
        sViewsWithIds.put(R.id.candidate_app_bar_layout, 2);
        sViewsWithIds.put(R.id.htab_collapse_toolbar, 3);
        sViewsWithIds.put(R.id.candidate_profile_tv, 4);
        sViewsWithIds.put(R.id.candidate_profile_image, 5);
        sViewsWithIds.put(R.id.candidate_name, 6);
        sViewsWithIds.put(R.id.candidate_ext_id, 7);
        sViewsWithIds.put(R.id.candidate_email, 8);
        sViewsWithIds.put(R.id.resume_loading_button, 9);
        sViewsWithIds.put(R.id.candidate_resume, 10);
        sViewsWithIds.put(R.id.tab_tool_bar, 11);
        sViewsWithIds.put(R.id.back_button, 12);
        sViewsWithIds.put(R.id.toolbar_name, 13);
        sViewsWithIds.put(R.id.toolbar_email, 14);
        // Unlike every other entry, this id comes from the com.seltevex.recruit.cognizant R class
        // rather than com.seltevex.recruit.R.
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.more_options, 15);
        sViewsWithIds.put(R.id.edit_profile, 16);
        sViewsWithIds.put(R.id.candidate_detail_tab_layout, 17);
        sViewsWithIds.put(R.id.candidate_detail_pager, 18);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityCandidateDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root plus the 18 ids above. sIncludes is null because the
        // layout has no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not the slot numbers, so each
     * cast names its own index. A changed index binds the wrong view or throws ClassCastException.
     */
    private ActivityCandidateDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.ImageButton) bindings[15]
            , (android.view.View) bindings[1]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // The root's layout tag is cleared, and setRootTag then associates this binding with the
        // root view.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes hold this object's lock, the same lock used by hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x2 set by the constructor, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id of "state"
        if (22 == variableId) {
            // A value of any other type throws ClassCastException here instead of returning false.
            setState((com.seltevex.recruit.app.candidate.detail.CandidateDetailState) variable);
        }
        else {
            // False tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.candidate.detail.CandidateDetailState State) {
        // Only stores the value. No flag is set and no rebind is requested, so the views are not
        // refreshed by this call.
        this.mState = State;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so a field change never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
