/*
 * Wires a layout whose root is a MotionLayout to its views and to one included counts-card
 * binding, and keeps that child in step with it. The static tables tell mapBindings which of 21
 * slots each tagged view, each view with an id, and the include land in. The private constructor
 * hands those slots to the superclass and then calls invalidateAll. Dirty state lives in
 * mDirtyFlags, guarded by synchronizing on this: a whole change in the child sets 0x1,
 * invalidateAll sets 0x2, and executeBindings clears both before it binds the child. The layout
 * has no expressions of its own, so a rebind only forwards to the included binding.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDashboard2BindingImpl extends FragmentDashboard2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 21 must equal the count passed to mapBindings and cover every index
        // read in the constructor, 0 through 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The include placed inside the view at slot 1 is the counts-card layout, and its binding
        // object is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_card_count_2"},
            new int[] {2},
            new int[] {com.seltevex.recruit.R.layout.layout_card_count_2});
        // These views are found by resource id rather than by binding tag; each id maps to the
        // slot index that the constructor reads back and casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.R.id.header, 3);
        sViewsWithIds.put(com.seltevex.recruit.R.id.transition_toolbar, 4);
        sViewsWithIds.put(com.seltevex.recruit.R.id.guideline_anchor, 5);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.recyclerView, 6);
        sViewsWithIds.put(com.seltevex.recruit.R.id.parent_parent_dashboard, 7);
        sViewsWithIds.put(com.seltevex.recruit.R.id.parent_dashboard, 8);
        sViewsWithIds.put(com.seltevex.recruit.R.id.parent_live_session, 9);
        sViewsWithIds.put(com.seltevex.recruit.R.id.container_live_session, 10);
        sViewsWithIds.put(com.seltevex.recruit.R.id.label_live_sessions, 11);
        sViewsWithIds.put(com.seltevex.recruit.R.id.container_dashboard_live, 12);
        sViewsWithIds.put(com.seltevex.recruit.R.id.separator_live_sessions, 13);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_see_more_sessions, 14);
        sViewsWithIds.put(com.seltevex.recruit.R.id.parent_assigned_candidates, 15);
        sViewsWithIds.put(com.seltevex.recruit.R.id.container_assigned_candidates, 16);
        sViewsWithIds.put(com.seltevex.recruit.R.id.label_assigned_candidates, 17);
        sViewsWithIds.put(com.seltevex.recruit.R.id.container_assigned_candidates_fragment, 18);
        sViewsWithIds.put(com.seltevex.recruit.R.id.separator_assigned_candidates, 19);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_see_more_candidates, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.motion.widget.MotionLayout mboundView0;

    public FragmentDashboard2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled 21-slot array, so it must finish
        // before the private constructor can cast any slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDashboard2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which onFieldChange knows as local
        // field 0, the counts card. Each cast must match the type of the view in its slot, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.seltevex.recruit.databinding.LayoutCardCount2Binding) bindings[2]
            , (android.view.View) bindings[5]
            , (com.github.florent37.shapeofview.shapes.ArcView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            );
        // Links the included binding to this one, so its rebinding is driven from this binding's
        // executeBindings rather than on its own.
        setContainedBinding(this.countsContainer);
        this.mboundView0 = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings; the slot-1 scroll container below
        // is cleared the same way.
        this.mboundView0.setTag(null);
        this.scrollviewCountsContainer2.setTag(null);
        // Stores this binding on the root view, so a later lookup of a binding for the same view
        // finds this instance.
        setRootTag(root);
        // Starts fully dirty, so the first pass binds the included card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 marks the whole layout as stale, which already
                // covers a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty flags, so it must be invalidated as well, or it would not
        // rebind.
        countsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending here, because executeBindings is
        // what runs it.
        if (countsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        countsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the counts card, is observed; any other id falls through and
                // returns false, so no rebind is requested.
                return onChangeCountsContainer((com.seltevex.recruit.databinding.LayoutCardCount2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountsContainer(com.seltevex.recruit.databinding.LayoutCardCount2Binding CountsContainer, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true asks for a rebind; for example, flags of 0x0 become 0x1, and
                    // the next executeBindings clears them again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child binds, so a change reported during that pass sets
            // a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(countsContainer);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countsContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
