/*
 * Gives typed access to the views of the activity_assessment_candidate_classified layout, and
 * provides static entry points that inflate or bind that layout through the data-binding runtime.
 * Every bind and inflate overload ends in either ViewDataBinding.bind or inflateInternal with the
 * same layout id. The runtime then builds the concrete subclass, which fills the final fields
 * through the constructor. The fields are assigned once, so a caller can keep them for as long as
 * it keeps the binding.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.seltevex.recruit.R;
import com.seltevex.recruit.utils.widgets.viewpager.NonSwipableViewPager;

/**
 * Abstract so that instances come only from the runtime. The runtime constructs the Impl subclass,
 * which maps located views onto these fields.
 */
public abstract class ActivityAssessmentCandidateClassifiedBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialCardView containerTablayoutAssessment;

    @NonNull
    public final FrameLayout containerToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final MaterialSearchView searchView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final NonSwipableViewPager viewpager;

    /**
     * Views arrive already located, in a fixed order. The subclass passes them cast from its
     * bindings array, so this parameter order must match those casts. _localFieldCount is the
     * number of observed fields the runtime tracks, and the subclass passes zero.
     */
    public ActivityAssessmentCandidateClassifiedBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appbar, MaterialCardView containerTablayoutAssessment,
            FrameLayout containerToolbar, CoordinatorLayout coordinatorLayout,
            MaterialSearchView searchView, TabLayout tabLayout, Toolbar toolbar,
            TextView tvToolbarTitle, NonSwipableViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.containerTablayoutAssessment = containerTablayoutAssessment;
        this.containerToolbar = containerToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
        this.viewpager = viewpager;
    }

    /**
     * Uses the app-wide default DataBindingComponent, which is null unless one has been set.
     */
    public static ActivityAssessmentCandidateClassifiedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds {@code view} using a DataBindingComponent passed as an Object.
     */
    @Deprecated
    public static ActivityAssessmentCandidateClassifiedBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells the runtime which binding class to construct for the given view.
        return (ActivityAssessmentCandidateClassifiedBinding)bind(bindingComponent, view, R.layout.activity_assessment_candidate_classified);
    }

    @NonNull
    public static ActivityAssessmentCandidateClassifiedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it. With true, the view is added as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssessmentCandidateClassifiedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using a DataBindingComponent passed as an Object.
     */
    @Deprecated
    @NonNull
    public static ActivityAssessmentCandidateClassifiedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds its binding in one step, so no separate
        // bind call is needed.
        return (ActivityAssessmentCandidateClassifiedBinding)inflateInternal(inflater, R.layout.activity_assessment_candidate_classified, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent, using a DataBindingComponent passed as an Object.
     */
    @Deprecated
    @NonNull
    public static ActivityAssessmentCandidateClassifiedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root detached and without
        // parent layout params until the caller places it, for example with setContentView.
        return (ActivityAssessmentCandidateClassifiedBinding)inflateInternal(inflater, R.layout.activity_assessment_candidate_classified, null, false, bindingComponent);
    }
}
