/*
 * Exposes the seven views of the base search list-item layout as typed public fields, with static
 * factories that inflate layout_listitem_base_search or bind a view already inflated from it. The
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal or the static bind with this
 * layout's resource id. LayoutListitemBaseSearchBindingImpl supplies each view to the constructor,
 * which assigns every field once.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds no binding variables, only the seven view references on top of ViewDataBinding.
 */
public abstract class LayoutListitemBaseSearchBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  /**
   * In LayoutListitemBaseSearchBindingImpl this is slot 0, the inflated root, so it is the same
   * view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerDetails;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineAvatar;

  @NonNull
  public final AppCompatImageView icRemove;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is 0 when called from LayoutListitemBaseSearchBindingImpl, so no observable
   * fields are tracked. The views are stored without null checks.
   */
  public LayoutListitemBaseSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView civAvatar, ConstraintLayout containerDetails,
      Guideline guidelineAvatar, AppCompatImageView icRemove, AppCompatImageView ivAvatar,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.containerDetails = containerDetails;
    this.guidelineAvatar = guidelineAvatar;
    this.icRemove = icRemove;
    this.ivAvatar = ivAvatar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true and a non-null root, the tree is added to root; otherwise root only
   * supplies layout params.
   */
  @NonNull
  public static LayoutListitemBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_listitem_base_search and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<LayoutListitemBaseSearchBinding>inflateInternal(inflater, R.layout.layout_listitem_base_search, root, attachToRoot, component);
  }

  /**
   * No parent, so the tree stays detached and the top element's layout_ attributes are not
   * resolved.
   */
  @NonNull
  public static LayoutListitemBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutListitemBaseSearchBinding>inflateInternal(inflater, R.layout.layout_listitem_base_search, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, because the lookup uses this
   * layout's resource id.
   */
  public static LayoutListitemBaseSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListitemBaseSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is resolved for layout_listitem_base_search.
    return (LayoutListitemBaseSearchBinding)bind(component, view, R.layout.layout_listitem_base_search);
  }
}
