/*
 * Wraps the activity_register_success layout, holding its root ConstraintLayout and nine child
 * views as fields so callers reach them without their own lookups. Callers start from either
 * inflate overload, which inflates the layout and passes its root to bind; bind can also be called
 * directly on a root inflated elsewhere. bind looks up each child by id in a fixed order and
 * either builds the binding or throws naming the first id it could not find. The fields are final
 * and are set once in the private constructor.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.ShareView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * 注册成功
 */
public final class ActivityRegisterSuccessBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, while the child views are public so callers
     * use them directly.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final AppCompatImageView imgView;

    @NonNull
    public final AppCompatImageView ivCopy;

    @NonNull
    public final ShareView shareView;

    @NonNull
    public final TextView textViewNotice;

    @NonNull
    public final TextView textViewShareNotice;

    @NonNull
    public final TextView textViewYourId;

    @NonNull
    public final GeneralTitleBar titleBar;

    @NonNull
    public final TextView tvBatId;

    /**
     * Private, so an instance exists only after bind has found every view; each argument is stored
     * unchanged.
     */
    private ActivityRegisterSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSure, @NonNull AppCompatImageView imgView,
            @NonNull AppCompatImageView ivCopy, @NonNull ShareView shareView,
            @NonNull TextView textViewNotice, @NonNull TextView textViewShareNotice,
            @NonNull TextView textViewYourId, @NonNull GeneralTitleBar titleBar,
            @NonNull TextView tvBatId) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.imgView = imgView;
        this.ivCopy = ivCopy;
        this.shareView = shareView;
        this.textViewNotice = textViewNotice;
        this.textViewShareNotice = textViewShareNotice;
        this.textViewYourId = textViewYourId;
        this.titleBar = titleBar;
        this.tvBatId = tvBatId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, which leaves the root without layout params from a
     * parent.
     */
    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches separately below, because inflating with attach set
        // would return the parent instead of the layout root that bind needs; the parent is still
        // passed so the inflater can give the root matching layout params.
        View root = inflater.inflate(R.layout.activity_register_success, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterSuccessBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The labeled block lets any failed lookup break straight past the return to the exception
        // code, with id still holding the id that failed; lookups run in the order written, so
        // only the first missing view is reported, e.g. if both ivCopy and tvBatId are absent the
        // message names ivCopy.
        missingId: {
            id = R.id.btnSure;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view has the id.
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.imgView;
            AppCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.ivCopy;
            AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.shareView;
            ShareView shareView = ViewBindings.findChildViewById(rootView, id);
            if (shareView == null) {
                break missingId;
            }

            id = R.id.textViewNotice;
            TextView textViewNotice = ViewBindings.findChildViewById(rootView, id);
            if (textViewNotice == null) {
                break missingId;
            }

            id = R.id.textViewShareNotice;
            TextView textViewShareNotice = ViewBindings.findChildViewById(rootView, id);
            if (textViewShareNotice == null) {
                break missingId;
            }

            id = R.id.textViewYourId;
            TextView textViewYourId = ViewBindings.findChildViewById(rootView, id);
            if (textViewYourId == null) {
                break missingId;
            }

            id = R.id.titleBar;
            GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvBatId;
            TextView tvBatId = ViewBindings.findChildViewById(rootView, id);
            if (tvBatId == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityRegisterSuccessBinding((ConstraintLayout) rootView, btnSure, imgView,
                    ivCopy, shareView, textViewNotice, textViewShareNotice, textViewYourId,
                    titleBar, tvBatId);
        }
        // Reached only through a break, so id is the missing view's id; getResourceName turns it
        // into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
