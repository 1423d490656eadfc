/*
 * Holds the success screen that follows a password reset. It exposes the login button, the image
 * and the text view as public fields and declares no bindable variables. Its static factories
 * either inflate R.layout.layout_reset_password_success or bind an existing view of it. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, which call ViewDataBinding and cast the result to this type.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class LayoutResetPasswordSuccessBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.ImageView imageView18;
    @NonNull
    public final android.widget.TextView textView22;

    public LayoutResetPasswordSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnLogin
            , android.widget.ImageView imageView18
            , android.widget.TextView textView22
    ) {
        // _localFieldCount is passed to ViewDataBinding unchanged; the views are then stored in
        // the order the constructor receives them.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.imageView18 = imageView18;
        this.textView22 = textView22;
    }

    @NonNull
    public static LayoutResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component; the four-argument overload does
        // the actual inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutResetPasswordSuccessBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static LayoutResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater. With attachToRoot false, root only
        // supplies layout params.
        return ((LayoutResetPasswordSuccessBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_reset_password_success, root, attachToRoot, bindingComponent));
    }

    @NonNull
    @Deprecated
    public static LayoutResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing no parent and false means the returned root is not attached, so the caller must
        // add it to a view tree.
        return ((LayoutResetPasswordSuccessBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_reset_password_success, null, false, bindingComponent));
    }

    @Deprecated
    public static LayoutResetPasswordSuccessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from the success layout, because the result is cast to
        // this type.
        return (LayoutResetPasswordSuccessBinding) bind(bindingComponent, view, R.layout.layout_reset_password_success);
    }
}
