/*
 * Exposes typed references to the views of the fragment_essay_answer layout, from the root
 * ScrollView down to a RecyclerView and a constraint Group. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind. The forms without a component supply DataBindingUtil's default. A concrete
 * subclass resolves the views and passes them to the constructor, whose final fields keep them for
 * the binding's lifetime.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevex.recruit.R;

public abstract class FragmentEssayAnswerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView answerAttachmentsRecyclerView;

  @NonNull
  public final ScrollView essayScrollView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting it
   * changes all of them at once.
   */
  @NonNull
  public final Group groupNoAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvNoAnswer;

  @NonNull
  public final WebView webViewAnswer;

  /**
   * Views must be passed in this parameter order, which follows the field names and not the layout
   * slots. The subclass, for example, passes slot 5 first for the RecyclerView.
   */
  public FragmentEssayAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView answerAttachmentsRecyclerView, ScrollView essayScrollView, Group groupNoAnswer,
      TextView tvAnswer, TextView tvNoAnswer, WebView webViewAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerAttachmentsRecyclerView = answerAttachmentsRecyclerView;
    this.essayScrollView = essayScrollView;
    this.groupNoAnswer = groupNoAnswer;
    this.tvAnswer = tvAnswer;
    this.tvNoAnswer = tvNoAnswer;
    this.webViewAnswer = webViewAnswer;
  }

  @NonNull
  public static FragmentEssayAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEssayAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEssayAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEssayAnswerBinding>inflateInternal(inflater, R.layout.fragment_essay_answer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEssayAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the new tree stands alone until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentEssayAnswerBinding>inflateInternal(inflater, R.layout.fragment_essay_answer, null, false, component);
  }

  public static FragmentEssayAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEssayAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEssayAnswerBinding)bind(component, view, R.layout.fragment_essay_answer);
  }
}
