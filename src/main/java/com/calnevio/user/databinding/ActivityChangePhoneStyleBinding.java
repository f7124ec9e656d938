/*
 * Wraps the views of the activity_change_phone_style layout in typed final fields so a screen can
 * reach them without repeated lookups. Both inflate overloads end in bind, which looks up each of
 * nine required child views by id and stops at the first one that is absent. If all are found,
 * bind hands them and the root to the private constructor, so every public field is non-null once
 * an instance exists.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.shap.ShapeTextView;

public final class ActivityChangePhoneStyleBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnNext;

  @NonNull
  public final AppCompatCheckBox btnUseChangeCard;

  @NonNull
  public final AppCompatCheckBox cbUpgradeSvip;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View lineCard;

  @NonNull
  public final View lineSvip;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvGetModifyBind;

  /**
   * Private so that bind is the only way to build an instance, which means each argument has
   * already passed a null check.
   */
  private ActivityChangePhoneStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnNext, @NonNull AppCompatCheckBox btnUseChangeCard,
      @NonNull AppCompatCheckBox cbUpgradeSvip, @NonNull AppCompatImageView imageView,
      @NonNull View lineCard, @NonNull View lineSvip, @NonNull StateView stateView,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView tvGetModifyBind) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnUseChangeCard = btnUseChangeCard;
    this.cbUpgradeSvip = cbUpgradeSvip;
    this.imageView = imageView;
    this.lineCard = lineCard;
    this.lineSvip = lineSvip;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.tvGetModifyBind = tvGetModifyBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the inflated root standalone, with no layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent only
    // supplies layout parameters here and the addView below does the attaching; the returned view
    // is therefore the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_change_phone_style, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id holds the failing view's id: if
    // btnNext and btnUseChangeCard are found but cbUpgradeSvip is not, id is R.id.cbUpgradeSvip.
    // The fixed order decides which view is reported when several are missing.
    missingId: {
      id = R.id.btnNext;
      ShapeTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnUseChangeCard;
      AppCompatCheckBox btnUseChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (btnUseChangeCard == null) {
        break missingId;
      }

      id = R.id.cbUpgradeSvip;
      AppCompatCheckBox cbUpgradeSvip = ViewBindings.findChildViewById(rootView, id);
      if (cbUpgradeSvip == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lineCard;
      View lineCard = ViewBindings.findChildViewById(rootView, id);
      if (lineCard == null) {
        break missingId;
      }

      id = R.id.lineSvip;
      View lineSvip = ViewBindings.findChildViewById(rootView, id);
      if (lineSvip == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvGetModifyBind;
      TextView tvGetModifyBind = ViewBindings.findChildViewById(rootView, id);
      if (tvGetModifyBind == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChangePhoneStyleBinding((ConstraintLayout) rootView, btnNext,
          btnUseChangeCard, cbUpgradeSvip, imageView, lineCard, lineSvip, stateView, titleBar,
          tvGetModifyBind);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
