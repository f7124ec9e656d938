/*
 * Binds the activity_security layout, whose root ConstraintLayout holds six ItemViewSimple rows
 * and a GeneralTitleBar. Either inflate overload produces the root and hands it to bind, which
 * looks up the seven children in order and builds the binding only if each is present, otherwise
 * throwing with the first missing id. The resulting fields are final and set once.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;

/**
 * 安全中心
 */
public final class ActivitySecurityBinding implements ViewBinding {
    /**
     * Private; callers get it from getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each of the six ItemViewSimple fields is found by an id with the same name as the field.
     */
    @NonNull
    public final ItemViewSimple itemDestroyAccount;

    @NonNull
    public final ItemViewSimple itemDestroyPwd;

    @NonNull
    public final ItemViewSimple itemDeviceManage;

    @NonNull
    public final ItemViewSimple itemPreinstallMsg;

    @NonNull
    public final ItemViewSimple itemSecretKeyManage;

    @NonNull
    public final ItemViewSimple itemUnlockPwd;

    @NonNull
    public final GeneralTitleBar titleBar;

    /**
     * Private, so the only way to get an instance is bind, directly or via inflate.
     */
    private ActivitySecurityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemViewSimple itemDestroyAccount, @NonNull ItemViewSimple itemDestroyPwd,
            @NonNull ItemViewSimple itemDeviceManage, @NonNull ItemViewSimple itemPreinstallMsg,
            @NonNull ItemViewSimple itemSecretKeyManage, @NonNull ItemViewSimple itemUnlockPwd,
            @NonNull GeneralTitleBar titleBar) {
        this.rootView = rootView;
        this.itemDestroyAccount = itemDestroyAccount;
        this.itemDestroyPwd = itemDestroyPwd;
        this.itemDeviceManage = itemDeviceManage;
        this.itemPreinstallMsg = itemPreinstallMsg;
        this.itemSecretKeyManage = itemSecretKeyManage;
        this.itemUnlockPwd = itemUnlockPwd;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for parent while
        // still returning the layout root; the manual addView below attaches it when requested and
        // fails with NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySecurityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Checks run from itemDestroyAccount through titleBar; when several are absent the
        // exception names the earliest, e.g. itemDestroyPwd before titleBar.
        missingId: {
            id = R.id.itemDestroyAccount;
            ItemViewSimple itemDestroyAccount = ViewBindings.findChildViewById(rootView, id);
            if (itemDestroyAccount == null) {
                break missingId;
            }

            id = R.id.itemDestroyPwd;
            ItemViewSimple itemDestroyPwd = ViewBindings.findChildViewById(rootView, id);
            if (itemDestroyPwd == null) {
                break missingId;
            }

            id = R.id.itemDeviceManage;
            ItemViewSimple itemDeviceManage = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceManage == null) {
                break missingId;
            }

            id = R.id.itemPreinstallMsg;
            ItemViewSimple itemPreinstallMsg = ViewBindings.findChildViewById(rootView, id);
            if (itemPreinstallMsg == null) {
                break missingId;
            }

            id = R.id.itemSecretKeyManage;
            ItemViewSimple itemSecretKeyManage = ViewBindings.findChildViewById(rootView, id);
            if (itemSecretKeyManage == null) {
                break missingId;
            }

            id = R.id.itemUnlockPwd;
            ItemViewSimple itemUnlockPwd = ViewBindings.findChildViewById(rootView, id);
            if (itemUnlockPwd == null) {
                break missingId;
            }

            id = R.id.titleBar;
            GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null; the root must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new ActivitySecurityBinding((ConstraintLayout) rootView, itemDestroyAccount,
                    itemDestroyPwd, itemDeviceManage, itemPreinstallMsg, itemSecretKeyManage,
                    itemUnlockPwd, titleBar);
        }
        // id still holds the value set just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
