/*
 * Binds the activity_set_account layout, whose root is a LinearLayout, to six ItemViewSimple rows
 * and a GeneralTitleBar held in public final fields. inflate produces the root and passes it to
 * bind, which finds each child by id in order and either constructs the binding or throws naming
 * the first id it did not find.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;

/**
 * 设置账户
 */
public final class ActivitySetAccountBinding implements ViewBinding {
    /**
     * A LinearLayout here, so getRoot and the cast in bind use that type instead of
     * ConstraintLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemViewSimple itemApprove;

    @NonNull
    public final ItemViewSimple itemBindPhone;

    @NonNull
    public final ItemViewSimple itemEmail;

    @NonNull
    public final ItemViewSimple itemLoginPwd;

    @NonNull
    public final ItemViewSimple itemLoginSet;

    @NonNull
    public final ItemViewSimple itemSecurityQuestion;

    @NonNull
    public final GeneralTitleBar titleBar;

    /**
     * Private; bind calls it once all seven children are found.
     */
    private ActivitySetAccountBinding(@NonNull LinearLayout rootView,
            @NonNull ItemViewSimple itemApprove, @NonNull ItemViewSimple itemBindPhone,
            @NonNull ItemViewSimple itemEmail, @NonNull ItemViewSimple itemLoginPwd,
            @NonNull ItemViewSimple itemLoginSet, @NonNull ItemViewSimple itemSecurityQuestion,
            @NonNull GeneralTitleBar titleBar) {
        this.rootView = rootView;
        this.itemApprove = itemApprove;
        this.itemBindPhone = itemBindPhone;
        this.itemEmail = itemEmail;
        this.itemLoginPwd = itemLoginPwd;
        this.itemLoginSet = itemLoginSet;
        this.itemSecurityQuestion = itemSecurityQuestion;
        this.titleBar = titleBar;
    }

    /**
     * Returns LinearLayout, a narrower type than the View that ViewBinding.getRoot declares, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the LinearLayout root itself is returned; if
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_set_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookups run from itemApprove to titleBar; the first null one breaks out, e.g. a layout
        // lacking itemEmail and itemLoginSet yields a message naming itemEmail.
        missingId: {
            id = R.id.itemApprove;
            ItemViewSimple itemApprove = ViewBindings.findChildViewById(rootView, id);
            if (itemApprove == null) {
                break missingId;
            }

            id = R.id.itemBindPhone;
            ItemViewSimple itemBindPhone = ViewBindings.findChildViewById(rootView, id);
            if (itemBindPhone == null) {
                break missingId;
            }

            id = R.id.itemEmail;
            ItemViewSimple itemEmail = ViewBindings.findChildViewById(rootView, id);
            if (itemEmail == null) {
                break missingId;
            }

            id = R.id.itemLoginPwd;
            ItemViewSimple itemLoginPwd = ViewBindings.findChildViewById(rootView, id);
            if (itemLoginPwd == null) {
                break missingId;
            }

            id = R.id.itemLoginSet;
            ItemViewSimple itemLoginSet = ViewBindings.findChildViewById(rootView, id);
            if (itemLoginSet == null) {
                break missingId;
            }

            id = R.id.itemSecurityQuestion;
            ItemViewSimple itemSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
            if (itemSecurityQuestion == null) {
                break missingId;
            }

            id = R.id.titleBar;
            GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root handed to bind is not a LinearLayout, even
            // though every child was found.
            return new ActivitySetAccountBinding((LinearLayout) rootView, itemApprove,
                    itemBindPhone, itemEmail, itemLoginPwd, itemLoginSet, itemSecurityQuestion,
                    titleBar);
        }
        // getResourceName resolves the failed id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
