/*
 * Builds the concrete binding for the candidate list item. It walks the inflated view tree once
 * and fills a sixteen-slot array with the root, the tagged details container, the included tick
 * layout's binding, and thirteen views found by id, then passes the typed slots to the parent
 * constructor. The class has no variables or observable fields, so a rebind writes nothing to its
 * own views and only forwards work to the included tick binding. A single dirty-flag word records
 * whether a rebind is pending: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it together with the tick binding's state.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutListitemAssessmentCandidateBindingImpl extends LayoutListitemAssessmentCandidateBinding {

    /**
     * Static because the include and id tables are identical for every instance; both are built
     * once in the initializer below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 16 matches the count given to mapBindings, so every slot index used here must
        // stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Declares that the view in slot 1 (containerDetails) includes layout_tick, and that the
        // include's binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_tick"},
            new int[] {2},
            new int[] {com.seltevex.recruit.R.layout.layout_tick});
        // Maps view ids to array slots for views that mapBindings finds by id rather than by tag.
        // Each slot must be unique and under 16; for example, swipe_ac_list lands in slot 3 and is
        // passed on as swipeAcList.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.swipe_ac_list, 3);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.invite_candidate, 4);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.schedule_live, 5);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.more_options, 6);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.iv_avatar, 7);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.civ_avatar, 8);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.tv_status, 9);
        sViewsWithIds.put(com.seltevex.recruit.R.id.shimmer_status, 10);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.tv_candidate_name, 11);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.tv_candidate_email, 12);
        sViewsWithIds.put(com.seltevex.recruit.R.id.shimmer_assessment_name, 13);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_assessment_label, 14);
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_assessment_name, 15);
    }
    /**
     * Slot 0, the root view. It is kept only so its tag can be cleared and is not a public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundContainer;
    /**
     * The included tick layout's binding. Invalidation, pending checks, the lifecycle owner and
     * execution are all forwarded to it.
     */
    @Nullable
    private final com.seltevex.recruit.databinding.LayoutTickBinding boundTick;

    /**
     * mapBindings must fill the array before the parent constructor runs. Java requires the super
     * call first, so the work happens in a second constructor that receives the finished array.
     */
    public LayoutListitemAssessmentCandidateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutListitemAssessmentCandidateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example, slot 8
        // becomes civAvatar, slot 1 becomes containerDetails, and slot 4 becomes inviteCandidate.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (com.daimajia.swipe.SwipeLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // mapBindings finds tagged views through their tag strings. Clearing those tags afterwards
        // leaves View.setTag free for other code.
        this.containerDetails.setTag(null);
        this.boundContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundContainer.setTag(null);
        // Slot 2 was filled from the include table, not found by id.
        this.boundTick = (com.seltevex.recruit.databinding.LayoutTickBinding) bindings[2];
        // Makes this the containing binding of the tick binding, so a rebind request from the tick
        // is routed through this one.
        setContainedBinding(this.boundTick);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance instead of mapping the tree again.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call replaces that
        // value with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags shares this lock; requestRebind runs outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The tick binding is invalidated too, so its views rebind together with this one.
        boundTick.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending. The tick
            // binding's state is checked only after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (boundTick.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored; the method returns true for any id and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the tick binding, so both bindings observe with one lifecycle.
        boundTick.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so an invalidate that arrives during
            // executeBindingsOn sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Nothing of this binding's own is written; only the tick binding's pending work runs.
        executeBindingsOn(boundTick);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
