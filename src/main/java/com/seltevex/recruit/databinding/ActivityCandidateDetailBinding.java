/*
 * Holds a fixed, non-null reference to each view in the candidate detail layout, along with one
 * bindable CandidateDetailState variable. Callers get an instance in one of two ways: the static
 * inflate overloads create new views from R.layout.activity_candidate_detail, and bind wraps a
 * view hierarchy that already exists. Both paths go through ViewDataBinding and use
 * DataBindingUtil's default component when the caller supplies none. A subclass passes the views
 * to the constructor and decides what setState does, while getState only reads the stored field.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.candidate.detail.CandidateDetailState;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so only a subclass can be built; that subclass must supply every view and implement
 * setState, and callers then reach the views directly through the public final fields.
 */
public abstract class ActivityCandidateDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppBarLayout candidateAppBarLayout;

  @NonNull
  public final ViewPager candidateDetailPager;

  @NonNull
  public final TabLayout candidateDetailTabLayout;

  @NonNull
  public final TextView candidateEmail;

  @NonNull
  public final TextView candidateExtId;

  @NonNull
  public final TextView candidateName;

  @NonNull
  public final CircleImageView candidateProfileImage;

  @NonNull
  public final AppCompatImageView candidateProfileTv;

  @NonNull
  public final TextView candidateResume;

  @NonNull
  public final ImageButton editProfile;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final ImageButton moreOptions;

  @NonNull
  public final View progressLayout;

  @NonNull
  public final CircularProgressButton resumeLoadingButton;

  @NonNull
  public final Toolbar tabToolBar;

  @NonNull
  public final TextView toolbarEmail;

  @NonNull
  public final TextView toolbarName;

  /**
   * Backing value for getState. It stays null until a subclass's setState stores something, and it
   * is protected so that subclass can write it.
   */
  @Bindable
  protected CandidateDetailState mState;

  /**
   * Passes the component, root view and count of observed local fields to ViewDataBinding, then
   * stores each view once. The fields are final, so these references cannot change for the life of
   * the binding.
   */
  public ActivityCandidateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, AppBarLayout candidateAppBarLayout, ViewPager candidateDetailPager,
      TabLayout candidateDetailTabLayout, TextView candidateEmail, TextView candidateExtId,
      TextView candidateName, CircleImageView candidateProfileImage, AppCompatImageView candidateProfileTv,
      TextView candidateResume, ImageButton editProfile, CollapsingToolbarLayout htabCollapseToolbar,
      ImageButton moreOptions, View progressLayout, CircularProgressButton resumeLoadingButton,
      Toolbar tabToolBar, TextView toolbarEmail, TextView toolbarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.candidateAppBarLayout = candidateAppBarLayout;
    this.candidateDetailPager = candidateDetailPager;
    this.candidateDetailTabLayout = candidateDetailTabLayout;
    this.candidateEmail = candidateEmail;
    this.candidateExtId = candidateExtId;
    this.candidateName = candidateName;
    this.candidateProfileImage = candidateProfileImage;
    this.candidateProfileTv = candidateProfileTv;
    this.candidateResume = candidateResume;
    this.editProfile = editProfile;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.moreOptions = moreOptions;
    this.progressLayout = progressLayout;
    this.resumeLoadingButton = resumeLoadingButton;
    this.tabToolBar = tabToolBar;
    this.toolbarEmail = toolbarEmail;
    this.toolbarName = toolbarName;
  }

  /**
   * Each subclass chooses how a new state is applied; the one in this document only stores it in
   * mState.
   */
  public abstract void setState(@Nullable CandidateDetailState state);

  /**
   * Returns whatever was last stored, or null when no state has been set.
   */
  @Nullable
  public CandidateDetailState getState() {
    return mState;
  }

  /**
   * Delegates to the four-argument overload with the default component, so root and attachToRoot
   * reach the inflater unchanged.
   */
  @NonNull
  public static ActivityCandidateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCandidateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCandidateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, and casts the ViewDataBinding that
    // inflateInternal returns to this type.
    return (ActivityCandidateDetailBinding)ViewDataBinding.<ActivityCandidateDetailBinding>inflateInternal(
        inflater, R.layout.activity_candidate_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCandidateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same inflation path as the two-argument component overload, except that the
    // caller's root and attachToRoot are forwarded.
    return (ActivityCandidateDetailBinding)ViewDataBinding.<ActivityCandidateDetailBinding>inflateInternal(
        inflater, R.layout.activity_candidate_detail, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated activity_candidate_detail hierarchy instead of creating one, using
   * the default component.
   */
  public static ActivityCandidateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCandidateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can pick the binding for that layout, then casts the
    // result to this type.
    return (ActivityCandidateDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_candidate_detail);
  }
}
