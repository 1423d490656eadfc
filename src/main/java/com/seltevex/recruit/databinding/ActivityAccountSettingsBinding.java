/*
 * Declares the view handles and the state variable for the account settings layout, plus static
 * entry points that inflate or attach a binding for it. The inflate and bind overloads without a
 * component delegate to the deprecated ones, using DataBindingUtil's default component. Those pass
 * the layout resource id to ViewDataBinding's inflateInternal or bind, which return a concrete
 * subclass. This class is abstract and leaves setState unimplemented. Each view field is final and
 * set once in the constructor, so a binding always refers to the views it was built with.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.more.account.profile.AccountSettingState;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etExternalId;

  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etTimezone;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final AppCompatImageView profileTextDrawable;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final View seperator;

  @NonNull
  public final View seperatorNotification;

  @NonNull
  public final View seperatorPassword;

  @NonNull
  public final View seperatorSecuirty;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilExternalId;

  @NonNull
  public final TextInputLayout tilLocation;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilTimezone;

  @NonNull
  public final View toolbarAccountSettings;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvNotificationSettings;

  @NonNull
  public final TextView tvSecurity;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references at once.
   */
  @NonNull
  public final Group upcomingFeatures;

  @NonNull
  public final ImageView uploadProfile;

  @Bindable
  protected AccountSettingState mState;

  /**
   * The parameter order must match the order in which a subclass passes views from its bindings
   * array. Swapping two parameters of the same type would silently attach handles to the wrong
   * views.
   */
  public ActivityAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, TextInputEditText etEmail, TextInputEditText etExternalId,
      TextInputEditText etLocation, TextInputEditText etName, TextInputEditText etPhone,
      TextInputEditText etTimezone, Guideline guideline13, Guideline guideline14,
      ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15,
      ImageView imageView16, CircleImageView profilePicture, AppCompatImageView profileTextDrawable,
      ScrollView scrollView2, View seperator, View seperatorNotification, View seperatorPassword,
      View seperatorSecuirty, TextInputLayout tilEmail, TextInputLayout tilExternalId,
      TextInputLayout tilLocation, TextInputLayout tilName, TextInputLayout tilPhone,
      TextInputLayout tilTimezone, View toolbarAccountSettings, TextView tvChangePassword,
      TextView tvNotificationSettings, TextView tvSecurity, Group upcomingFeatures,
      ImageView uploadProfile) {
    // _localFieldCount goes to ViewDataBinding as the number of observable local fields this
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etExternalId = etExternalId;
    this.etLocation = etLocation;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etTimezone = etTimezone;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.profilePicture = profilePicture;
    this.profileTextDrawable = profileTextDrawable;
    this.scrollView2 = scrollView2;
    this.seperator = seperator;
    this.seperatorNotification = seperatorNotification;
    this.seperatorPassword = seperatorPassword;
    this.seperatorSecuirty = seperatorSecuirty;
    this.tilEmail = tilEmail;
    this.tilExternalId = tilExternalId;
    this.tilLocation = tilLocation;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tilTimezone = tilTimezone;
    this.toolbarAccountSettings = toolbarAccountSettings;
    this.tvChangePassword = tvChangePassword;
    this.tvNotificationSettings = tvNotificationSettings;
    this.tvSecurity = tvSecurity;
    this.upcomingFeatures = upcomingFeatures;
    this.uploadProfile = uploadProfile;
  }

  /**
   * Abstract, so the concrete binding decides how a new state is stored and whether it schedules a
   * rebind.
   */
  public abstract void setState(@Nullable AccountSettingState state);

  /**
   * Returns null until a non-null state is set, or after null is passed to setState.
   */
  @Nullable
  public AccountSettingState getState() {
    return mState;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view tree already inflated from activity_account_settings.
   */
  public static ActivityAccountSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal both which layout to inflate and which binding class to
    // create for it.
    return ViewDataBinding.<ActivityAccountSettingsBinding>inflateInternal(inflater, R.layout.activity_account_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingsBinding>inflateInternal(inflater, R.layout.activity_account_settings, null, false, component);
  }

  @Deprecated
  public static ActivityAccountSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_account_settings, since bind uses
    // that id to choose the binding class.
    return (ActivityAccountSettingsBinding)bind(component, view, R.layout.activity_account_settings);
  }
}
