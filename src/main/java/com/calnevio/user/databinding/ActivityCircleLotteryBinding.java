/*
 * Wraps the views of the activity_circle_lottery layout, including a CircleLotteryView, in typed
 * final fields. The two Guideline children are required too and are found by id like any other
 * view. Inflation runs through bind, which checks the seven ids in order and either builds the
 * binding or throws with the first missing id. An instance thus always holds non-null references.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.wight.CircleLotteryView;

public final class ActivityCircleLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gotNotice;

  @NonNull
  public final Guideline guideLottery;

  @NonNull
  public final Guideline guideNotice;

  @NonNull
  public final CircleLotteryView lotteryView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Private; bind supplies each argument only after its lookup returned non-null.
   */
  private ActivityCircleLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gotNotice, @NonNull Guideline guideLottery, @NonNull Guideline guideNotice,
      @NonNull CircleLotteryView lotteryView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.gotNotice = gotNotice;
    this.guideLottery = guideLottery;
    this.guideNotice = guideNotice;
    this.lotteryView = lotteryView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind receives the layout root. When attachToParent
    // is true the addView below attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_circle_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleLotteryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A missing guideline fails the bind just as a missing text view would: if gotNotice is found
    // but guideLottery is not, the break leaves id at R.id.guideLottery and the remaining five
    // lookups are skipped.
    missingId: {
      id = R.id.gotNotice;
      TextView gotNotice = ViewBindings.findChildViewById(rootView, id);
      if (gotNotice == null) {
        break missingId;
      }

      id = R.id.guideLottery;
      Guideline guideLottery = ViewBindings.findChildViewById(rootView, id);
      if (guideLottery == null) {
        break missingId;
      }

      id = R.id.guideNotice;
      Guideline guideNotice = ViewBindings.findChildViewById(rootView, id);
      if (guideNotice == null) {
        break missingId;
      }

      id = R.id.lotteryView;
      CircleLotteryView lotteryView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires the layout root itself to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityCircleLotteryBinding((ConstraintLayout) rootView, gotNotice, guideLottery,
          guideNotice, lotteryView, textView1, textView2, titleBar);
    }
    // Builds the message from the resource name of the id that stopped the lookups, so it names
    // the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
