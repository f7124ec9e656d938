/*
 * Wraps the activity_set_password_input layout, whose ConstraintLayout root holds an
 * AppCompatImageView, a VerifyEditView, a GeneralTitleBar and the tvForgetPwd and tvInputHint text
 * views. The static inflate overloads turn the layout into views and pass the root to bind, which
 * resolves all five children by id before the private constructor stores them. Screens use getRoot
 * as their content and reach each child through the matching public field. A layout lacking any of
 * the ids never yields a binding.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.VerifyEditView;

public final class ActivitySetPasswordInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final VerifyEditView passwordView;

    @NonNull
    public final GeneralTitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvForgetPwd;

    @NonNull
    public final TextView tvInputHint;

    private ActivitySetPasswordInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivLogo, @NonNull VerifyEditView passwordView,
            @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvForgetPwd,
            @NonNull TextView tvInputHint) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.passwordView = passwordView;
        this.titleBar = titleBar;
        this.tvForgetPwd = tvForgetPwd;
        this.tvInputHint = tvInputHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root is created without a container's layout params and is
        // left unattached, for callers that attach getRoot themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_password_input, parent, false);
        // Attaching requires a non-null parent. With true, the inflated root is added as the
        // parent's last child before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetPasswordInputBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups run in field order and stop at the first miss. For example, a layout that has
        // ivLogo and passwordView but no titleBar leaves id at R.id.titleBar, so tvForgetPwd and
        // tvInputHint are never checked and the exception names titleBar.
        missingId: {
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.passwordView;
            VerifyEditView passwordView = ViewBindings.findChildViewById(rootView, id);
            if (passwordView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvForgetPwd;
            AppCompatTextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = R.id.tvInputHint;
            TextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
            if (tvInputHint == null) {
                break missingId;
            }

            return new ActivitySetPasswordInputBinding((ConstraintLayout) rootView, ivLogo,
                    passwordView, titleBar, tvForgetPwd, tvInputHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
