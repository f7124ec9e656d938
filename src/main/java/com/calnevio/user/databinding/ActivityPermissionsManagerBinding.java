/*
 * Inflates the activity_permissions_manager layout and keeps seven ItemViewComplex views and a
 * GeneralTitleBar, plus the root ConstraintLayout, in final fields. Either inflate overload hands
 * its view to bind. bind looks each id up in declaration order and builds the object only if all
 * eight are found. Otherwise it throws NullPointerException naming the first missing id, so a
 * built instance has no null field.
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
import com.dorlarix.basic.view.components.ItemViewComplex;

public final class ActivityPermissionsManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ItemViewComplex itemAllFile;

  @NonNull
  public final ItemViewComplex itemCamera;

  @NonNull
  public final ItemViewComplex itemFloatWindow;

  @NonNull
  public final ItemViewComplex itemLocation;

  @NonNull
  public final ItemViewComplex itemMicrophone;

  @NonNull
  public final ItemViewComplex itemPhone;

  @NonNull
  public final ItemViewComplex itemSave;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Only bind calls this, once all eight lookups succeeded. Seven arguments share the
   * ItemViewComplex type, so reordering them in the call compiles but binds views to the wrong
   * fields.
   */
  private ActivityPermissionsManagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ItemViewComplex itemAllFile, @NonNull ItemViewComplex itemCamera,
      @NonNull ItemViewComplex itemFloatWindow, @NonNull ItemViewComplex itemLocation,
      @NonNull ItemViewComplex itemMicrophone, @NonNull ItemViewComplex itemPhone,
      @NonNull ItemViewComplex itemSave, @NonNull GeneralTitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.itemAllFile = itemAllFile;
    this.itemCamera = itemCamera;
    this.itemFloatWindow = itemFloatWindow;
    this.itemLocation = itemLocation;
    this.itemMicrophone = itemMicrophone;
    this.itemPhone = itemPhone;
    this.itemSave = itemSave;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPermissionsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root itself is returned for bind; attaching, when asked,
    // happens next.
    View root = inflater.inflate(R.layout.activity_permissions_manager, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsManagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // With itemAllFile found and itemCamera missing, id is R.id.itemCamera when the block is
      // left, and the remaining six lookups are skipped.
      id = R.id.itemAllFile;
      ItemViewComplex itemAllFile = ViewBindings.findChildViewById(rootView, id);
      if (itemAllFile == null) {
        break missingId;
      }

      id = R.id.itemCamera;
      ItemViewComplex itemCamera = ViewBindings.findChildViewById(rootView, id);
      if (itemCamera == null) {
        break missingId;
      }

      id = R.id.itemFloatWindow;
      ItemViewComplex itemFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (itemFloatWindow == null) {
        break missingId;
      }

      id = R.id.itemLocation;
      ItemViewComplex itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.itemMicrophone;
      ItemViewComplex itemMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (itemMicrophone == null) {
        break missingId;
      }

      id = R.id.itemPhone;
      ItemViewComplex itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.itemSave;
      ItemViewComplex itemSave = ViewBindings.findChildViewById(rootView, id);
      if (itemSave == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups passed.
      return new ActivityPermissionsManagerBinding((ConstraintLayout) rootView, itemAllFile,
          itemCamera, itemFloatWindow, itemLocation, itemMicrophone, itemPhone, itemSave, titleBar);
    }
    // Resolves the id left by the failed lookup to its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
