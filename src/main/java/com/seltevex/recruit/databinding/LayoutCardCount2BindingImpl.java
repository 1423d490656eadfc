/*
 * Binds the four-card dashboard count layout, in which each card includes a
 * layout_dashboard_container_statitem whose binding is created here as a nested child. The static
 * tables tell mapBindings which slots hold includes and which view is found by id, and the
 * constructor then registers every child. Rebinding is driven by mDirtyFlags. invalidateAll sets
 * the constant bit 0x10, and executeBindings uses it to push an icon and title into each child
 * before flushing all four children. onFieldChange raises a per-child bit when a child reports a
 * change.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.seltevex.recruit.R;

public class LayoutCardCount2BindingImpl extends LayoutCardCount2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: 0 is the root, 1 to 4 are the card views that hold includes, 5 to 8
        // are the included statitem bindings and 9 is the RelativeLayout found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Slot 1, the pending-invites card, includes the statitem stored in slot 5; likewise 2
        // goes to 6 (unassigned), 3 to 7 (pending evaluations) and 4 to 8 (recent evaluations).
        sIncludes.setIncludes(1, 
            new String[] {"layout_dashboard_container_statitem"},
            new int[] {5},
            new int[] {R.layout.layout_dashboard_container_statitem});
        sIncludes.setIncludes(2, 
            new String[] {"layout_dashboard_container_statitem"},
            new int[] {6},
            new int[] {R.layout.layout_dashboard_container_statitem});
        sIncludes.setIncludes(3, 
            new String[] {"layout_dashboard_container_statitem"},
            new int[] {7},
            new int[] {R.layout.layout_dashboard_container_statitem});
        sIncludes.setIncludes(4, 
            new String[] {"layout_dashboard_container_statitem"},
            new int[] {8},
            new int[] {R.layout.layout_dashboard_container_statitem});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_recent_evaluations, 9);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView4;

    public LayoutCardCount2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutCardCount2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observed local field per nested binding, matching the ids 0 to 3 used
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) bindings[7]
            , (com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) bindings[5]
            , (com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) bindings[8]
            , (com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) bindings[6]
            );
        this.cardPendingEvaluations.setTag(null);
        this.cardPendingInvites.setTag(null);
        this.cardUnassignedCandidates.setTag(null);
        this.containerLayoutCards.setTag(null);
        // Marks each nested binding as contained by this one, so rebinds the child requests are
        // routed through this binding and carried out by its executeBindings.
        setContainedBinding(this.containerPendingEvaluations);
        setContainedBinding(this.containerPendingInvites);
        setContainedBinding(this.containerRecentEvaluations);
        setContainedBinding(this.containerUnassignedCandidates);
        // Slot 4 is the card without an id, so it has no public field and is held here only so its
        // tag can be cleared.
        this.mboundView4 = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the constant bit is set here; the per-child bits 0x1 to 0x8 come from
                // onFieldChange. Each child is invalidated too, so its own values are reapplied
                // when executeBindingsOn reaches it.
                mDirtyFlags = 0x10L;
        }
        containerPendingInvites.invalidateAll();
        containerUnassignedCandidates.invalidateAll();
        containerPendingEvaluations.invalidateAll();
        containerRecentEvaluations.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as this binding or any one child still has work; children are
        // checked in the same order they are flushed.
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
        // Forwarding the owner keeps each child's observation of lifecycle-aware sources on the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        containerPendingInvites.setLifecycleOwner(lifecycleOwner);
        containerUnassignedCandidates.setLifecycleOwner(lifecycleOwner);
        containerPendingEvaluations.setLifecycleOwner(lifecycleOwner);
        containerRecentEvaluations.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to children as 0 pending evaluations, 1 recent evaluations, 2
        // unassigned candidates and 3 pending invites. An unknown id changes nothing and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerPendingEvaluations((com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) object, fieldId);
            case 1 :
                return onChangeContainerRecentEvaluations((com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) object, fieldId);
            case 2 :
                return onChangeContainerUnassignedCandidates((com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) object, fieldId);
            case 3 :
                return onChangeContainerPendingInvites((com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerPendingEvaluations(com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding ContainerPendingEvaluations, int fieldId) {
        // Only field id 0 counts: it sets bit 0x1 and returns true so a rebind is requested, while
        // any other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerRecentEvaluations(com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding ContainerRecentEvaluations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerUnassignedCandidates(com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding ContainerUnassignedCandidates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerPendingInvites(com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBinding ContainerPendingInvites, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor's invalidateAll, dirtyFlags is 0x10, so all eight setters run. A
        // later change to one child sets only its own bit, for example 0x4, and this block is
        // skipped.
        if ((dirtyFlags & 0x10L) != 0) {
            // Icons are loaded through AppCompatResources, which handles vector drawables on older
            // platform versions. Titles come from the root's string resources.
            this.containerPendingEvaluations.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_pending_evaluations));
            this.containerPendingEvaluations.setTitle(getRoot().getResources().getString(R.string.txt_pending_evaluations));
            this.containerPendingInvites.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_pending_invites));
            this.containerPendingInvites.setTitle(getRoot().getResources().getString(R.string.txt_pending_invites));
            this.containerRecentEvaluations.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_recent_evaluations));
            this.containerRecentEvaluations.setTitle(getRoot().getResources().getString(R.string.txt_recent_evaluations));
            this.containerUnassignedCandidates.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_unassigned_candidates));
            this.containerUnassignedCandidates.setTitle(getRoot().getResources().getString(R.string.txt_unassigned_candidate));
        }
        // Each child is flushed on every pass, whatever the flags, so any pending work in a nested
        // binding is applied here.
        executeBindingsOn(containerPendingInvites);
        executeBindingsOn(containerUnassignedCandidates);
        executeBindingsOn(containerPendingEvaluations);
        executeBindingsOn(containerRecentEvaluations);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerPendingEvaluations
        flag 1 (0x2L): containerRecentEvaluations
        flag 2 (0x4L): containerUnassignedCandidates
        flag 3 (0x8L): containerPendingInvites
        flag 4 (0x10L): null
    flag mapping end*/
}
