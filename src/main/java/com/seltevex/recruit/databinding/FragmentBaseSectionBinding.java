/*
 * Typed holder for the views of fragment_base_section, with one public final field per view that
 * has an id. A subclass constructor fills these fields. The static bind and inflate overloads
 * either attach to an existing view or inflate the layout. The shorter overloads pass
 * DataBindingUtil's default component to the longer ones, which do the work and cast the result to
 * this type. The header field is a nested binding for an included layout rather than a plain view.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevex.recruit.R;

public abstract class FragmentBaseSectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnErrorAction;

  @NonNull
  public final ConstraintLayout containerError;

  @NonNull
  public final FrameLayout containerSectionBody;

  /**
   * A full binding object for the included section header, not a view, so the header's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutSectionHeaderBinding containerSectionHeader;

  @NonNull
  public final ImageView drawerIcon;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout sidePanelContainer;

  @NonNull
  public final LinearLayout sidePanelDrawerIcon;

  @NonNull
  public final RecyclerView sidePanelRecyclerview;

  @NonNull
  public final TextView tvError;

  public FragmentBaseSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnErrorAction, ConstraintLayout containerError, FrameLayout containerSectionBody,
      LayoutSectionHeaderBinding containerSectionHeader, ImageView drawerIcon,
      AppCompatImageView ivError, ProgressBar progressBar, ConstraintLayout sidePanelContainer,
      LinearLayout sidePanelDrawerIcon, RecyclerView sidePanelRecyclerview, TextView tvError) {
    // The superclass stores the component and root, and sizes its tracking of observed fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnErrorAction = btnErrorAction;
    this.containerError = containerError;
    this.containerSectionBody = containerSectionBody;
    this.containerSectionHeader = containerSectionHeader;
    this.drawerIcon = drawerIcon;
    this.ivError = ivError;
    this.progressBar = progressBar;
    this.sidePanelContainer = sidePanelContainer;
    this.sidePanelDrawerIcon = sidePanelDrawerIcon;
    this.sidePanelRecyclerview = sidePanelRecyclerview;
    this.tvError = tvError;
  }

  /**
   * Uses the default binding component. The deprecated overload below does the actual lookup.
   */
  public static FragmentBaseSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseSectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to create for the view; the cast assumes
    // that class is this type or a subclass of it.
    return (FragmentBaseSectionBinding)bind(bindingComponent, view, R.layout.fragment_base_section);
  }

  @Deprecated
  @NonNull
  public static FragmentBaseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_base_section into root, and attaches the result only when attachToRoot is
    // true.
    return (FragmentBaseSectionBinding)inflateInternal(inflater, R.layout.fragment_base_section, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentBaseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached view, and no parent layout params
    // are applied to it.
    return (FragmentBaseSectionBinding)inflateInternal(inflater, R.layout.fragment_base_section, null, false, bindingComponent);
  }
}
