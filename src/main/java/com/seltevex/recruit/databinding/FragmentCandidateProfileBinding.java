/*
 * Declares the binding for the candidate profile fragment layout. It holds public final references
 * to the layout's text views, guidelines and swipe-refresh container, plus four nested detail-list
 * bindings. It also holds bindable state fields for the whole profile and for the education,
 * experience, files and forms sections. Getters read the protected fields, while the setters are
 * left abstract for a subclass to implement. The static bind and inflate overloads all resolve to
 * the fragment_candidate_profile layout and use the default binding component when none is given.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState;

/**
 * Abstract, so a subclass supplies the setters and the binding logic; callers normally get an
 * instance through bind or inflate rather than the constructor.
 */
public abstract class FragmentCandidateProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView candidateContactNumber;
    @NonNull
    public final TextView candidateDob;
    @NonNull
    public final TextView candidateExtId;
    @NonNull
    public final ConstraintLayout constraintLayout6;
    /**
     * The four section bindings share one nested layout type, and each is paired with its own
     * ProfileDetailState field below.
     */
    @NonNull
    public final LayoutDetailWithRecylerviewBinding eduLayout;
    @NonNull
    public final LayoutDetailWithRecylerviewBinding expLayout;
    @NonNull
    public final LayoutDetailWithRecylerviewBinding filesLayout;
    @NonNull
    public final LayoutDetailWithRecylerviewBinding formsLayout;
    @NonNull
    public final Guideline guideline17;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guideline8;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshProfile;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @Bindable
    protected CandidateProfileState.ProfileDetailState mEduState;
    @Bindable
    protected CandidateProfileState.ProfileDetailState mExpState;
    @Bindable
    protected CandidateProfileState.ProfileDetailState mFileState;
    @Bindable
    protected CandidateProfileState.ProfileDetailState mFormState;
    @Bindable
    protected CandidateProfileState mState;

    /**
     * Only stores the view references; _localFieldCount goes to the superclass, which sizes its
     * table of observed fields from it.
     */
    public FragmentCandidateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView candidateContactNumber, TextView candidateDob, TextView candidateExtId,
            ConstraintLayout constraintLayout6, LayoutDetailWithRecylerviewBinding eduLayout,
            LayoutDetailWithRecylerviewBinding expLayout, LayoutDetailWithRecylerviewBinding filesLayout,
            LayoutDetailWithRecylerviewBinding formsLayout, Guideline guideline17, Guideline guideline5,
            Guideline guideline8, SwipeRefreshLayout swipeRefreshProfile, TextView textView15, TextView textView4,
            TextView textView7, TextView textView8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.candidateContactNumber = candidateContactNumber;
        this.candidateDob = candidateDob;
        this.candidateExtId = candidateExtId;
        this.constraintLayout6 = constraintLayout6;
        this.eduLayout = eduLayout;
        this.expLayout = expLayout;
        this.filesLayout = filesLayout;
        this.formsLayout = formsLayout;
        this.guideline17 = guideline17;
        this.guideline5 = guideline5;
        this.guideline8 = guideline8;
        this.swipeRefreshProfile = swipeRefreshProfile;
        this.textView15 = textView15;
        this.textView4 = textView4;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    @Nullable
    public CandidateProfileState.ProfileDetailState getEduState() {
        return mEduState;
    }

    /**
     * Implementations need to store the value in mEduState, because getEduState returns that field
     * directly; the other four setters follow the same rule for their fields.
     */
    public abstract void setEduState(@Nullable CandidateProfileState.ProfileDetailState EduState);

    @Nullable
    public CandidateProfileState.ProfileDetailState getExpState() {
        return mExpState;
    }

    public abstract void setExpState(@Nullable CandidateProfileState.ProfileDetailState ExpState);

    @Nullable
    public CandidateProfileState.ProfileDetailState getFileState() {
        return mFileState;
    }

    public abstract void setFileState(@Nullable CandidateProfileState.ProfileDetailState FileState);

    @Nullable
    public CandidateProfileState.ProfileDetailState getFormState() {
        return mFormState;
    }

    public abstract void setFormState(@Nullable CandidateProfileState.ProfileDetailState FormState);

    @Nullable
    public CandidateProfileState getState() {
        return mState;
    }

    /**
     * The whole-profile state, separate from the four per-section states above.
     */
    public abstract void setState(@Nullable CandidateProfileState State);

    public static FragmentCandidateProfileBinding bind(@NonNull View view) {
        // Binds an existing view tree inflated from fragment_candidate_profile, using the global
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCandidateProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root (if given)
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCandidateProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the fixed layout id and casts the result to this
        // type.
        return (FragmentCandidateProfileBinding)bind(component, view, R.layout.fragment_candidate_profile);
    }

    @Deprecated
    @NonNull
    public static FragmentCandidateProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCandidateProfileBinding)inflateInternal(inflater, R.layout.fragment_candidate_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCandidateProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller has to attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCandidateProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false means the result is detached and its root gets no layout
        // parameters from a parent.
        return (FragmentCandidateProfileBinding)inflateInternal(inflater, R.layout.fragment_candidate_profile, null, false, component);
    }
}
