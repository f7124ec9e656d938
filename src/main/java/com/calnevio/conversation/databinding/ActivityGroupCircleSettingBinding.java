/*
 * Binds the group circle setting layout to two ItemViewSingle rows, a GroupInfoView and the title
 * bar. The inflate overloads create the view tree and pass its root to bind. bind finds each child
 * by id in order and builds the binding only when all four exist; otherwise it throws with the
 * resource name of the first missing id. The root must be a ConstraintLayout for the cast in bind
 * to succeed.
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

public final class ActivityGroupCircleSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewSingle itemAvatar;

  @NonNull
  public final ItemViewSingle itemName;

  @NonNull
  public final GroupInfoView groupInfoView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityGroupCircleSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSingle itemAvatar, @NonNull ItemViewSingle itemName,
      @NonNull GroupInfoView groupInfoView, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemName = itemName;
    this.groupInfoView = groupInfoView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCircleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCircleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params; false keeps the return value as the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_group_circle_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCircleSettingBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.itemAvatar;
      ItemViewSingle itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      // The field itemName is bound from the layout id itemNickname, so a rename on either side
      // must update this line.
      id = R.id.itemNickname;
      ItemViewSingle itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.groupInfoView;
      GroupInfoView groupInfoView = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoView == null) {
        break missingId;
      }

      // As in the manager, message and report bindings, the title bar is looked up by mTitle.
      id = R.id.mTitle;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityGroupCircleSettingBinding((ConstraintLayout) rootView, itemAvatar,
          itemName, groupInfoView, titleBar);
    }
    // If itemAvatar is absent, the message names it and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
