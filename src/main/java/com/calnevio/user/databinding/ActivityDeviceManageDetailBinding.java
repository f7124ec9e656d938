/*
 * Binds the device-detail layout root to five children found by id: a button, three ItemViewSimple
 * rows and a title bar. Either inflate overload inflates the layout detached, attaches it to
 * parent afterwards only when asked, and forwards the root to bind. bind checks the five ids in
 * declaration order and builds the binding only when all are present; otherwise it throws with the
 * name of the first absent id.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;

public final class ActivityDeviceManageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ItemViewSimple itemDeviceName;

  @NonNull
  public final ItemViewSimple itemDeviceType;

  @NonNull
  public final ItemViewSimple itemLastLoginTime;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Private, and bind is its only caller, so the five child fields are never null once
   * constructed.
   */
  private ActivityDeviceManageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull ItemViewSimple itemDeviceName,
      @NonNull ItemViewSimple itemDeviceType, @NonNull ItemViewSimple itemLastLoginTime,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.itemDeviceName = itemDeviceName;
    this.itemDeviceType = itemDeviceType;
    this.itemLastLoginTime = itemLastLoginTime;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still letting a non-null
    // parent set its layout parameters.
    View root = inflater.inflate(R.layout.activity_device_manage_detail, parent, false);
    // parent is dereferenced here, so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if itemDeviceType is missing, btnDelete and itemDeviceName resolve, the third check
   * breaks out with id still set to R.id.itemDeviceType, and itemLastLoginTime and titleBar are
   * never looked up.
   */
  @NonNull
  public static ActivityDeviceManageDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.itemDeviceName;
      ItemViewSimple itemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceName == null) {
        break missingId;
      }

      id = R.id.itemDeviceType;
      ItemViewSimple itemDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceType == null) {
        break missingId;
      }

      id = R.id.itemLastLoginTime;
      ItemViewSimple itemLastLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLastLoginTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityDeviceManageDetailBinding((ConstraintLayout) rootView, btnDelete,
          itemDeviceName, itemDeviceType, itemLastLoginTime, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, and its message carries the resolved resource
    // name of the id that broke out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
