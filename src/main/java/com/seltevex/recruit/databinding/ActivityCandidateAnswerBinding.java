/*
 * Gives typed access to the views of activity_candidate_answer: a toolbar with its title, a
 * fragment container, a bottom-sheet container, and a progress and error area with a retry button
 * and a Group. Static bind and inflate overloads all end in ViewDataBinding.bind or
 * inflateInternal with this layout id. The runtime's subclass fills the final fields through the
 * constructor in a fixed order.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

/**
 * Abstract so that instances come only from the runtime, which builds the Impl subclass and passes
 * the located views to the constructor.
 */
public abstract class ActivityCandidateAnswerBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonRetry;

    @NonNull
    public final FrameLayout containerBottomsheet;

    @NonNull
    public final ConstraintLayout containerPcProgress;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so the views it
     * references can be shown or hidden with a single call.
     */
    @NonNull
    public final Group groupPcFetchError;

    @NonNull
    public final CoordinatorLayout parentContainer;

    @NonNull
    public final ProgressBar progressBarPcFetch;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * Parameter order must match the casts in the subclass, which reads each view from its
     * bindings array. _localFieldCount is zero there because no fields are observed.
     */
    public ActivityCandidateAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonRetry, FrameLayout containerBottomsheet, ConstraintLayout containerPcProgress,
            FrameLayout fragmentContainer, Group groupPcFetchError, CoordinatorLayout parentContainer,
            ProgressBar progressBarPcFetch, Toolbar toolbar, TextView tvErrorMessage,
            TextView tvToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRetry = buttonRetry;
        this.containerBottomsheet = containerBottomsheet;
        this.containerPcProgress = containerPcProgress;
        this.fragmentContainer = fragmentContainer;
        this.groupPcFetchError = groupPcFetchError;
        this.parentContainer = parentContainer;
        this.progressBarPcFetch = progressBarPcFetch;
        this.toolbar = toolbar;
        this.tvErrorMessage = tvErrorMessage;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    public static ActivityCandidateAnswerBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds {@code view} using a DataBindingComponent passed as an Object.
     */
    @Deprecated
    public static ActivityCandidateAnswerBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id selects which binding class the runtime builds for the view.
        return (ActivityCandidateAnswerBinding)bind(bindingComponent, view, R.layout.activity_candidate_answer);
    }

    @NonNull
    public static ActivityCandidateAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only borrows root's layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCandidateAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using a DataBindingComponent passed as an Object.
     */
    @Deprecated
    @NonNull
    public static ActivityCandidateAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal performs inflation and binding together.
        return (ActivityCandidateAnswerBinding)inflateInternal(inflater, R.layout.activity_candidate_answer, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent, using a DataBindingComponent passed as an Object.
     */
    @Deprecated
    @NonNull
    public static ActivityCandidateAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the inflated root stays detached until the caller adds it, for example
        // through setContentView.
        return (ActivityCandidateAnswerBinding)inflateInternal(inflater, R.layout.activity_candidate_answer, null, false, bindingComponent);
    }
}
