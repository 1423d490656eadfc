/*
 * Completes the count-card binding: a root ConstraintLayout holding four MaterialCardViews, each
 * wrapping one included stat-item binding. mapBindings fills nine slots, slot 0 the root, slots 1
 * to 4 the cards and slots 5 to 8 the stat-item bindings, and the constructor passes them to the
 * base class in its parameter order. The four stat items are observed local fields 0 to 3, each
 * with its own dirty bit from 0x1 to 0x8, and invalidateAll uses bit 0x10. Invalidation, pending
 * checks, lifecycle owner and execution all go to every stat item in the same order, so the cards
 * are refreshed together.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The four count cards each hold one included stat item; the layout declares no variables.
 */
public class LayoutCardCountBindingImpl extends LayoutCardCountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: one root, four cards and four include bindings; there are no id-only views,
        // so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include inside card slot 1 is stored in slot 5; the next three calls pair cards 2, 3
        // and 4 with slots 6, 7 and 8 the same way.
        sIncludes.setIncludes(1, 
            new String[] {"layout_dashboard_container_statitem"},
            new int[] {5},
            new int[] {com.seltevex.recruit.R.layout.layout_dashboard_container_statitem});
        sIncludes.setIncludes(2, 
            new String[] {"layout_dashboard_container_statitem"},
            new int[] {6},
            new int[] {com.seltevex.recruit.R.layout.layout_dashboard_container_statitem});
        sIncludes.setIncludes(3, 
            new String[] {"layout_dashboard_container_statitem"},
            new int[] {7},
            new int[] {com.seltevex.recruit.R.layout.layout_dashboard_container_statitem});
        sIncludes.setIncludes(4, 
            new String[] {"layout_dashboard_container_statitem"},
            new int[] {8},
            new int[] {com.seltevex.recruit.R.layout.layout_dashboard_container_statitem});
        sViewsWithIds = null;
    }
    // views

    public LayoutCardCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must match the largest index used above plus one: slot 8 is the highest,
        // so the array needs 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCardCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, numbered 0 to 3 in onFieldChange, one for each stat-item
        // binding.
        super(bindingComponent, root, 4
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) bindings[7]
            , (com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) bindings[5]
            , (com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) bindings[8]
            , (com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) bindings[6]
            );
        // Clears mapping tags on the root and the four cards; setRootTag then puts the binding tag
        // on the root only.
        this.containerLayoutCards.setTag(null);
        this.cardPendingInvites.setTag(null);
        this.cardUnassignedCandidates.setTag(null);
        this.cardPendingEvaluations.setTag(null);
        this.cardRecentEvaluations.setTag(null);
        // Each stat item becomes a child binding so its change notices come back here under local
        // field numbers 0 to 3.
        setContainedBinding(this.containerPendingInvites);
        setContainedBinding(this.containerUnassignedCandidates);
        setContainedBinding(this.containerPendingEvaluations);
        setContainedBinding(this.containerRecentEvaluations);
        setRootTag(root);
        // Starts fully dirty so the first pass runs all four stat-item bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only 0x10, leaving the per-child bits
                // 0x1 to 0x8 clear.
                mDirtyFlags = 0x10L;
        }
        // Each child is invalidated as well, so every stat item also binds again on the next pass,
        // not just this container.
        containerPendingInvites.invalidateAll();
        containerUnassignedCandidates.invalidateAll();
        containerPendingEvaluations.invalidateAll();
        containerRecentEvaluations.invalidateAll();
        // Schedules one rebind for the container; the children's work runs from executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The container's own flags are checked first; any nonzero value answers true at once
        // without asking the children.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked in turn and the first one with pending work ends the check; only
        // when all four are idle does the method return false.
        if (containerPendingInvites.hasPendingBindings()) {
            return true;
        }
        if (containerUnassignedCandidates.hasPendingBindings()) {
            return true;
        }
        if (containerPendingEvaluations.hasPendingBindings()) {
            return true;
        }
        if (containerRecentEvaluations.hasPendingBindings()) {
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
        // Every stat item gets the same owner, so all five bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        containerPendingInvites.setLifecycleOwner(lifecycleOwner);
        containerUnassignedCandidates.setLifecycleOwner(lifecycleOwner);
        containerPendingEvaluations.setLifecycleOwner(lifecycleOwner);
        containerRecentEvaluations.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field number tells which stat item sent the notice; a number outside 0 to 3 is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerPendingInvites((com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) object, fieldId);
            case 1 :
                return onChangeContainerUnassignedCandidates((com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) object, fieldId);
            case 2 :
                return onChangeContainerPendingEvaluations((com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) object, fieldId);
            case 3 :
                return onChangeContainerRecentEvaluations((com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerPendingInvites(com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding ContainerPendingInvites, int fieldId) {
        // Only field id 0 sets this item's bit; the three handlers below follow the same rule with
        // bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits set by earlier notices: if pending invites report and then
                    // recent evaluations report, the flags become 0x1 | 0x8 = 0x9.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerUnassignedCandidates(com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding ContainerUnassignedCandidates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 records a change reported by the unassigned-candidates stat item.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerPendingEvaluations(com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding ContainerPendingEvaluations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 records a change reported by the pending-evaluations stat item.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerRecentEvaluations(com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding ContainerRecentEvaluations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 records a change reported by the recent-evaluations stat item.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock: with flags at 0x9, the snapshot is 0x9
            // and the field drops to 0, so a notice arriving during the pass sets a new bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four children run in every pass, whichever bits were set, in the same order used by
        // invalidateAll and hasPendingBindings.
        executeBindingsOn(containerPendingInvites);
        executeBindingsOn(containerUnassignedCandidates);
        executeBindingsOn(containerPendingEvaluations);
        executeBindingsOn(containerRecentEvaluations);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerPendingInvites
        flag 1 (0x2L): containerUnassignedCandidates
        flag 2 (0x4L): containerPendingEvaluations
        flag 3 (0x8L): containerRecentEvaluations
        flag 4 (0x10L): null
    flag mapping end*/
}
