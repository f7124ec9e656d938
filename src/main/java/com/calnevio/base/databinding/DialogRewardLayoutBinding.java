/*
 * Binds the reward dialog layout: a root ConstraintLayout holding five text views, two guidelines,
 * a banner and its round-lines indicator. The inflate overloads pass the inflated root to bind.
 * bind checks each child by id in field order and builds the instance only when all nine are
 * found; the first missing child raises a NullPointerException that names it. rootLayout and
 * getRoot return the same ConstraintLayout object.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

public final class DialogRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnHowUse;

  @NonNull
  public final AppCompatTextView btnReward;

  @NonNull
  public final AppCompatTextView getScores;

  @NonNull
  public final RoundLinesIndicator indicator;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final AppCompatTextView myScores;

  /**
   * Same object as rootView, exposed as a public field. It is filled from the root cast, not from
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Banner scoreBanner;

  @NonNull
  public final AppCompatTextView tagTitle;

  private DialogRewardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnHowUse, @NonNull AppCompatTextView btnReward,
      @NonNull AppCompatTextView getScores, @NonNull RoundLinesIndicator indicator,
      @NonNull Guideline lineLeft, @NonNull Guideline lineRight, @NonNull AppCompatTextView myScores,
      @NonNull ConstraintLayout rootLayout, @NonNull Banner scoreBanner,
      @NonNull AppCompatTextView tagTitle) {
    this.rootView = rootView;
    this.btnHowUse = btnHowUse;
    this.btnReward = btnReward;
    this.getScores = getScores;
    this.indicator = indicator;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.myScores = myScores;
    this.rootLayout = rootLayout;
    this.scoreBanner = scoreBanner;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after a non-attaching inflate, so bind works on the
    // layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order and stop at the first null. For example, if indicator is missing,
    // id holds R.id.indicator, and the guidelines, myScores, scoreBanner and tagTitle are never
    // searched.
    missingId: {
      id = R.id.btnHowUse;
      AppCompatTextView btnHowUse = ViewBindings.findChildViewById(rootView, id);
      if (btnHowUse == null) {
        break missingId;
      }

      id = R.id.btnReward;
      AppCompatTextView btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.getScores;
      AppCompatTextView getScores = ViewBindings.findChildViewById(rootView, id);
      if (getScores == null) {
        break missingId;
      }

      id = R.id.indicator;
      RoundLinesIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.myScores;
      AppCompatTextView myScores = ViewBindings.findChildViewById(rootView, id);
      if (myScores == null) {
        break missingId;
      }

      // This is a cast of the root itself, so it has no null check. A root of another type throws
      // ClassCastException here, before scoreBanner and tagTitle are looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scoreBanner;
      Banner scoreBanner = ViewBindings.findChildViewById(rootView, id);
      if (scoreBanner == null) {
        break missingId;
      }

      id = R.id.tagTitle;
      AppCompatTextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held in rootLayout.
      return new DialogRewardLayoutBinding((ConstraintLayout) rootView, btnHowUse, btnReward,
          getScores, indicator, lineLeft, lineRight, myScores, rootLayout, scoreBanner, tagTitle);
    }
    // Builds the message from the resource name of the last id tried, which is the first one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
