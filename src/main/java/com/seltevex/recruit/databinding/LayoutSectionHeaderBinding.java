/*
 * Holds the section header layout. It exposes nine views as public fields, including a guideline
 * and two proctor-rating text views, and it declares no bindable variables. Its static factories
 * inflate R.layout.layout_section_header or bind an existing view of it. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which call
 * ViewDataBinding and cast the result. The constructor stores each view in its field. Subclasses
 * must pass the views in exactly this parameter order, since every parameter is only cast and
 * assigned.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class LayoutSectionHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerHeader;
    @NonNull
    public final Guideline guideline13;
    @NonNull
    public final AppCompatImageView ivHeaderIcon;
    @NonNull
    public final TextView sectionType;
    @NonNull
    public final TextView tvHeaderSubtitle;
    @NonNull
    public final TextView tvHeaderTitle;

    @NonNull
    public final View view;

    /**
     * The parameters are ordered alphabetically by field name, not by on-screen position. A
     * subclass that reorders them would put a view into the wrong field, and a cast would fail
     * only where the types differ.
     */
    public LayoutSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout containerHeader
            , Guideline guideline13
            , AppCompatImageView ivHeaderIcon
            , TextView sectionType
            , TextView tvHeaderSubtitle
            , TextView tvHeaderTitle
            , AppCompatTextView tvProctorRating
            , AppCompatTextView tvProctorRatingValue
            , View view
    ) {
        // Both proctor-rating fields are declared after this constructor. Java still lets the
        // constructor assign them because they are final instance fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerHeader = containerHeader;
        this.guideline13 = guideline13;
        this.ivHeaderIcon = ivHeaderIcon;
        this.sectionType = sectionType;
        this.tvHeaderSubtitle = tvHeaderSubtitle;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvProctorRating = tvProctorRating;
        this.tvProctorRatingValue = tvProctorRatingValue;
        this.view = view;
    }


    /**
     * Of the public views, only these two and ivHeaderIcon use AppCompat types; the other text
     * views are typed as plain TextView.
     */
    @NonNull
    public final AppCompatTextView tvProctorRating;
    @NonNull
    public final AppCompatTextView tvProctorRatingValue;

    @NonNull
    public static LayoutSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; the four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSectionHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static LayoutSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((LayoutSectionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_section_header, root, attachToRoot, bindingComponent));
    }

    @NonNull
    @Deprecated
    public static LayoutSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a view tree.
        return ((LayoutSectionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_section_header, null, false, bindingComponent));
    }

    @Deprecated
    public static LayoutSectionHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The given view must come from the section header layout, because the result is cast to
        // this type.
        return (LayoutSectionHeaderBinding) bind(bindingComponent, view, R.layout.layout_section_header);
    }
}
