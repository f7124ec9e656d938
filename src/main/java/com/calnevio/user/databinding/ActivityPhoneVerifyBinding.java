/*
 * Holds the two required child views of the activity_phone_verify layout, a FrameLayout and a
 * GeneralTitleBar, under a LinearLayout root. The inflate overloads inflate the layout and
 * delegate to bind. bind finds both ids and builds the holder, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fLayoutVerify;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityPhoneVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fLayoutVerify, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.fLayoutVerify = fLayoutVerify;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so attaching, when asked for, is done by the addView below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If fLayoutVerify is missing, the break leaves id at R.id.fLayoutVerify and titleBar is
      // never checked.
      id = R.id.fLayoutVerify;
      FrameLayout fLayoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutVerify == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // here.
      return new ActivityPhoneVerifyBinding((LinearLayout) rootView, fLayoutVerify, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
