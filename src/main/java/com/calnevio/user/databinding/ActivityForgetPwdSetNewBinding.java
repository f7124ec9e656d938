/*
 * Gathers the nine child views of the activity_forget_pwd_set_new layout into one object whose
 * public fields are final. Both inflate overloads inflate the layout and pass its root to bind.
 * bind searches for each child by ID in a fixed order and creates the object only if every lookup
 * succeeds. When a lookup fails, bind stops and throws an exception naming that ID. The private
 * constructor just stores the found views, so bind is the only way to get an instance.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.InputWithCheckView;

public final class ActivityForgetPwdSetNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Guideline guideHLine1;

  @NonNull
  public final Guideline guideHLine2;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final InputWithCheckView inputPwd;

  @NonNull
  public final InputWithCheckView inputPwdRepeat;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvTopHint;

  private ActivityForgetPwdSetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull Button btnNext, @NonNull Guideline guideHLine1,
      @NonNull Guideline guideHLine2, @NonNull AppCompatImageView imageView,
      @NonNull InputWithCheckView inputPwd, @NonNull InputWithCheckView inputPwdRepeat,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvTopHint) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.btnNext = btnNext;
    this.guideHLine1 = guideHLine1;
    this.guideHLine2 = guideHLine2;
    this.imageView = imageView;
    this.inputPwd = inputPwd;
    this.inputPwdRepeat = inputPwdRepeat;
    this.titleBar = titleBar;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdSetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdSetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params can be created, and false keeps the inflater from
    // attaching. The explicit addView below attaches the root only when attachToParent is true,
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_forget_pwd_set_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdSetNewBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each search, so a break leaves id at the first absent view. For
    // example, if barrierTop and btnNext are found but guideHLine1 is missing, the message names
    // R.id.guideHLine1 and the remaining six IDs are not searched. A view whose class differs from
    // the declared type throws ClassCastException at the assignment.
    missingId: {
      // The Barrier must be present under this ID, or bind fails before any other view is
      // searched.
      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.guideHLine1;
      Guideline guideHLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideHLine1 == null) {
        break missingId;
      }

      id = R.id.guideHLine2;
      Guideline guideHLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideHLine2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // inputPwd and inputPwdRepeat share a class, so only their IDs distinguish them, and a type
      // check would not catch swapped IDs.
      id = R.id.inputPwd;
      InputWithCheckView inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.inputPwdRepeat;
      InputWithCheckView inputPwdRepeat = ViewBindings.findChildViewById(rootView, id);
      if (inputPwdRepeat == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTopHint;
      AppCompatTextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityForgetPwdSetNewBinding((ConstraintLayout) rootView, barrierTop, btnNext,
          guideHLine1, guideHLine2, imageView, inputPwd, inputPwdRepeat, titleBar, tvTopHint);
    }
    // Gives the missing ID's package:type/entry name, so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
