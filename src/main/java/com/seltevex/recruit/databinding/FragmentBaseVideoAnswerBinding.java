/*
 * Typed holder for the four id'd views of fragment_base_video_answer, plus the
 * BaseVideoAnswerState that the layout's expressions read. Writing the state is left to the
 * subclass, whose setState must store the value in mState and schedule a rebind. getState returns
 * whatever was last stored. The static bind and inflate overloads resolve this layout and cast the
 * result, and the short forms pass the default component on to the long forms.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevex.recruit.R;
import com.seltevex.recruit.base.answer.video.BaseVideoAnswerState;

public abstract class FragmentBaseVideoAnswerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerVideoAnswerDetails;

  @NonNull
  public final FrameLayout containerVideoplayer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView fileRecyclerView;

  /**
   * Bindable property behind the layout's state variable. It stays null until setState is called.
   */
  @Bindable
  protected BaseVideoAnswerState mState;

  public FragmentBaseVideoAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerVideoAnswerDetails,
      FrameLayout containerVideoplayer, TextView errorMessage, RecyclerView fileRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerVideoAnswerDetails = containerVideoAnswerDetails;
    this.containerVideoplayer = containerVideoplayer;
    this.errorMessage = errorMessage;
    this.fileRecyclerView = fileRecyclerView;
  }

  /**
   * Abstract so that the subclass can record the change in its dirty flags and request a rebind,
   * not just store the value.
   */
  public abstract void setState(@Nullable BaseVideoAnswerState state);

  @Nullable
  public BaseVideoAnswerState getState() {
    // Returns the stored value without copying; null if no state was ever set.
    return mState;
  }

  public static FragmentBaseVideoAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseVideoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseVideoAnswerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up or creates the binding for a view inflated from fragment_base_video_answer, then
    // casts it to this type.
    return (FragmentBaseVideoAnswerBinding)bind(bindingComponent, view, R.layout.fragment_base_video_answer);
  }

  @Deprecated
  @NonNull
  public static FragmentBaseVideoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates into root, and attaches the result only when attachToRoot is true.
    return (FragmentBaseVideoAnswerBinding)inflateInternal(inflater, R.layout.fragment_base_video_answer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentBaseVideoAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseVideoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false give a detached view with no parent layout params.
    return (FragmentBaseVideoAnswerBinding)inflateInternal(inflater, R.layout.fragment_base_video_answer, null, false, bindingComponent);
  }
}
