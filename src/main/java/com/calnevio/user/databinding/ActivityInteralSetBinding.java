/*
 * Binds the activity_interal_set layout, whose root is a LinearLayout, to its two required
 * children: a switch item and a title bar. The inflate methods build the tree and pass it to bind,
 * which creates the binding only if both ids are found. Otherwise bind throws a
 * NullPointerException naming the missing one.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityInteralSetBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the ConstraintLayout roots of the other bindings, so getRoot returns
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemViewSwitch itemRefuse;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Called only by bind after both views were found.
   */
  private ActivityInteralSetBinding(@NonNull LinearLayout rootView,
      @NonNull ItemViewSwitch itemRefuse, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.itemRefuse = itemRefuse;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteralSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteralSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; attaching, if requested, follows separately.
    View root = inflater.inflate(R.layout.activity_interal_set, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteralSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // itemRefuse is checked before titleBar, so if both are missing, itemRefuse is the one
    // reported.
    missingId: {
      id = R.id.itemRefuse;
      ItemViewSwitch itemRefuse = ViewBindings.findChildViewById(rootView, id);
      if (itemRefuse == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityInteralSetBinding((LinearLayout) rootView, itemRefuse, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
