/*
 * Binds the activity_score_lottery layout: inflate builds the view tree and bind collects its root
 * ConstraintLayout and eleven children into final public fields. The children are three CheckBox
 * views, a ViewFlipper, the custom CircleLotteryView and ProgressBarNoticeView, a GeneralTitleBar
 * and four TextViews, each found by its id. Once constructed, a binding holds every one of these
 * views, because bind throws rather than return a binding with a missing child.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.wight.CircleLotteryView;
import com.dorlarix.basic.view.wight.ProgressBarNoticeView;

/**
 * 积分抽奖
 */
public final class ActivityScoreLotteryBinding implements ViewBinding {
    /**
     * The layout's top view, available only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbCombo1;

    @NonNull
    public final CheckBox cbCombo2;

    @NonNull
    public final CheckBox cbCombo3;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final ProgressBarNoticeView lotteryProgressView;

    @NonNull
    public final CircleLotteryView lotteryView;

    @NonNull
    public final GeneralTitleBar titleBar;

    @NonNull
    public final TextView tvEndCountDown;

    @NonNull
    public final TextView tvGotPrizeUser;

    @NonNull
    public final TextView tvLotteryRules;

    @NonNull
    public final TextView tvMyScore;

    /**
     * Reached only from bind, after all eleven lookups have succeeded.
     */
    private ActivityScoreLotteryBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCombo1,
            @NonNull CheckBox cbCombo2, @NonNull CheckBox cbCombo3, @NonNull ViewFlipper flipper,
            @NonNull ProgressBarNoticeView lotteryProgressView,
            @NonNull CircleLotteryView lotteryView, @NonNull GeneralTitleBar titleBar,
            @NonNull TextView tvEndCountDown, @NonNull TextView tvGotPrizeUser,
            @NonNull TextView tvLotteryRules, @NonNull TextView tvMyScore) {
        this.rootView = rootView;
        this.cbCombo1 = cbCombo1;
        this.cbCombo2 = cbCombo2;
        this.cbCombo3 = cbCombo3;
        this.flipper = flipper;
        this.lotteryProgressView = lotteryProgressView;
        this.lotteryView = lotteryView;
        this.titleBar = titleBar;
        this.tvEndCountDown = tvEndCountDown;
        this.tvGotPrizeUser = tvGotPrizeUser;
        this.tvLotteryRules = tvLotteryRules;
        this.tvMyScore = tvMyScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScoreLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and attachToParent false, so the
        // root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScoreLotteryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned View is the layout root itself;
        // attaching, when asked for, is done by hand just after, and a true flag with a null
        // parent fails there with NullPointerException.
        View root = inflater.inflate(R.layout.activity_score_lottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so when a child is missing the exception comes after the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityScoreLotteryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Checks cbCombo1 first and tvMyScore last; a break from any check skips the constructor
        // call, leaving id at the failed lookup's id for the message below.
        missingId: {
            id = R.id.cbCombo1;
            CheckBox cbCombo1 = ViewBindings.findChildViewById(rootView, id);
            if (cbCombo1 == null) {
                break missingId;
            }

            id = R.id.cbCombo2;
            CheckBox cbCombo2 = ViewBindings.findChildViewById(rootView, id);
            if (cbCombo2 == null) {
                break missingId;
            }

            id = R.id.cbCombo3;
            CheckBox cbCombo3 = ViewBindings.findChildViewById(rootView, id);
            if (cbCombo3 == null) {
                break missingId;
            }

            id = R.id.flipper;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            id = R.id.lotteryProgressView;
            // The target type is inferred from the variable, so a view of another class under this
            // id fails with ClassCastException on assignment rather than returning null.
            ProgressBarNoticeView lotteryProgressView = ViewBindings.findChildViewById(rootView, id);
            if (lotteryProgressView == null) {
                break missingId;
            }

            id = R.id.lotteryView;
            CircleLotteryView lotteryView = ViewBindings.findChildViewById(rootView, id);
            if (lotteryView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvEndCountDown;
            TextView tvEndCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvEndCountDown == null) {
                break missingId;
            }

            id = R.id.tvGotPrizeUser;
            TextView tvGotPrizeUser = ViewBindings.findChildViewById(rootView, id);
            if (tvGotPrizeUser == null) {
                break missingId;
            }

            id = R.id.tvLotteryRules;
            TextView tvLotteryRules = ViewBindings.findChildViewById(rootView, id);
            if (tvLotteryRules == null) {
                break missingId;
            }

            id = R.id.tvMyScore;
            TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
            if (tvMyScore == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a root of any other class fails here even
            // when every child was found.
            return new ActivityScoreLotteryBinding((ConstraintLayout) rootView, cbCombo1, cbCombo2,
                    cbCombo3, flipper, lotteryProgressView, lotteryView, titleBar, tvEndCountDown,
                    tvGotPrizeUser, tvLotteryRules, tvMyScore);
        }
        // getResourceName gives the package-qualified name, so when tvMyScore is the absent view
        // the message ends with a name in the form package:id/tvMyScore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
