/*
 * Binds the activity_bells_select layout to a holder of its root ConstraintLayout, one
 * RecyclerView and a GeneralTitleBar. inflate builds the tree and passes it to bind, which finds
 * both children by ID and throws a NullPointerException naming the first absent one, so a returned
 * instance never has a null field.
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

public final class ActivityBellsSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as bellsList but found through the ID rvBells, so renaming either side does not rename
   * the other.
   */
  @NonNull
  public final RecyclerView bellsList;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityBellsSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bellsList, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.bellsList = bellsList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBellsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBellsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates, then attaches: attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_bells_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellsSelectBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // rvBells is checked before titleBar, so when both are missing only rvBells appears in the
      // message.
      id = R.id.rvBells;
      RecyclerView bellsList = ViewBindings.findChildViewById(rootView, id);
      if (bellsList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityBellsSelectBinding((ConstraintLayout) rootView, bellsList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
