/*
 * Binds the main dashboard layout: a root ConstraintLayout, an inner ConstraintLayout at slot 1
 * that holds three included cards (counts, calendar events, recent activities), and a nested
 * scroll view and toolbar view found by id. It has no expressions of its own. It observes the
 * three child bindings as local fields 0 to 2, sets bits 0x1, 0x2 and 0x4 when each reports a
 * whole change, and uses 0x8 for a full invalidation. executeBindings clears the bits and runs
 * each child in turn, and invalidateAll, hasPendingBindings and setLifecycleOwner all fan out to
 * the same three children.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 hosts the includes, 2 to 4 hold the included bindings, and
        // 5 and 6 hold the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include names pair up by position with slots 2, 3 and 4 and with the layout ids, so
        // the three arrays must keep the same length and order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_card_count", "layout_dashboard_calendar_events", "layout_dashboard_recent_activities"},
            new int[] {2, 3, 4},
            new int[] {com.seltevex.recruit.R.layout.layout_card_count,
                com.seltevex.recruit.R.layout.layout_dashboard_calendar_events,
                com.seltevex.recruit.R.layout.layout_dashboard_recent_activities});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.R.id.nested_scroll_view, 5);
        sViewsWithIds.put(com.seltevex.recruit.R.id.transition_toolbar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per included binding. The arguments follow the superclass
        // parameter order, which differs from slot order: calendar (slot 3) comes first and counts
        // (slot 2) second.
        super(bindingComponent, root, 3
            , (com.seltevex.recruit.databinding.LayoutDashboardCalendarEventsBinding) bindings[3]
            , (com.seltevex.recruit.databinding.LayoutCardCountBinding) bindings[2]
            , (com.seltevex.recruit.databinding.LayoutDashboardRecentActivitiesBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Each child is linked to this binding before invalidateAll runs, so the fan-out there and
        // in executeBindings reaches linked children.
        setContainedBinding(this.calendarContainer);
        setContainedBinding(this.countsContainer);
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The slot-1 container is kept only so its tag can be cleared; nothing reads it later.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. Assigning it drops any pending per-child bits,
                // because all three children are invalidated just below.
                mDirtyFlags = 0x8L;
        }
        countsContainer.invalidateAll();
        calendarContainer.invalidateAll();
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The first child with pending work returns true and ends the checks.
        if (countsContainer.hasPendingBindings()) {
            return true;
        }
        if (calendarContainer.hasPendingBindings()) {
            return true;
        }
        if (include.hasPendingBindings()) {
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
        // Passes the same owner to each included binding, so anything they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        countsContainer.setLifecycleOwner(lifecycleOwner);
        calendarContainer.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are 0 for the counts card, 1 for recent activities and 2 for calendar
        // events, matching the bit list below.
        switch (localFieldId) {
            case 0 :
                return onChangeCountsContainer((com.seltevex.recruit.databinding.LayoutCardCountBinding) object, fieldId);
            case 1 :
                return onChangeInclude((com.seltevex.recruit.databinding.LayoutDashboardRecentActivitiesBinding) object, fieldId);
            case 2 :
                return onChangeCalendarContainer((com.seltevex.recruit.databinding.LayoutDashboardCalendarEventsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountsContainer(com.seltevex.recruit.databinding.LayoutCardCountBinding CountsContainer, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.seltevex.recruit.databinding.LayoutDashboardRecentActivitiesBinding Include, int fieldId) {
        // As with the counts card, only field id 0 sets a bit, here 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarContainer(com.seltevex.recruit.databinding.LayoutDashboardCalendarEventsBinding CalendarContainer, int fieldId) {
        if (fieldId == 0) {
            // Calendar changes set 0x4; for example, flags of 0x1 left by a counts change become
            // 0x5.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads these flags, so they are only cleared before the children bind.
            mDirtyFlags = 0;
        }
        // Order is counts, calendar, then recent activities; each child applies its own pending
        // changes.
        executeBindingsOn(countsContainer);
        executeBindingsOn(calendarContainer);
        executeBindingsOn(include);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countsContainer
        flag 1 (0x2L): include
        flag 2 (0x4L): calendarContainer
        flag 3 (0x8L): null
    flag mapping end*/
}
