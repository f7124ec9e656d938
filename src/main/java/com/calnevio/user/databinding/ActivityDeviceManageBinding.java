/*
 * Binds the device-manage layout: the root plus a list and a title bar looked up by id. inflate
 * always produces a detached root and adds it to parent only on request, then hands the root to
 * bind. bind checks the list before the title bar and throws NullPointerException naming the first
 * one that is absent.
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

public final class ActivityDeviceManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDeviceManage;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Every argument has already been checked non-null by bind; the constructor only stores them,
   * and the fields stay fixed for the binding's lifetime.
   */
  private ActivityDeviceManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDeviceManage, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.rvDeviceManage = rvDeviceManage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that has both ids somewhere below it. If both are missing, only the list's
   * id appears in the exception, because the lookups stop at the first failure.
   */
  @NonNull
  public static ActivityDeviceManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvDeviceManage;
      RecyclerView rvDeviceManage = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceManage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityDeviceManageBinding((ConstraintLayout) rootView, rvDeviceManage, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
