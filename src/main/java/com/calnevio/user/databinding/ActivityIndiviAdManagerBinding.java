/*
 * Binds the three required views of the activity_indivi_ad_manager layout, including a switch item
 * and a title bar, to typed fields. The inflate overloads create the tree and delegate to bind,
 * which finds each child by id and builds the instance only when all three exist. Otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityIndiviAdManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ItemViewSwitch; the lookup infers that type from its variable, so a view of another
   * class under this id fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final ItemViewSwitch itemAdManager;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Reached only from bind, once all three lookups have succeeded.
   */
  private ActivityIndiviAdManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSwitch itemAdManager, @NonNull TextView textViewHint,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.itemAdManager = itemAdManager;
    this.textViewHint = textViewHint;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndiviAdManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndiviAdManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, whatever the flag says; attaching happens in the next step,
    // so the view is added once.
    View root = inflater.inflate(R.layout.activity_indivi_ad_manager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true causes a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndiviAdManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks itemAdManager, then textViewHint, then titleBar; when several are missing, the
    // message names the earliest in this order.
    missingId: {
      id = R.id.itemAdManager;
      ItemViewSwitch itemAdManager = ViewBindings.findChildViewById(rootView, id);
      if (itemAdManager == null) {
        break missingId;
      }

      id = R.id.textViewHint;
      TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityIndiviAdManagerBinding((ConstraintLayout) rootView, itemAdManager,
          textViewHint, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
