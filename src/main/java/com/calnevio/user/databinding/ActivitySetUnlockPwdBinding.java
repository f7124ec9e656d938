/*
 * Maps the activity_set_unlock_pwd layout onto fields: two ItemViewSwitch rows (itemFingerSwitch,
 * itemPwdSwitch), two ItemViewSimple rows (itemLockDelay, itemPwdModify) and a GeneralTitleBar on
 * a ConstraintLayout root. Data flows one way, from inflate to bind to the private constructor.
 * Because bind checks every id first, holders of a binding can read any field without null checks.
 * getRoot returns the same root view on every call.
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
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivitySetUnlockPwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ItemViewSwitch itemFingerSwitch;

    @NonNull
    public final ItemViewSimple itemLockDelay;

    @NonNull
    public final ItemViewSimple itemPwdModify;

    @NonNull
    public final ItemViewSwitch itemPwdSwitch;

    @NonNull
    public final GeneralTitleBar titleBar;

    /**
     * Stores references only. Lookups and null checks are done beforehand in bind, the sole
     * caller.
     */
    private ActivitySetUnlockPwdBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemViewSwitch itemFingerSwitch, @NonNull ItemViewSimple itemLockDelay,
            @NonNull ItemViewSimple itemPwdModify, @NonNull ItemViewSwitch itemPwdSwitch,
            @NonNull GeneralTitleBar titleBar) {
        this.rootView = rootView;
        this.itemFingerSwitch = itemFingerSwitch;
        this.itemLockDelay = itemLockDelay;
        this.itemPwdModify = itemPwdModify;
        this.itemPwdSwitch = itemPwdSwitch;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetUnlockPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetUnlockPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is inflated detached, with parent used only for layout params, so bind
        // below receives the layout's own root in both attach cases.
        View root = inflater.inflate(R.layout.activity_set_unlock_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetUnlockPwdBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Checks run in declaration order, and break leaves the block at the first null. For
        // instance, a missing itemLockDelay stops the search right after itemFingerSwitch, so a
        // later gap such as a missing titleBar is not reported by the same call.
        missingId: {
            id = R.id.itemFingerSwitch;
            ItemViewSwitch itemFingerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (itemFingerSwitch == null) {
                break missingId;
            }

            id = R.id.itemLockDelay;
            ItemViewSimple itemLockDelay = ViewBindings.findChildViewById(rootView, id);
            if (itemLockDelay == null) {
                break missingId;
            }

            id = R.id.itemPwdModify;
            ItemViewSimple itemPwdModify = ViewBindings.findChildViewById(rootView, id);
            if (itemPwdModify == null) {
                break missingId;
            }

            id = R.id.itemPwdSwitch;
            ItemViewSwitch itemPwdSwitch = ViewBindings.findChildViewById(rootView, id);
            if (itemPwdSwitch == null) {
                break missingId;
            }

            id = R.id.titleBar;
            GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivitySetUnlockPwdBinding((ConstraintLayout) rootView, itemFingerSwitch,
                    itemLockDelay, itemPwdModify, itemPwdSwitch, titleBar);
        }
        // Runs only after a break, with id naming the first absent view. The itemLockDelay case
        // above, for example, produces a message ending in id/itemLockDelay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
