/*
 * Binds the personal permissions screen's layout to typed references for its title bar and three
 * ItemViewSimple rows. Either inflate overload inflates the layout and passes its root to bind;
 * bind finds each child by id, in the order itemAdManager, itemCheckOut, itemPermissionsManager,
 * titleBar, and builds the binding only if all four exist, otherwise it throws naming the first
 * one missing.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;

public final class ActivityPersonalPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewSimple itemAdManager;

  @NonNull
  public final ItemViewSimple itemCheckOut;

  @NonNull
  public final ItemViewSimple itemPermissionsManager;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityPersonalPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSimple itemAdManager, @NonNull ItemViewSimple itemCheckOut,
      @NonNull ItemViewSimple itemPermissionsManager, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.itemAdManager = itemAdManager;
    this.itemCheckOut = itemCheckOut;
    this.itemPermissionsManager = itemPermissionsManager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind needs, while
    // the parent still supplies layout parameters; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_personal_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup's id; for example a missing itemCheckOut stops
    // here before itemPermissionsManager is searched, and the message names itemCheckOut.
    missingId: {
      id = R.id.itemAdManager;
      ItemViewSimple itemAdManager = ViewBindings.findChildViewById(rootView, id);
      if (itemAdManager == null) {
        break missingId;
      }

      id = R.id.itemCheckOut;
      ItemViewSimple itemCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckOut == null) {
        break missingId;
      }

      id = R.id.itemPermissionsManager;
      ItemViewSimple itemPermissionsManager = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionsManager == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // at this point.
      return new ActivityPersonalPermissionsBinding((ConstraintLayout) rootView, itemAdManager,
          itemCheckOut, itemPermissionsManager, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
