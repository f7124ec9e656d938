/*
 * Holds the color-select layout's root together with its colour list and title bar, both found by
 * id under the root. inflate builds the view tree and hands it to bind. bind looks up the list
 * first and then the title bar, and returns a binding only when both exist; otherwise it throws
 * with the missing id's resource name.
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

public final class ActivityColorSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityColorSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvColor, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.rvColor = rvColor;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no layout parameters taken from one, so the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvColor;
      // findChildViewById returns null for an absent id; a view that exists under the id but is
      // not a RecyclerView fails this typed assignment with ClassCastException instead.
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityColorSelectBinding((ConstraintLayout) rootView, rvColor, titleBar);
    }
    // getResourceName gives the id's full package:type/name form, so the message names the view
    // rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
