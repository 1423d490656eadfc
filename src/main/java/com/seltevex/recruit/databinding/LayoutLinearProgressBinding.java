/*
 * Exposes the container and progress bar of layout_linear_progress and holds one bindable
 * InvitationManagerState.LinearProgressState. setState is abstract, so a subclass decides how the
 * state reaches the views; getState returns the stored value at once. The inflate overloads all
 * end in ViewDataBinding.inflateInternal with this layout's id, and the bind overloads go through
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState;

/**
 * Binding for layout_linear_progress: an indeterminate bar with a message under it.
 */
public abstract class LayoutLinearProgressBinding extends ViewDataBinding {
  /**
   * Holds the last state passed to setState; a subclass reads it when it binds the views.
   */
  @Bindable
  protected InvitationManagerState.LinearProgressState mState;

  /**
   * Wraps the bar and the message together.
   */
  @NonNull
  public final LinearLayout containerProgress;

  @NonNull
  public final ProgressBar linearProgress;

  /**
   * Receives views already located in the inflated tree; _localFieldCount is handed unchanged to
   * the base class.
   */
  public LayoutLinearProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerProgress, ProgressBar linearProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerProgress = containerProgress;
    this.linearProgress = linearProgress;
  }

  /**
   * Implementations must store the value in mState, because getState reads only that field.
   */
  public abstract void setState(@Nullable InvitationManagerState.LinearProgressState state);

  @Nullable
  public InvitationManagerState.LinearProgressState getState() {
    return mState;
  }

  @NonNull
  public static LayoutLinearProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLinearProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the progress block is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<LayoutLinearProgressBinding>inflateInternal(inflater, R.layout.layout_linear_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLinearProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLinearProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the block starts detached.
    return ViewDataBinding.<LayoutLinearProgressBinding>inflateInternal(inflater, R.layout.layout_linear_progress, null, false, component);
  }

  public static LayoutLinearProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLinearProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_linear_progress tree, since the layout id decides the
    // binding class before the cast.
    return (LayoutLinearProgressBinding)bind(component, view, R.layout.layout_linear_progress);
  }
}
