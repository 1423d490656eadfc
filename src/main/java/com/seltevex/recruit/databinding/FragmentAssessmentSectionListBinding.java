/*
 * Declares the typed view fields and the view-model slot for the assessment-section list layout,
 * plus static factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads go through
 * ViewDataBinding to produce the binding for R.layout.fragment_assessment_section_list. Subclasses
 * supply setViewModel, and getViewModel returns whatever mViewModel currently holds.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.assessmentsection.list.AssessmentSectionListViewModel;

public abstract class FragmentAssessmentSectionListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBaseListFragmentStateBinding containerStateBaseList;

  /**
   * A plain View whose only bound property is its visibility, used as the loading indicator.
   */
  @NonNull
  public final View containerStateProgress;

  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final RecyclerView recyclerAssessmentSectionList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Bindable field read back by getViewModel; it stays null until a view model is set.
   */
  @Bindable
  protected AssessmentSectionListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementation tracks; the view
   * arguments arrive already cast from the mapped view array.
   */
  public FragmentAssessmentSectionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutBaseListFragmentStateBinding containerStateBaseList,
      View containerStateProgress, LayoutToolbarBinding containerToolbar,
      RecyclerView recyclerAssessmentSectionList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerStateBaseList = containerStateBaseList;
    this.containerStateProgress = containerStateProgress;
    this.containerToolbar = containerToolbar;
    this.recyclerAssessmentSectionList = recyclerAssessmentSectionList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable AssessmentSectionListViewModel viewModel);

  @Nullable
  public AssessmentSectionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAssessmentSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssessmentSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssessmentSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<FragmentAssessmentSectionListBinding>inflateInternal(inflater, R.layout.fragment_assessment_section_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAssessmentSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAssessmentSectionListBinding>inflateInternal(inflater, R.layout.fragment_assessment_section_list, root, attachToRoot, component);
  }

  public static FragmentAssessmentSectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssessmentSectionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_assessment_section_list.
    return (FragmentAssessmentSectionListBinding)bind(component, view, R.layout.fragment_assessment_section_list);
  }
}
