/*
 * Gives typed access to the views of one screen layout: a frame, a title bar and the root
 * container. Either inflate overload builds the view tree and passes it to bind. bind checks that
 * each required child exists and then builds the instance. bind can also be called on a root that
 * was inflated elsewhere.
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

public final class ActivityAccountSecurityVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityAccountSecurityVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout fLayout,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fLayout = fLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // done by hand below. Calling this with attachToParent true and a null parent therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_account_security_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityVerifyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      // contentLayout has no id lookup because it is the root itself, cast. contentLayout and
      // getRoot() therefore return the same object. A root that is not a ConstraintLayout fails
      // here with ClassCastException before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Field fLayout is bound from id fLayout. Renaming the id on one side only makes bind
      // throw.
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

      return new ActivityAccountSecurityVerifyBinding((ConstraintLayout) rootView, contentLayout,
          fLayout, titleBar);
    }
    // This is reached only through a break, with id still holding the id that failed. For example,
    // if fLayout is present but titleBar is not, the message ends with a name of the form
    // package:id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
