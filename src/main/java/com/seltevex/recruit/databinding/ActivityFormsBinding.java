/*
 * Declares the typed view holder for the activity_forms layout, with final fields for a toolbar, a
 * WebView, a loading frame and progress bar, an actions container and row, a text view and a
 * submit button. It declares no binding variables, so callers only read the view references. The
 * static inflate and bind factories pass R.layout.activity_forms to ViewDataBinding, which builds
 * the concrete subclass and hands the mapped views to the constructor. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class ActivityFormsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFormSubmit;

  @NonNull
  public final RelativeLayout frameFormsActions;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final LinearLayout linearFormActions;

  @NonNull
  public final ProgressBar progressForm;

  @NonNull
  public final Toolbar toolbarForms;

  @NonNull
  public final TextView txtClickToShowActions;

  @NonNull
  public final WebView webviewForms;

  /**
   * Parameters follow alphabetical field order, not the order of the views in the layout, so
   * subclasses must cast each mapped slot to the matching parameter.
   */
  public ActivityFormsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFormSubmit,
      RelativeLayout frameFormsActions, FrameLayout frameLoading, LinearLayout linearFormActions,
      ProgressBar progressForm, Toolbar toolbarForms, TextView txtClickToShowActions, WebView webviewForms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFormSubmit = btnFormSubmit;
    this.frameFormsActions = frameFormsActions;
    this.frameLoading = frameLoading;
    this.linearFormActions = linearFormActions;
    this.progressForm = progressForm;
    this.toolbarForms = toolbarForms;
    this.txtClickToShowActions = txtClickToShowActions;
    this.webviewForms = webviewForms;
  }

  @NonNull
  public static ActivityFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFormsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forms, null, false, component);
  }

  @NonNull
  public static ActivityFormsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFormsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true the layout is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<ActivityFormsBinding>inflateInternal(inflater, R.layout.activity_forms, root, attachToRoot, component);
  }

  public static ActivityFormsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for this layout id; more than one concrete class extends
   * ActivityFormsBinding, and the cast accepts any of them.
   */
  @Deprecated
  public static ActivityFormsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFormsBinding)bind(component, view, R.layout.activity_forms);
  }
}
