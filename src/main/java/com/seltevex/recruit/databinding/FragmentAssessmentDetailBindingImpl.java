/*
 * Binds the assessment detail layout, which has no variables and no observed data, so it only maps
 * views and never changes their content. The constructor maps twenty slots once: slot 0 is the
 * root ScrollView, slot 1 the inner ConstraintLayout, and slots 2 to 19 the views with ids. It
 * hands these to the parent class in that class's parameter order. The dirty flags only drive the
 * rebind cycle: invalidateAll sets a bit, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.R;

public class FragmentAssessmentDetailBindingImpl extends FragmentAssessmentDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is no include table.
        sIncludes = null;
        // Each number is a slot index that a cast in the private constructor reads. Changing one
        // means changing the matching cast as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_candidate_layout, 2);
        sViewsWithIds.put(R.id.textView12, 3);
        sViewsWithIds.put(R.id.no_file_text, 4);
        sViewsWithIds.put(R.id.textView9, 5);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.public_link, 6);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.label_assessment_window, 7);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.assessment_window, 8);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.job_description, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.textView5, 11);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.no_event_message, 12);
        sViewsWithIds.put(R.id.textView3, 13);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.assessment_status_chart, 14);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.owner_name, 15);
        sViewsWithIds.put(R.id.view2, 16);
        sViewsWithIds.put(R.id.recyclerview_additional_detail, 17);
        sViewsWithIds.put(R.id.group_no_candidate, 18);
        sViewsWithIds.put(R.id.group_chart, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentAssessmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the two tagged containers plus the eighteen views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAssessmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, matching onFieldChange returning false for every id.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tags only located the two containers during mapping, so they are cleared afterward.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit used. It keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No sources are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass just clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
