/*
 * Gathers the six child views of the activity_find_psd_setting layout into one object whose fields
 * are fixed at construction. Both inflate overloads inflate the layout and pass its root to bind.
 * bind searches for each child by ID in a fixed order and calls the private constructor only after
 * all six are found. When a child is missing, bind throws an exception that names the first ID it
 * could not find.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.InputWithCheckView;

public final class ActivityFindPsdSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnNextTip;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final InputWithCheckView inputViewPwd;

  @NonNull
  public final InputWithCheckView inputViewPwdAgain;

  @NonNull
  public final AppCompatTextView tagInput;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityFindPsdSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNextTip, @NonNull AppCompatImageView imgLogo,
      @NonNull InputWithCheckView inputViewPwd, @NonNull InputWithCheckView inputViewPwdAgain,
      @NonNull AppCompatTextView tagInput, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.btnNextTip = btnNextTip;
    this.imgLogo = imgLogo;
    this.inputViewPwd = inputViewPwd;
    this.inputViewPwdAgain = inputViewPwdAgain;
    this.tagInput = tagInput;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPsdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPsdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params, and false means the
    // inflater does not attach. The explicit addView below does that, and only when attachToParent
    // is true; a null parent there fails.
    View root = inflater.inflate(R.layout.activity_find_psd_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPsdSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break reports the first missing view in this
    // order. For example, if only inputViewPwdAgain is absent, id is R.id.inputViewPwdAgain when
    // the block exits. inputViewPwd and inputViewPwdAgain share a class, so only their IDs keep
    // them apart, and swapping the IDs would not be caught by a type check.
    missingId: {
      id = R.id.btnNextTip;
      AppCompatTextView btnNextTip = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTip == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.inputViewPwd;
      InputWithCheckView inputViewPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputViewPwd == null) {
        break missingId;
      }

      id = R.id.inputViewPwdAgain;
      InputWithCheckView inputViewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (inputViewPwdAgain == null) {
        break missingId;
      }

      id = R.id.tagInput;
      AppCompatTextView tagInput = ViewBindings.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityFindPsdSettingBinding((ConstraintLayout) rootView, btnNextTip, imgLogo,
          inputViewPwd, inputViewPwdAgain, tagInput, titleBar);
    }
    // Runs only after a break, and turns the missing ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
