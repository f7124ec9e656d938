/*
 * Binds the activity_name_color layout to typed fields: a ConstraintLayout root holding a
 * RecyclerView rvNameColor and a GeneralTitleBar. inflate creates the tree from that layout and
 * delegates to bind, which can also wrap a root inflated elsewhere. bind succeeds only when both
 * children are present.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityNameColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNameColor;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityNameColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvNameColor, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.rvNameColor = rvNameColor;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the explicit addView below is the only attachment.
    // Adding a view that already has a parent throws IllegalStateException.
    View root = inflater.inflate(R.layout.activity_name_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // rvNameColor is checked before titleBar, so if both are missing the exception names
    // rvNameColor.
    missingId: {
      id = R.id.rvNameColor;
      RecyclerView rvNameColor = ViewBindings.findChildViewById(rootView, id);
      if (rvNameColor == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Both lookups have succeeded here, and the cast requires the root to be a ConstraintLayout.
      return new ActivityNameColorBinding((ConstraintLayout) rootView, rvNameColor, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
