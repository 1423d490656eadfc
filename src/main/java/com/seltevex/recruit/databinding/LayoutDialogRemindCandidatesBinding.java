/*
 * Declares typed references to the views of the remind-candidates dialog layout, plus static
 * factories that inflate R.layout.layout_dialog_remind_candidates or bind to an existing view.
 * multipleAscLayoutView and singleAscLayoutView are ConstraintLayout Group objects, so one
 * visibility call on either reaches every view it references. icAscProfile is a CircleImageView
 * from the hdodenhof library. The overloads without a component argument delegate to the
 * deprecated overloads, passing DataBindingUtil.getDefaultComponent().
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutDialogRemindCandidatesBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView icAscProfile;

  @NonNull
  public final AppCompatImageView icAvator;

  @NonNull
  public final ImageView imageView12;

  /**
   * Setting a Group's visibility changes every view the Group references in the layout, not only
   * the Group itself.
   */
  @NonNull
  public final Group multipleAscLayoutView;

  @NonNull
  public final Group singleAscLayoutView;

  @NonNull
  public final TextView tvAscEmail;

  @NonNull
  public final TextView tvAscName;

  @NonNull
  public final TextView tvMultipleAsc;

  /**
   * The fields are final and set once here, so the views passed in must already exist in the
   * inflated hierarchy.
   */
  public LayoutDialogRemindCandidatesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView icAscProfile, AppCompatImageView icAvator,
      ImageView imageView12, Group multipleAscLayoutView, Group singleAscLayoutView,
      TextView tvAscEmail, TextView tvAscName, TextView tvMultipleAsc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icAscProfile = icAscProfile;
    this.icAvator = icAvator;
    this.imageView12 = imageView12;
    this.multipleAscLayoutView = multipleAscLayoutView;
    this.singleAscLayoutView = singleAscLayoutView;
    this.tvAscEmail = tvAscEmail;
    this.tvAscName = tvAscName;
    this.tvMultipleAsc = tvMultipleAsc;
  }

  @NonNull
  public static LayoutDialogRemindCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDialogRemindCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to the inflater unchanged, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogRemindCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogRemindCandidatesBinding>inflateInternal(inflater, R.layout.layout_dialog_remind_candidates, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDialogRemindCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned binding's root view has no parent.
    return ViewDataBinding.<LayoutDialogRemindCandidatesBinding>inflateInternal(inflater, R.layout.layout_dialog_remind_candidates, null, false, component);
  }

  public static LayoutDialogRemindCandidatesBinding bind(@NonNull View view) {
    // view must be the root of this layout for the cast in the two-argument bind to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogRemindCandidatesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDialogRemindCandidatesBinding)bind(component, view, R.layout.layout_dialog_remind_candidates);
  }
}
