/*
 * Concrete binding for the candidate-classified layout, which declares no variables or
 * expressions. A static table maps each view id to a slot in the array that mapBindings fills, and
 * the private constructor casts those slots into the base-class fields. The dirty-flag methods
 * only record whether a rebind was requested, because executeBindings has nothing to apply.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.seltevex.recruit.cognizant.R;
import com.seltevex.recruit.utils.widgets.viewpager.NonSwipableViewPager;

public class ActivityAssessmentCandidateClassifiedBindingImpl extends ActivityAssessmentCandidateClassifiedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the layout root and the nine ids take slots 1 to 9, which is why mapBindings
        // is given a size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_toolbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_toolbar_title, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(com.seltevex.recruit.R.id.coordinatorLayout, 5);
        sViewsWithIds.put(com.seltevex.recruit.R.id.appbar, 6);
        sViewsWithIds.put(com.seltevex.recruit.R.id.container_tablayout_assessment, 7);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tabLayout, 8);
        sViewsWithIds.put(com.seltevex.recruit.R.id.viewpager, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAssessmentCandidateClassifiedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an Object array indexed by the slots
        // from the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAssessmentCandidateClassifiedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in the static table; for example, bindings[6] is the
        // AppBarLayout because R.id.appbar maps to 6. Renumbering a table entry requires changing
        // the matching cast here.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[6]
            , (MaterialCardView) bindings[7]
            , (FrameLayout) bindings[1]
            , (CoordinatorLayout) bindings[5]
            , (MaterialSearchView) bindings[4]
            , (TabLayout) bindings[8]
            , (Toolbar) bindings[2]
            , (TextView) bindings[3]
            , (NonSwipableViewPager) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view now that mapBindings has used it to locate the views.
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag, so DataBindingUtil.getBinding can later
        // return it from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and means that everything was invalidated, since there
                // are no variable bits.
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

    /**
     * The layout declares no variables, so any id is ignored and true is returned without storing
     * anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no observed field exists and no change can trigger a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the flags makes hasPendingBindings return false
            // until invalidateAll runs again. The flags start with every bit set, so the binding
            // reads as pending from construction until this first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
