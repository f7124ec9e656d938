/*
 * Binds the activity_secret_key layout, collecting its root ConstraintLayout and twelve children,
 * including a nested ConstraintLayout, a Guideline and three plain View instances, into public
 * final fields. The inflate overloads produce the root and hand it to bind, which finds each child
 * by id in order and either calls the private constructor or throws naming the first absent id.
 * Several field names differ from the ids they are read from, so bind, not the field name, tells
 * which layout id backs each field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;

/**
 * 兑换秘钥
 */
public final class ActivitySecretKeyBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnExchangeSecretKey;

    @NonNull
    public final ConstraintLayout groupLeft;

    @NonNull
    public final AppCompatImageView imgBg;

    @NonNull
    public final AppCompatImageView imgLeft;

    /**
     * Read from the id lineMeddle, not from an id matching the field name.
     */
    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Read from tvNowSecretKey; secretNotice and title below likewise come from tvSecretNotice and
     * tvTitle.
     */
    @NonNull
    public final TextView nowSecretKey;

    @NonNull
    public final TextView secretNotice;

    @NonNull
    public final AppCompatTextView title;

    /**
     * These three View fields come from viewBottom, viewTitle and viewTop, in that order.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final View titleView;

    @NonNull
    public final View topView;

    /**
     * Assigns the arguments to the fields in declaration order; called only from bind.
     */
    private ActivitySecretKeyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnExchangeSecretKey, @NonNull ConstraintLayout groupLeft,
            @NonNull AppCompatImageView imgBg, @NonNull AppCompatImageView imgLeft,
            @NonNull Guideline middleGuideline, @NonNull AppCompatTextView textView,
            @NonNull TextView nowSecretKey, @NonNull TextView secretNotice,
            @NonNull AppCompatTextView title, @NonNull View bottomView, @NonNull View titleView,
            @NonNull View topView) {
        this.rootView = rootView;
        this.btnExchangeSecretKey = btnExchangeSecretKey;
        this.groupLeft = groupLeft;
        this.imgBg = imgBg;
        this.imgLeft = imgLeft;
        this.middleGuideline = middleGuideline;
        this.textView = textView;
        this.nowSecretKey = nowSecretKey;
        this.secretNotice = secretNotice;
        this.title = title;
        this.bottomView = bottomView;
        this.titleView = titleView;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecretKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySecretKeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root, not the parent, comes back; when
        // attachToParent is true the root is added to parent by hand and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_secret_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySecretKeyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each of the twelve checks breaks out of the block on null; e.g. if groupLeft is missing,
        // lookups stop there, imgBg and later ids are never searched, and the message names
        // groupLeft.
        missingId: {
            id = R.id.btnExchangeSecretKey;
            Button btnExchangeSecretKey = ViewBindings.findChildViewById(rootView, id);
            if (btnExchangeSecretKey == null) {
                break missingId;
            }

            id = R.id.groupLeft;
            // The nested ConstraintLayout is matched as a descendant of the root;
            // findChildViewById does not test the root itself, so the root's own id cannot satisfy
            // this lookup.
            ConstraintLayout groupLeft = ViewBindings.findChildViewById(rootView, id);
            if (groupLeft == null) {
                break missingId;
            }

            id = R.id.imgBg;
            AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.imgLeft;
            AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.lineMeddle;
            // A Guideline is a View inside the ConstraintLayout, so it is found by id like the
            // visible children.
            Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
            if (middleGuideline == null) {
                break missingId;
            }

            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tvNowSecretKey;
            TextView nowSecretKey = ViewBindings.findChildViewById(rootView, id);
            if (nowSecretKey == null) {
                break missingId;
            }

            id = R.id.tvSecretNotice;
            TextView secretNotice = ViewBindings.findChildViewById(rootView, id);
            if (secretNotice == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.viewTop;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameter list; swapping two views of
            // the same type, such as textView and title, would still compile.
            return new ActivitySecretKeyBinding((ConstraintLayout) rootView, btnExchangeSecretKey,
                    groupLeft, imgBg, imgLeft, middleGuideline, textView, nowSecretKey,
                    secretNotice, title, bottomView, titleView, topView);
        }
        // Only reached by a break; the resource name of the first id that returned null goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
