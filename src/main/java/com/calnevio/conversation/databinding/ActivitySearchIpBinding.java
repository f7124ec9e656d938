/*
 * Holds typed references to the activity_search_ip layout: a FrameLayout named contentfl and a
 * GeneralTitleBar under a ConstraintLayout root. Either inflate overload builds the tree and calls
 * bind. bind demands both children and throws, naming the first missing id, if either lookup
 * fails.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivitySearchIpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentfl;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivitySearchIpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentfl, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.contentfl = contentfl;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchIpBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a parentless tree; attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_search_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchIpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing contentfl breaks out with id at R.id.contentfl, skipping the titleBar lookup.
    missingId: {
      id = R.id.contentfl;
      FrameLayout contentfl = ViewBindings.findChildViewById(rootView, id);
      if (contentfl == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires the view given to bind to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ActivitySearchIpBinding((ConstraintLayout) rootView, contentfl, titleBar);
    }
    // Converts the failed id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
