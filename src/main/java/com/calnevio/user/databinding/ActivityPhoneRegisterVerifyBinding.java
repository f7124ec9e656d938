/*
 * Gives typed references to the nine required child views of the activity_phone_register_verify
 * layout under a ConstraintLayout root. They include a nested ConstraintLayout, a
 * VerificationCodeEditText and a GeneralTitleBar. The inflate overloads inflate the layout and
 * pass its root to bind, and bind can also be called directly. bind finds each child by id in
 * declaration order. It either builds the holder or, at the first miss, throws a
 * NullPointerException naming that id. The holder is immutable once built.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.calnevio.base.view.VerificationCodeEditText;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityPhoneRegisterVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout with its own id, distinct from rootView; the lookups in bind search
   * all descendants of rootView, so nesting views inside it does not change how they are found.
   */
  @NonNull
  public final ConstraintLayout cLayoutCount;

  @NonNull
  public final AppCompatTextView countHint;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final VerificationCodeEditText inputCode;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final TextView tvHaventGotCode;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Private and called only by bind, so every reference stored here has already been checked for
   * null.
   */
  private ActivityPhoneRegisterVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayoutCount, @NonNull AppCompatTextView countHint,
      @NonNull AppCompatImageView imgLogo, @NonNull VerificationCodeEditText inputCode,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvCountdown,
      @NonNull TextView tvHaventGotCode, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.cLayoutCount = cLayoutCount;
    this.countHint = countHint;
    this.imgLogo = imgLogo;
    this.inputCode = inputCode;
    this.titleBar = titleBar;
    this.tvCountdown = tvCountdown;
    this.tvHaventGotCode = tvHaventGotCode;
    this.tvHint = tvHint;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and the addView
    // below, which needs a non-null parent, does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_phone_register_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneRegisterVerifyBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that, after a break, the failure path knows which
    // view was absent.
    int id;
    missingId: {
      // Lookups go in this order, so if both cLayoutCount and tvPhone are missing, only
      // cLayoutCount is named in the exception.
      id = R.id.cLayoutCount;
      ConstraintLayout cLayoutCount = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutCount == null) {
        break missingId;
      }

      id = R.id.countHint;
      AppCompatTextView countHint = ViewBindings.findChildViewById(rootView, id);
      if (countHint == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.inputCode;
      // The found view is cast to VerificationCodeEditText on assignment, so a view with this id
      // of another type throws ClassCastException here.
      VerificationCodeEditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      AppCompatTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvHaventGotCode;
      TextView tvHaventGotCode = ViewBindings.findChildViewById(rootView, id);
      if (tvHaventGotCode == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root passed to bind must be a
      // ConstraintLayout for this cast.
      return new ActivityPhoneRegisterVerifyBinding((ConstraintLayout) rootView, cLayoutCount,
          countHint, imgLogo, inputCode, titleBar, tvCountdown, tvHaventGotCode, tvHint, tvPhone);
    }
    // Turns the recorded id into its resource name so the exception names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
