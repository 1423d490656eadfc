/*
 * Holds typed references to the activity_web_view views: a toolbar with title text and a close
 * image, a progress bar and the WebView itself. Static inflate overloads inflate
 * R.layout.activity_web_view through ViewDataBinding.inflateInternal, and bind overloads wrap a
 * view already inflated from that layout. The data binding library decides the concrete binding
 * class and the result is cast to this type, with DataBindingUtil.getDefaultComponent() used when
 * no component is given.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

/**
 * Binding for activity_web_view: a title bar with a close button, a page-load progress bar and the web view.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView toolbarCloseActivity;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * An appcompat Toolbar, not the framework one, so code that reads it must use
   * androidx.appcompat.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbarWebViewSettings;

  @NonNull
  public final WebView webView;

  /**
   * Only keeps the view references; _localFieldCount is how many observed fields the subclass
   * tracks.
   */
  public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, ImageView toolbarCloseActivity, TextView toolbarTitle, Toolbar toolbarWebViewSettings, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbarCloseActivity = toolbarCloseActivity;
    this.toolbarTitle = toolbarTitle;
    this.toolbarWebViewSettings = toolbarWebViewSettings;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the new hierarchy to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root view.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_web_view hierarchy, since lookup uses
    // that layout id.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
