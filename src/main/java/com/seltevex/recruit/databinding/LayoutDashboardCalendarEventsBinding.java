/*
 * Gives direct access to the calendar title, the toggle text and the custom calendar view of
 * layout_dashboard_calendar_events, and builds instances through static factories. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with this layout's id. The bind overloads
 * go through ViewDataBinding.bind. The overloads without a component take theirs from
 * DataBindingUtil.getDefaultComponent().
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;
import com.seltevex.recruit.utils.calendar.CustomCalenderView;

/**
 * Binding for layout_dashboard_calendar_events: the expand/collapse toggle and the events calendar.
 */
public abstract class LayoutDashboardCalendarEventsBinding extends ViewDataBinding {
  @NonNull
  public final CustomCalenderView customCalendar;

  @NonNull
  public final TextView toggleCalendar;

  @NonNull
  public final TextView tvCalendarTitle;

  /**
   * The argument order is not the slot order. The subclass passes slot 3 as the calendar, slot 2
   * as the toggle and slot 1 as the title, so reordering either side silently swaps the two
   * TextViews.
   */
  public LayoutDashboardCalendarEventsBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomCalenderView customCalendar, TextView toggleCalendar, TextView tvCalendarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customCalendar = customCalendar;
    this.toggleCalendar = toggleCalendar;
    this.tvCalendarTitle = tvCalendarTitle;
  }

  @NonNull
  public static LayoutDashboardCalendarEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDashboardCalendarEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the calendar tree is added to root;
    // otherwise root only lends layout parameters.
    return ViewDataBinding.<LayoutDashboardCalendarEventsBinding>inflateInternal(inflater, R.layout.layout_dashboard_calendar_events, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDashboardCalendarEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDashboardCalendarEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the root view has no parent layout parameters until the
    // caller attaches it.
    return ViewDataBinding.<LayoutDashboardCalendarEventsBinding>inflateInternal(inflater, R.layout.layout_dashboard_calendar_events, null, false, component);
  }

  public static LayoutDashboardCalendarEventsBinding bind(@NonNull View view) {
    // Takes the component from DataBindingUtil and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashboardCalendarEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_dashboard_calendar_events tree; the layout id chooses the
    // binding class before the cast.
    return (LayoutDashboardCalendarEventsBinding)bind(component, view, R.layout.layout_dashboard_calendar_events);
  }
}
