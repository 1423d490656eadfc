/*
 * Gives typed access to the views of activity_assessment_detail and provides static inflate and
 * bind entry points for it. The toolbar comes from an included layout, so it is exposed as a
 * nested LayoutToolbarBinding rather than as a plain view. All overloads end in
 * ViewDataBinding.bind or inflateInternal with the same layout id, and the runtime's subclass
 * supplies the fields in constructor order.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.utils.widgets.viewpager.NonSwipableViewPager;

public abstract class ActivityAssessmentDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialCardView containerTablayoutAssessment;

    /**
     * Holds the included layout's own binding, and the toolbar's views are reached through it. The
     * subclass forwards invalidation, lifecycle owner and execution to this binding.
     */
    @NonNull
    public final LayoutToolbarBinding containerToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TabLayout tabLayoutAssessment;

    @NonNull
    public final NonSwipableViewPager viewpagerAssessment;

    /**
     * Arguments must follow the order of the subclass casts. containerToolbar is a binding object,
     * not a view.
     */
    public ActivityAssessmentDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appbar, MaterialCardView containerTablayoutAssessment,
            LayoutToolbarBinding containerToolbar, CoordinatorLayout coordinatorLayout,
            TabLayout tabLayoutAssessment, NonSwipableViewPager viewpagerAssessment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.containerTablayoutAssessment = containerTablayoutAssessment;
        this.containerToolbar = containerToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayoutAssessment = tabLayoutAssessment;
        this.viewpagerAssessment = viewpagerAssessment;
    }

    public static ActivityAssessmentDetailBinding bind(@NonNull View view) {
        // Falls back to the app-wide default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds {@code view} using a DataBindingComponent passed as an Object.
     */
    @Deprecated
    public static ActivityAssessmentDetailBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id selects the binding class the runtime builds for the view.
        return (ActivityAssessmentDetailBinding)bind(bindingComponent, view, R.layout.activity_assessment_detail);
    }

    @NonNull
    public static ActivityAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or only takes layout
        // params from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using a DataBindingComponent passed as an Object.
     */
    @Deprecated
    @NonNull
    public static ActivityAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates and binds in one step through the runtime.
        return (ActivityAssessmentDetailBinding)inflateInternal(inflater, R.layout.activity_assessment_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent, using a DataBindingComponent passed as an Object.
     */
    @Deprecated
    @NonNull
    public static ActivityAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated root stays detached until the caller
        // attaches it.
        return (ActivityAssessmentDetailBinding)inflateInternal(inflater, R.layout.activity_assessment_detail, null, false, bindingComponent);
    }
}
