/*
 * Declares the view handle for the Versant section layout, fragment_section_versant. It holds
 * references to the header views (title, icon, score label, rating and maximum rating), the
 * no-skills and score-pending placeholder groups, a progress bar and the skills list, plus the
 * VersantSectionState to bind. FragmentSectionVersantBindingImpl supplies setState and toggles
 * only the progress bar and the skills list, driven by the state's loading flag. The other views
 * carry no bound values and are exposed for direct use. All inflate and bind overloads resolve to
 * the same layout id.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.answer.sections.versant.VersantSectionState;

public abstract class FragmentSectionVersantBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageViewVersant;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final ConstraintLayout containerNoSkills;

  @NonNull
  public final ConstraintLayout containerScorePending;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivScorePending;

  /**
   * progressBar and skillsRecyclerView are the only views FragmentSectionVersantBindingImpl
   * changes; both follow the state's loading flag.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView skillsRecyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLabelScore;

  @NonNull
  public final TextView tvMaxRating;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvScorePending;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through setState; a null state is bound as not loading.
   */
  @Bindable
  protected VersantSectionState mState;

  /**
   * Stores the fourteen views already resolved from the inflated root; _localFieldCount is 0 in
   * FragmentSectionVersantBindingImpl because it observes nothing.
   */
  public FragmentSectionVersantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageViewVersant,
      ConstraintLayout containerHeader, ConstraintLayout containerNoSkills,
      ConstraintLayout containerScorePending, AppCompatImageView ivEmpty,
      AppCompatImageView ivScorePending, ProgressBar progressBar, RecyclerView skillsRecyclerView,
      TextView tvEmpty, TextView tvLabelScore, TextView tvMaxRating, TextView tvRating,
      TextView tvScorePending, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewVersant = appCompatImageViewVersant;
    this.containerHeader = containerHeader;
    this.containerNoSkills = containerNoSkills;
    this.containerScorePending = containerScorePending;
    this.ivEmpty = ivEmpty;
    this.ivScorePending = ivScorePending;
    this.progressBar = progressBar;
    this.skillsRecyclerView = skillsRecyclerView;
    this.tvEmpty = tvEmpty;
    this.tvLabelScore = tvLabelScore;
    this.tvMaxRating = tvMaxRating;
    this.tvRating = tvRating;
    this.tvScorePending = tvScorePending;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the state and schedules a rebind, so views update on the next
   * binding pass rather than inside this call.
   */
  public abstract void setState(@Nullable VersantSectionState state);

  @Nullable
  public VersantSectionState getState() {
    return mState;
  }

  @NonNull
  public static FragmentSectionVersantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component and inflates fragment_section_versant into root,
    // attaching only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSectionVersantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSectionVersantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and any container's layout params are
    // ignored.
    return ViewDataBinding.<FragmentSectionVersantBinding>inflateInternal(inflater, R.layout.fragment_section_versant, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSectionVersantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSectionVersantBinding>inflateInternal(inflater, R.layout.fragment_section_versant, root, attachToRoot, component);
  }

  public static FragmentSectionVersantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSectionVersantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_section_versant.
    return (FragmentSectionVersantBinding)bind(component, view, R.layout.fragment_section_versant);
  }
}
