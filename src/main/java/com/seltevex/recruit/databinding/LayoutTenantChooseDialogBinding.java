/*
 * Holds the tenant chooser's views and its single bindable variable, mTenant, together with the
 * factories that inflate layout_tenant_choose_dialog or attach to an inflated view. setTenant is
 * left to the subclass, which stores the tenant and schedules a rebind. getTenant only returns the
 * stored field. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;
import com.seltevex.recruit.models.auth.pojo.response.Tenant;

/**
 * Binding for layout_tenant_choose_dialog: the signed-in email, one row per tenant and a sign-out link.
 */
public abstract class LayoutTenantChooseDialogBinding extends ViewDataBinding {
  /**
   * The field is protected so the subclass can write it in setTenant and read it in
   * executeBindings; it stays null until a tenant is set.
   */
  @Bindable
  protected Tenant mTenant;

  @NonNull
  public final LinearLayout linearTenants;

  @NonNull
  public final TextView txtTenantChooserLogout;

  @NonNull
  public final TextView txtTenantChooserTitle;

  /**
   * The views arrive already found and cast, and they stay fixed in the final fields for the
   * binding's life.
   */
  public LayoutTenantChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearTenants, TextView txtTenantChooserLogout, TextView txtTenantChooserTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearTenants = linearTenants;
    this.txtTenantChooserLogout = txtTenantChooserLogout;
    this.txtTenantChooserTitle = txtTenantChooserTitle;
  }

  public abstract void setTenant(@Nullable Tenant tenant);

  @Nullable
  public Tenant getTenant() {
    return mTenant;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static LayoutTenantChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTenantChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTenantChooseDialogBinding>inflateInternal(inflater, R.layout.layout_tenant_choose_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTenantChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTenantChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTenantChooseDialogBinding>inflateInternal(inflater, R.layout.layout_tenant_choose_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutTenantChooseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTenantChooseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTenantChooseDialogBinding)bind(component, view, R.layout.layout_tenant_choose_dialog);
  }
}
