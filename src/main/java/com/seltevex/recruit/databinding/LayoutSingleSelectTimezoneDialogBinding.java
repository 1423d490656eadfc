/*
 * Declares the typed view fields and the state holder for the single-select timezone dialog
 * layout, plus static factories that inflate that layout or bind a view to it. Each inflate
 * overload without a component falls back to DataBindingUtil's default component. All overloads
 * end in inflateInternal with the same layout resource, which returns the concrete subclass.
 * Subclasses fill the fields through the constructor and implement setState.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.settings.timezone.SelectTimezoneState;

public abstract class LayoutSingleSelectTimezoneDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView dialogTitle;

  /**
   * This field is the binding of an included layout, not a plain view, so the included layout's
   * own views and variables are reached through it.
   */
  @NonNull
  public final LayoutBaseListFragmentStateBinding layoutEmptyList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final SearchView timeZoneSearchView;

  @NonNull
  public final RecyclerView timezoneRecyclerView;

  /**
   * Stays null until setState is called; subclasses assign it there.
   */
  @Bindable
  protected SelectTimezoneState mState;

  /**
   * Each field is final and set once here; _localFieldCount tells the base class how many
   * observable objects the subclass will track.
   */
  public LayoutSingleSelectTimezoneDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSubmit, TextView dialogTitle,
      LayoutBaseListFragmentStateBinding layoutEmptyList, ProgressBar progressBar,
      TextView textView8, SearchView timeZoneSearchView, RecyclerView timezoneRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.dialogTitle = dialogTitle;
    this.layoutEmptyList = layoutEmptyList;
    this.progressBar = progressBar;
    this.textView8 = textView8;
    this.timeZoneSearchView = timeZoneSearchView;
    this.timezoneRecyclerView = timezoneRecyclerView;
  }

  /**
   * Implementations store the state and schedule a rebind; null is accepted.
   */
  public abstract void setState(@Nullable SelectTimezoneState state);

  @Nullable
  public SelectTimezoneState getState() {
    return mState;
  }

  @NonNull
  public static LayoutSingleSelectTimezoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSingleSelectTimezoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSingleSelectTimezoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutSingleSelectTimezoneDialogBinding>inflateInternal(inflater, R.layout.layout_single_select_timezone_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSingleSelectTimezoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSingleSelectTimezoneDialogBinding>inflateInternal(inflater, R.layout.layout_single_select_timezone_dialog, null, false, component);
  }

  public static LayoutSingleSelectTimezoneDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSingleSelectTimezoneDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout resource.
    return (LayoutSingleSelectTimezoneDialogBinding)bind(component, view, R.layout.layout_single_select_timezone_dialog);
  }
}
