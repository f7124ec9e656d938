/*
 * Gives typed access to the activity_set_security_question layout: three ItemQuesSelectView rows,
 * a TextView and a GeneralTitleBar under a ConstraintLayout root. inflate creates the tree and
 * hands its root to bind, which resolves every child by id and only then builds the binding
 * through the private constructor. As a result, a returned instance always has all five fields
 * set.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.wight.ItemQuesSelectView;

public final class ActivitySetSecurityQuestionBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires. Its static
     * type is ConstraintLayout because bind casts to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ItemQuesSelectView itemQues1;

    @NonNull
    public final ItemQuesSelectView itemQues2;

    @NonNull
    public final ItemQuesSelectView itemQues3;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final GeneralTitleBar titleBar;

    private ActivitySetSecurityQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemQuesSelectView itemQues1, @NonNull ItemQuesSelectView itemQues2,
            @NonNull ItemQuesSelectView itemQues3, @NonNull TextView textView1,
            @NonNull GeneralTitleBar titleBar) {
        this.rootView = rootView;
        this.itemQues1 = itemQues1;
        this.itemQues2 = itemQues2;
        this.itemQues3 = itemQues3;
        this.textView1 = textView1;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root pick up the parent's layout params
        // while inflate still returns the root itself. Attaching through inflate would return
        // parent instead, and the cast in bind would then apply to parent rather than the layout
        // root.
        View root = inflater.inflate(R.layout.activity_set_security_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetSecurityQuestionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.itemQues1;
            ItemQuesSelectView itemQues1 = ViewBindings.findChildViewById(rootView, id);
            if (itemQues1 == null) {
                break missingId;
            }

            id = R.id.itemQues2;
            ItemQuesSelectView itemQues2 = ViewBindings.findChildViewById(rootView, id);
            if (itemQues2 == null) {
                break missingId;
            }

            id = R.id.itemQues3;
            ItemQuesSelectView itemQues3 = ViewBindings.findChildViewById(rootView, id);
            if (itemQues3 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.titleBar;
            GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null views, so the cast to
            // ConstraintLayout is the last check that can fail.
            return new ActivitySetSecurityQuestionBinding((ConstraintLayout) rootView, itemQues1,
                    itemQues2, itemQues3, textView1, titleBar);
        }
        // id still holds whichever lookup failed, and getResourceName turns it into the
        // package:id/entry form. For example, the name ends in id/textView1 when only textView1 is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
