/*
 * Holds the paged answer section. It exposes twelve views as public fields, including the
 * NonSwipableViewPager, the page counters, the previous and next arrows, a progress bar and an
 * error text. It also declares a bindable BaseAnswerSectionState. The static factories inflate
 * R.layout.layout_section_viewpager_answer or bind an existing view of it, using DataBindingUtil's
 * default component unless one is passed in. getState returns the stored state, and setState is
 * left abstract, so this type needs a concrete subclass to store a state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;
import com.seltevex.recruit.base.section.answersection.BaseAnswerSectionState;
import com.seltevex.recruit.utils.widgets.viewpager.NonSwipableViewPager;

public abstract class LayoutSectionViewpagerAnswerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Guideline guideline14;
    @NonNull
    public final Guideline guideline15;
    @NonNull
    public final AppCompatImageView ivNextPage;
    @NonNull
    public final AppCompatImageView ivPreviousPage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvCurrentPage;
    @NonNull
    public final TextView tvLblOf;
    @NonNull
    public final TextView tvPageLabel;
    @NonNull
    public final TextView tvTotalPageCount;
    @NonNull
    public final NonSwipableViewPager viewpagerAnswer;
    @Bindable
    protected BaseAnswerSectionState mState;

    /**
     * The views are received and assigned in alphabetical order of their field names. A subclass
     * must pass them in exactly this order, because each one is stored as given.
     */
    public LayoutSectionViewpagerAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout constraintLayout4
            , TextView errorText
            , Guideline guideline14
            , Guideline guideline15
            , AppCompatImageView ivNextPage
            , AppCompatImageView ivPreviousPage
            , ProgressBar progressBar
            , TextView tvCurrentPage
            , TextView tvLblOf
            , TextView tvPageLabel
            , TextView tvTotalPageCount
            , NonSwipableViewPager viewpagerAnswer
    ) {
        // mState is not set here, so it stays null until setState runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout4 = constraintLayout4;
        this.errorText = errorText;
        this.guideline14 = guideline14;
        this.guideline15 = guideline15;
        this.ivNextPage = ivNextPage;
        this.ivPreviousPage = ivPreviousPage;
        this.progressBar = progressBar;
        this.tvCurrentPage = tvCurrentPage;
        this.tvLblOf = tvLblOf;
        this.tvPageLabel = tvPageLabel;
        this.tvTotalPageCount = tvTotalPageCount;
        this.viewpagerAnswer = viewpagerAnswer;
    }

    @NonNull
    public static LayoutSectionViewpagerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; the four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSectionViewpagerAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSectionViewpagerAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static LayoutSectionViewpagerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the layout must be set up to create a subclass of
        // this binding.
        return ((LayoutSectionViewpagerAnswerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_section_viewpager_answer, root, attachToRoot, bindingComponent));
    }

    @NonNull
    @Deprecated
    public static LayoutSectionViewpagerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a view tree.
        return ((LayoutSectionViewpagerAnswerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_section_viewpager_answer, null, false, bindingComponent));
    }

    @Deprecated
    public static LayoutSectionViewpagerAnswerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The given view must come from the viewpager answer layout, or the cast to this type
        // fails.
        return (LayoutSectionViewpagerAnswerBinding) bind(bindingComponent, view, R.layout.layout_section_viewpager_answer);
    }

    /**
     * Returns whatever setState last stored, or null if no state has been set.
     */
    @Nullable
    public BaseAnswerSectionState getState() {
        return mState;
    }

    /**
     * Left abstract so each concrete binding decides how a new state is stored and when the views
     * are refreshed; a null state is allowed.
     */
    public abstract void setState(@Nullable BaseAnswerSectionState State);
}
