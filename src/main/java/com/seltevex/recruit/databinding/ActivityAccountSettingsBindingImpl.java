/*
 * Concrete binding for the account settings layout. On construction, mapBindings walks the
 * inflated view tree once and uses the static id table to place each view with an id into a
 * 34-slot array. The constructor then passes those slots to the parent constructor as typed
 * fields. Pending work is tracked by a dirty-flag word guarded by synchronized(this):
 * invalidateAll sets a bit and requests a rebind, executeBindings clears the word, and
 * hasPendingBindings reports whether any bit is set. setState only stores the value, and
 * executeBindings applies nothing to the views.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.R;

public class ActivityAccountSettingsBindingImpl extends ActivityAccountSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The constructor indexes the array
        // by these same numbers, so changing a slot here requires the matching change in the casts
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_account_settings, 1);
        sViewsWithIds.put(R.id.scrollView2, 2);
        sViewsWithIds.put(R.id.profile_picture, 3);
        sViewsWithIds.put(R.id.profile_text_drawable, 4);
        sViewsWithIds.put(R.id.upload_profile, 5);
        sViewsWithIds.put(R.id.guideline13, 6);
        sViewsWithIds.put(R.id.til_name, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.til_email, 9);
        sViewsWithIds.put(R.id.et_email, 10);
        sViewsWithIds.put(R.id.til_phone, 11);
        sViewsWithIds.put(R.id.et_phone, 12);
        sViewsWithIds.put(R.id.til_external_id, 13);
        sViewsWithIds.put(R.id.et_external_id, 14);
        sViewsWithIds.put(R.id.guideline14, 15);
        sViewsWithIds.put(R.id.til_location, 16);
        sViewsWithIds.put(R.id.et_location, 17);
        sViewsWithIds.put(R.id.til_timezone, 18);
        sViewsWithIds.put(R.id.et_timezone, 19);
        sViewsWithIds.put(R.id.seperator, 20);
        sViewsWithIds.put(R.id.tv_change_password, 21);
        sViewsWithIds.put(R.id.seperator_password, 22);
        sViewsWithIds.put(R.id.tv_notification_settings, 23);
        sViewsWithIds.put(R.id.seperator_notification, 24);
        sViewsWithIds.put(R.id.tv_security, 25);
        sViewsWithIds.put(R.id.imageView12, 26);
        sViewsWithIds.put(R.id.imageView13, 27);
        sViewsWithIds.put(R.id.imageView14, 28);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.imageView15, 29);
        sViewsWithIds.put(R.id.imageView16, 30);
        sViewsWithIds.put(R.id.seperator_secuirty, 31);
        sViewsWithIds.put(R.id.upcoming_features, 32);
        sViewsWithIds.put(R.id.btn_submit, 33);
    }
    /**
     * The root LinearLayout, read from bindings[0]. It has no entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: slot 0 for the root plus the 33 ids in sViewsWithIds, which run
        // from 1 to 33. sIncludes is null because no included layouts are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast assumes its slot holds the view
        // type declared for that id in the layout, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root that mapBindings read. setRootTag then ties the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind, so a new binding starts with
        // pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding sets, and any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock. requestRebind schedules executeBindings instead of running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at all ones, and the constructor's invalidateAll resets it to
            // 0x2. A new binding therefore reports pending work until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id this binding accepts for state. For any other id it returns false,
        // telling the caller the variable was not set.
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.more.account.profile.AccountSettingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.more.account.profile.AccountSettingState State) {
        // Stores the value only. No dirty flag is set and no rebind is requested, so nothing is
        // re-evaluated.
        this.mState = State;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
