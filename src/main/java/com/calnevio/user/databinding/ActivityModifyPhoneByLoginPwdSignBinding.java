/*
 * Binds the views of the activity_modify_phone_by_login_pwd_sign layout to typed fields: a
 * ConstraintLayout root holding fLayout and a GeneralTitleBar. A caller either inflates the
 * layout, which then calls bind on the new root, or passes a root it already holds straight to
 * bind. bind checks each required child in turn and builds the one instance holding them only when
 * all exist; otherwise it throws and names the missing id.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityModifyPhoneByLoginPwdSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityModifyPhoneByLoginPwdSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fLayout, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.fLayout = fLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneByLoginPwdSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneByLoginPwdSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params suited to parent,
    // while the flag below decides attachment.
    View root = inflater.inflate(R.layout.activity_modify_phone_by_login_pwd_sign, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneByLoginPwdSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fLayout;
      FrameLayout fLayout = ViewBindings.findChildViewById(rootView, id);
      if (fLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityModifyPhoneByLoginPwdSignBinding((ConstraintLayout) rootView, fLayout,
          titleBar);
    }
    // This line is reached only by a break, so id names whichever of fLayout or titleBar was not
    // found, and fLayout if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
