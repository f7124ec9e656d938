/*
 * Binds the group circle manager layout to typed references for its GroupInfoView, one
 * ItemViewSwitch, three ItemViewSingle rows and the title bar. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves each child by id in a fixed order and builds the
 * binding only when every lookup succeeds; otherwise it throws with the first missing id. Fields
 * are final and set once in the private constructor, so the binding keeps the views found at bind
 * time.
 */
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

public final class ActivityGroupCircleManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupInfoView infoView;

  @NonNull
  public final ItemViewSwitch auditSwitch;

  @NonNull
  public final ItemViewSingle permissionItem;

  @NonNull
  public final ItemViewSingle boardItem;

  @NonNull
  public final ItemViewSingle tagItem;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityGroupCircleManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupInfoView infoView, @NonNull ItemViewSwitch auditSwitch,
      @NonNull ItemViewSingle permissionItem, @NonNull ItemViewSingle boardItem,
      @NonNull ItemViewSingle tagItem, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.auditSwitch = auditSwitch;
    this.permissionItem = permissionItem;
    this.boardItem = boardItem;
    this.tagItem = tagItem;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCircleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCircleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.activity_group_circle_manager, parent, false);
    if (attachToParent) {
      // Setting attachToParent with a null parent fails here on the null dereference.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCircleManagerBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.infoView;
      GroupInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.auditSwitch;
      ItemViewSwitch auditSwitch = ViewBindings.findChildViewById(rootView, id);
      if (auditSwitch == null) {
        break missingId;
      }

      id = R.id.permissionItem;
      ItemViewSingle permissionItem = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem == null) {
        break missingId;
      }

      id = R.id.boardItem;
      ItemViewSingle boardItem = ViewBindings.findChildViewById(rootView, id);
      if (boardItem == null) {
        break missingId;
      }

      id = R.id.tagItem;
      ItemViewSingle tagItem = ViewBindings.findChildViewById(rootView, id);
      if (tagItem == null) {
        break missingId;
      }

      // titleBar is found under R.id.mTitle; the message, report and setting bindings in this
      // package look up their title bars by the same id.
      id = R.id.mTitle;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityGroupCircleManagerBinding((ConstraintLayout) rootView, infoView,
          auditSwitch, permissionItem, boardItem, tagItem, titleBar);
    }
    // If auditSwitch is absent, the exception reads Missing required view with ID: followed by
    // that id's full resource name, and permissionItem through mTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
