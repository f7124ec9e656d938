/*
 * Gathers the three child views of the activity_finger_verify layout into one object of final,
 * typed fields. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * each child by ID and builds the object only when all three exist. Otherwise it throws an
 * exception naming the first missing ID.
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

public final class ActivityFingerVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final AppCompatTextView tvFinger;

  @NonNull
  public final AppCompatTextView tvUnlockByPwd;

  private ActivityFingerVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageLogo, @NonNull AppCompatTextView tvFinger,
      @NonNull AppCompatTextView tvUnlockByPwd) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.tvFinger = tvFinger;
    this.tvUnlockByPwd = tvUnlockByPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and false prevents attaching. The root is attached
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_finger_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerVerifyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the absent view. For example, if
    // imageLogo is present but tvFinger is not, the message names R.id.tvFinger and tvUnlockByPwd
    // is never searched.
    missingId: {
      id = R.id.imageLogo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.tvFinger;
      AppCompatTextView tvFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger == null) {
        break missingId;
      }

      id = R.id.tvUnlockByPwd;
      AppCompatTextView tvUnlockByPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockByPwd == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFingerVerifyBinding((ConstraintLayout) rootView, imageLogo, tvFinger,
          tvUnlockByPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
