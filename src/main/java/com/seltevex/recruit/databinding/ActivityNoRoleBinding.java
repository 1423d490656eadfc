/*
 * Declares the base binding for the no role screen, holding final references to a toolbar, an
 * image view and a text view. The static inflate and bind methods turn a LayoutInflater or an
 * existing view into a binding for R.layout.activity_no_role through the data binding library.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

@SuppressWarnings("unchecked")
public abstract class ActivityNoRoleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final Toolbar toolbarEmpty;

  /**
   * Fields are assigned once here from views the subclass has already looked up, so they cannot be
   * replaced after construction.
   */
  public ActivityNoRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView20, TextView textView23, Toolbar toolbarEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView20 = imageView20;
    this.textView23 = textView23;
    this.toolbarEmpty = toolbarEmpty;
  }

  @NonNull
  public static ActivityNoRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoRoleBinding>inflateInternal(inflater, R.layout.activity_no_role, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the new view is returned unattached and
    // without parent layout parameters.
    return ViewDataBinding.<ActivityNoRoleBinding>inflateInternal(inflater, R.layout.activity_no_role, null, false, component);
  }

  public static ActivityNoRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_no_role. The library resolves the binding for that layout,
    // and the result is cast to this type.
    return (ActivityNoRoleBinding)bind(component, view, R.layout.activity_no_role);
  }
}
