/*
 * Binds the activity_phone_email_each_other_modify_by_sign layout to typed references for its
 * title bar and a FrameLayout. Either inflate overload inflates the layout unattached and hands
 * its root to bind, which finds fLayout and then titleBar by id and throws naming the first that
 * is absent.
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

public final class ActivityPhoneEmailEachOtherModifyBySignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityPhoneEmailEachOtherModifyBySignBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPhoneEmailEachOtherModifyBySignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneEmailEachOtherModifyBySignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_phone_email_each_other_modify_by_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneEmailEachOtherModifyBySignBinding bind(@NonNull View rootView) {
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

      // Only reached when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityPhoneEmailEachOtherModifyBySignBinding((ConstraintLayout) rootView,
          fLayout, titleBar);
    }
    // Resolves the failed id to its resource name for the message; no binding object is created on
    // this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
