/*
 * Gives typed access to four views of the fragment_code_answer layout, with static inflate and
 * bind methods that build an instance from that layout. No bindable variables are declared, so
 * callers fill the views through these fields.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevex.recruit.R;

import braneno.codeview.CodeView;

public abstract class FragmentCodeAnswerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView answerAttachmentsRecyclerView;

  /**
   * Root view of the layout; the other three views lie inside it.
   */
  @NonNull
  public final ScrollView codeScrollView;

  @NonNull
  public final TextView textView8;

  /**
   * Typed as CodeView, so its methods are available without a cast.
   */
  @NonNull
  public final CodeView webViewCodeAnswer;

  public FragmentCodeAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView answerAttachmentsRecyclerView, ScrollView codeScrollView, TextView textView8,
      CodeView webViewCodeAnswer) {
    // The local field count goes to the base class, which sizes its observer table with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerAttachmentsRecyclerView = answerAttachmentsRecyclerView;
    this.codeScrollView = codeScrollView;
    this.textView8 = textView8;
    this.webViewCodeAnswer = webViewCodeAnswer;
  }

  @NonNull
  public static FragmentCodeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCodeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_code_answer and returns the binding created for
    // it; with attachToRoot false the parent only supplies layout params.
    return ViewDataBinding.<FragmentCodeAnswerBinding>inflateInternal(inflater, R.layout.fragment_code_answer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCodeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentCodeAnswerBinding>inflateInternal(inflater, R.layout.fragment_code_answer, null, false, component);
  }

  public static FragmentCodeAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCodeAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout rather than inflating a new one.
    return (FragmentCodeAnswerBinding)bind(component, view, R.layout.fragment_code_answer);
  }
}
