/*
 * Wraps the view_active_move_y layout, whose root is a ConstraintLayout holding two image views,
 * ivActivity and ivClose. inflate builds the layout, optionally adds it to a parent, and then
 * passes the new root to bind. bind looks up both children and fails with the missing ID's name.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class ViewActiveMoveYBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivActivity;

  @NonNull
  public final AppCompatImageView ivClose;

  private ViewActiveMoveYBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivActivity, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveMoveYBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching the
    // view, so attaching is left to the flag below.
    View root = inflater.inflate(R.layout.view_active_move_y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveMoveYBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the message after a break names the view that was not
    // found.
    missingId: {
      id = R.id.ivActivity;
      AppCompatImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ViewActiveMoveYBinding((ConstraintLayout) rootView, ivActivity, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
