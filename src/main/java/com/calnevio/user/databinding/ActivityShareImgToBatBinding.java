/*
 * Binds the activity_share_img_to_bat layout: a ConstraintLayout root holding three
 * AppCompatImageView images, four plain View lines, two further plain Views and a GeneralTitleBar
 * named shareTitleBar. inflate produces the tree and calls bind, which resolves all ten children
 * by id in one pass and constructs the binding only when none is missing. Afterwards callers reach
 * the root through getRoot and each child through its public final field. The fields never change,
 * because they are final.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityShareImgToBatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgFriendsTag;

    @NonNull
    public final AppCompatImageView imgGroupTag;

    @NonNull
    public final AppCompatImageView imgShare;

    /**
     * Typed as View rather than a subclass, so only generic View operations such as visibility or
     * click listeners are available without a cast.
     */
    @NonNull
    public final View lineBottom;

    @NonNull
    public final View lineLast;

    @NonNull
    public final View lineMeddle;

    @NonNull
    public final View lineTop;

    @NonNull
    public final GeneralTitleBar shareTitleBar;

    /**
     * Also a plain View field. bind accepts whatever view class the layout declares under this id.
     */
    @NonNull
    public final View viewFriends;

    @NonNull
    public final View viewGroup;

    private ActivityShareImgToBatBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgFriendsTag, @NonNull AppCompatImageView imgGroupTag,
            @NonNull AppCompatImageView imgShare, @NonNull View lineBottom,
            @NonNull View lineLast, @NonNull View lineMeddle, @NonNull View lineTop,
            @NonNull GeneralTitleBar shareTitleBar, @NonNull View viewFriends,
            @NonNull View viewGroup) {
        this.rootView = rootView;
        this.imgFriendsTag = imgFriendsTag;
        this.imgGroupTag = imgGroupTag;
        this.imgShare = imgShare;
        this.lineBottom = lineBottom;
        this.lineLast = lineLast;
        this.lineMeddle = lineMeddle;
        this.lineTop = lineTop;
        this.shareTitleBar = shareTitleBar;
        this.viewFriends = viewFriends;
        this.viewGroup = viewGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareImgToBatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from inflation, and the caller must attach
        // getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareImgToBatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, because inflate would
        // otherwise return parent. The manual addView keeps the returned view as the layout's own
        // root for bind.
        View root = inflater.inflate(R.layout.activity_share_img_to_bat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareImgToBatBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // There are ten lookups, each followed by a break on null. For example, if only viewGroup
        // is absent, the first nine succeed, id ends at R.id.viewGroup and construction is
        // skipped.
        missingId: {
            id = R.id.imgFriendsTag;
            AppCompatImageView imgFriendsTag = ViewBindings.findChildViewById(rootView, id);
            if (imgFriendsTag == null) {
                break missingId;
            }

            id = R.id.imgGroupTag;
            AppCompatImageView imgGroupTag = ViewBindings.findChildViewById(rootView, id);
            if (imgGroupTag == null) {
                break missingId;
            }

            id = R.id.imgShare;
            AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.lineBottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.lineLast;
            View lineLast = ViewBindings.findChildViewById(rootView, id);
            if (lineLast == null) {
                break missingId;
            }

            id = R.id.lineMeddle;
            View lineMeddle = ViewBindings.findChildViewById(rootView, id);
            if (lineMeddle == null) {
                break missingId;
            }

            id = R.id.lineTop;
            View lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.id.shareTitleBar;
            GeneralTitleBar shareTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (shareTitleBar == null) {
                break missingId;
            }

            id = R.id.viewFriends;
            View viewFriends = ViewBindings.findChildViewById(rootView, id);
            if (viewFriends == null) {
                break missingId;
            }

            id = R.id.viewGroup;
            View viewGroup = ViewBindings.findChildViewById(rootView, id);
            if (viewGroup == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. A different root type
            // fails here with ClassCastException, even after all ten lookups passed.
            return new ActivityShareImgToBatBinding((ConstraintLayout) rootView, imgFriendsTag,
                    imgGroupTag, imgShare, lineBottom, lineLast, lineMeddle, lineTop, shareTitleBar,
                    viewFriends, viewGroup);
        }
        // Builds the message from the id left by the failing lookup, so only the first missing
        // child of the ten is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
