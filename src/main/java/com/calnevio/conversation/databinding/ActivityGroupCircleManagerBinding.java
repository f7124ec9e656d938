package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.GroupInfoView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSingle;
import com.dorlarix.basic.view.components.ItemViewSwitch;

/**
 * Holds the six child views of activity_group_circle_manager. The fields are final and non-null,
 * and stay tied to the view tree they were found in.
 */
public final class ActivityGroupCircleManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupInfoView infoView;

  @NonNull
  public final ItemViewSwitch itemCircleAuditSet;

  @NonNull
  public final ItemViewSingle itemPermission;

  @NonNull
  public final ItemViewSingle itemViewBoard;

  @NonNull
  public final ItemViewSingle itemViewTag;

  @NonNull
  public final GeneralTitleBar mTitle;

  private ActivityGroupCircleManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupInfoView infoView, @NonNull ItemViewSwitch itemCircleAuditSet,
      @NonNull ItemViewSingle itemPermission, @NonNull ItemViewSingle itemViewBoard,
      @NonNull ItemViewSingle itemViewTag, @NonNull GeneralTitleBar mTitle) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.itemCircleAuditSet = itemCircleAuditSet;
    this.itemPermission = itemPermission;
    this.itemViewBoard = itemViewBoard;
    this.itemViewTag = itemViewTag;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCircleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout's own attributes, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCircleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here on purpose, because addView below is the only attach step.
    View root = inflater.inflate(R.layout.activity_group_circle_manager, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCircleManagerBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // itemPermission, itemViewBoard and itemViewTag share one type, so only their ids tell them
      // apart. Swapped ids would bind the wrong rows without any error.
      id = R.id.infoView;
      GroupInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.itemCircleAuditSet;
      ItemViewSwitch itemCircleAuditSet = ViewBindings.findChildViewById(rootView, id);
      if (itemCircleAuditSet == null) {
        break missingId;
      }

      id = R.id.itemPermission;
      ItemViewSingle itemPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemPermission == null) {
        break missingId;
      }

      id = R.id.itemViewBoard;
      ItemViewSingle itemViewBoard = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBoard == null) {
        break missingId;
      }

      id = R.id.itemViewTag;
      ItemViewSingle itemViewTag = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTag == null) {
        break missingId;
      }

      id = R.id.mTitle;
      GeneralTitleBar mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      return new ActivityGroupCircleManagerBinding((ConstraintLayout) rootView, infoView,
          itemCircleAuditSet, itemPermission, itemViewBoard, itemViewTag, mTitle);
    }
    // getResourceName gives the full "package:id/name" form, so a missing infoView yields a
    // message ending in ":id/infoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
