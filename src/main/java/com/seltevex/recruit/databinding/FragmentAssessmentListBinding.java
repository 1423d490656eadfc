/*
 * Gives typed access to the views of the assessment list layout and holds its list view model. It
 * keeps final references to a recycler, a swipe refresh container, a progress view and the
 * included toolbar and state layouts, all handed to the constructor already resolved. The static
 * inflate and bind methods create or attach a binding for the layout. The overloads that omit the
 * component forward the default one, and the subclass implements setViewModel.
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
import com.seltevex.recruit.app.assessment.list.assessmentlistfragment.AssessmentListFragmentViewModel;

public abstract class FragmentAssessmentListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBaseListFragmentStateBinding containerStateBaseList;

  @NonNull
  public final View containerStateProgress;

  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final RecyclerView recyclerAssessmentList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Starts as null. The subclass's setViewModel stores it here, and getViewModel returns it.
   */
  @Bindable
  protected AssessmentListFragmentViewModel mViewModel;

  /**
   * The included layouts arrive as their own binding objects rather than plain views, so their
   * inner views are reached through those bindings.
   */
  public FragmentAssessmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutBaseListFragmentStateBinding containerStateBaseList,
      View containerStateProgress, LayoutToolbarBinding containerToolbar,
      RecyclerView recyclerAssessmentList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerStateBaseList = containerStateBaseList;
    this.containerStateProgress = containerStateProgress;
    this.containerToolbar = containerToolbar;
    this.recyclerAssessmentList = recyclerAssessmentList;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implemented by the subclass; a null model is accepted.
   */
  public abstract void setViewModel(@Nullable AssessmentListFragmentViewModel viewModel);

  @Nullable
  public AssessmentListFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAssessmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssessmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached; the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentAssessmentListBinding>inflateInternal(inflater, R.layout.fragment_assessment_list, null, false, component);
  }

  @NonNull
  public static FragmentAssessmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssessmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root at once; with false, root only supplies the
    // layout params.
    return ViewDataBinding.<FragmentAssessmentListBinding>inflateInternal(inflater, R.layout.fragment_assessment_list, root, attachToRoot, component);
  }

  public static FragmentAssessmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssessmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from fragment_assessment_list instead of inflating a new
    // one.
    return (FragmentAssessmentListBinding)bind(component, view, R.layout.fragment_assessment_list);
  }
}
