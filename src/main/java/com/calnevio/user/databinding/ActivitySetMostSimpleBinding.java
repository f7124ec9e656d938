/*
 * Connects the activity_set_most_simple layout to typed fields: inflate builds the view tree from
 * the layout, bind finds two ItemViewSwitch children and a GeneralTitleBar by id, and the private
 * constructor keeps them with the LinearLayout root. Callers get an instance only through inflate
 * or bind, then read the public fields or getRoot. If any of the three ids is absent, bind throws
 * rather than returning a partial binding.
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
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivitySetMostSimpleBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the view it is given to LinearLayout, so any other root
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemViewSwitch itemDiscover;

    @NonNull
    public final ItemViewSwitch itemSeeSee;

    @NonNull
    public final GeneralTitleBar titleBar;

    private ActivitySetMostSimpleBinding(@NonNull LinearLayout rootView,
            @NonNull ItemViewSwitch itemDiscover, @NonNull ItemViewSwitch itemSeeSee,
            @NonNull GeneralTitleBar titleBar) {
        this.rootView = rootView;
        this.itemDiscover = itemDiscover;
        this.itemSeeSee = itemSeeSee;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetMostSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetMostSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root rather than the
        // parent, which is what bind needs. The parent still supplies layout params, and attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.activity_set_most_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetMostSimpleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A null lookup breaks out of this block and skips construction. For example, if
        // itemDiscover is found but itemSeeSee is not, id still holds R.id.itemSeeSee, titleBar is
        // never searched, and the message names itemSeeSee.
        missingId: {
            id = R.id.itemDiscover;
            ItemViewSwitch itemDiscover = ViewBindings.findChildViewById(rootView, id);
            if (itemDiscover == null) {
                break missingId;
            }

            id = R.id.itemSeeSee;
            ItemViewSwitch itemSeeSee = ViewBindings.findChildViewById(rootView, id);
            if (itemSeeSee == null) {
                break missingId;
            }

            id = R.id.titleBar;
            GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivitySetMostSimpleBinding((LinearLayout) rootView, itemDiscover, itemSeeSee,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
