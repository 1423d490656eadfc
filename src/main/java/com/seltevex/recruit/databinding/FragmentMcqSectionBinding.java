/*
 * Abstract base for the MCQ section layout. It exposes the layout's views as public final fields
 * and holds a bindable McqSectionState. The inflate and bind factories all resolve through
 * ViewDataBinding with R.layout.fragment_mcq_section. setState is left to the concrete subclass,
 * which stores the state and schedules a rebind.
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

import com.github.mikephil.charting.charts.PieChart;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.answer.sections.mcq.McqSectionState;

public abstract class FragmentMcqSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView11;

  @NonNull
  public final TextView mcqScore;

  @NonNull
  public final TextView mcqTimeTaken;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final ConstraintLayout textView8;

  @NonNull
  public final View view8;

  /**
   * The subclass passes views unpacked from its bindings array in this parameter order.
   * _localFieldCount is the number of observed fields; the implementation passes 0.
   */
  public FragmentMcqSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView11, TextView mcqScore, TextView mcqTimeTaken, PieChart pieChart,
      ProgressBar progressbar, TextView textView11, TextView textView14,
      ConstraintLayout textView8, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView11 = imageView11;
    this.mcqScore = mcqScore;
    this.mcqTimeTaken = mcqTimeTaken;
    this.pieChart = pieChart;
    this.progressbar = progressbar;
    this.textView11 = textView11;
    this.textView14 = textView14;
    this.textView8 = textView8;
    this.view8 = view8;
  }

  /**
   * Returns whatever setState last stored, which may be null.
   */
  @Nullable
  public McqSectionState getState() {
    return mState;
  }

  public abstract void setState(@Nullable McqSectionState state);

  @Bindable
  protected McqSectionState mState;

  @NonNull
  public static FragmentMcqSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMcqSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // parent.
    return ViewDataBinding.<FragmentMcqSectionBinding>inflateInternal(inflater, R.layout.fragment_mcq_section, null, false, component);
  }

  @NonNull
  public static FragmentMcqSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMcqSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMcqSectionBinding>inflateInternal(inflater, R.layout.fragment_mcq_section, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMcqSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMcqSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMcqSectionBinding)bind(component, view, R.layout.fragment_mcq_section);
  }
}
