/*
 * Wraps a title-bar layout with a ConstraintLayout root, exposing back and right icons, a title
 * text, a setting icon and a title view. Only bind builds instances: it checks each child in order
 * and throws NullPointerException naming the first id it cannot find.
 */
package com.calnevio.conversation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;

public final class LayoutDynamicCircleTitleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView right;

    /**
     * Refers to the same object as rootView, cast once in bind; it is not a separate child view.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final ImageView settingIcon;

    @NonNull
    public final View title;

    private LayoutDynamicCircleTitleBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView back, @NonNull ImageView right, @NonNull ConstraintLayout layout, @NonNull TextView titleName,
                                            @NonNull ImageView settingIcon, @NonNull View title) {
        this.rootView = rootView;
        this.back = back;
        this.right = right;
        this.layout = layout;
        this.titleName = titleName;
        this.settingIcon = settingIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static LayoutDynamicCircleTitleBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by id.
        int id;
        // A break leaves id at the last id tried; e.g. btnBack and ivRight present but
        // titleNameView absent gives a message naming titleNameView's resource.
        missingId:
        {
            id = R.id.btnBack;
            // Field names differ from their ids: back comes from btnBack, right from ivRight,
            // titleName from titleNameView, settingIcon from uc_setting_iv, title from viewTitle.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.ivRight;
            ImageView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            // No lookup happens here; the root itself is cast, so a root of another type throws
            // ClassCastException at this point, before titleName is searched.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.titleNameView;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.uc_setting_iv;
            ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingIcon == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new LayoutDynamicCircleTitleBinding((ConstraintLayout) rootView, back, right,
                    layout, titleName, settingIcon, title);
        }
        // getResourceName gives the full package:type/entry name and throws
        // Resources.NotFoundException if the id matches no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
