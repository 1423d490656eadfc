/*
 * Exposes the tenant logo view of layout_item_tenant and holds one bindable Tenant. setTenant is
 * abstract; the subclass shown stores the tenant and later copies its organization and name into
 * two text views. getTenant returns the stored object at once. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout's id, and bind goes through
 * ViewDataBinding.bind. Overloads without a component fill one in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;
import com.seltevex.recruit.models.auth.pojo.response.Tenant;

/**
 * Binding for layout_item_tenant: one tappable tenant row with its logo, organization and name.
 */
public abstract class LayoutItemTenantBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setTenant; it may be null, and then the subclass shows null
   * organization and name text.
   */
  @Bindable
  protected Tenant mTenant;

  @NonNull
  public final ImageView imgTenantLogo;

  /**
   * Only the logo is public; the two text views stay private to the subclass.
   */
  public LayoutItemTenantBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgTenantLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTenantLogo = imgTenantLogo;
  }

  /**
   * In the subclass shown, the views update only on the next binding pass, not during this call.
   */
  public abstract void setTenant(@Nullable Tenant tenant);

  @Nullable
  public Tenant getTenant() {
    return mTenant;
  }

  @NonNull
  public static LayoutItemTenantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTenantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the row joins root; otherwise root only
    // lends layout parameters.
    return ViewDataBinding.<LayoutItemTenantBinding>inflateInternal(inflater, R.layout.layout_item_tenant, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemTenantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTenantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the row is created detached.
    return ViewDataBinding.<LayoutItemTenantBinding>inflateInternal(inflater, R.layout.layout_item_tenant, null, false, component);
  }

  public static LayoutItemTenantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTenantBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_item_tenant tree; the layout id chooses the binding class
    // before the cast.
    return (LayoutItemTenantBinding)bind(component, view, R.layout.layout_item_tenant);
  }
}
