/*
 * Binds the friends clean screen to a title bar and seven ItemViewSingle rows. Callers use inflate
 * to create the view from R.layout.activity_friends_clean, or bind for a view that already exists.
 * bind looks up all eight children under the root in order and stops at the first one absent,
 * throwing a NullPointerException that names it. Otherwise it constructs the binding, so every
 * public field is non-null.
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

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSingle;

public final class ActivityFriendsCleanBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which the ViewBinding interface requires. bind sets it from the
   * view it was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewSingle itemBlack;

  @NonNull
  public final ItemViewSingle itemDelete;

  @NonNull
  public final ItemViewSingle itemFriendManager;

  @NonNull
  public final ItemViewSingle itemFriendsBan;

  @NonNull
  public final ItemViewSingle itemGroupBan;

  @NonNull
  public final ItemViewSingle itemGroupManager;

  @NonNull
  public final ItemViewSingle itemLogout;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Private, so the fields are set only from bind, after every lookup has passed.
   */
  private ActivityFriendsCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSingle itemBlack, @NonNull ItemViewSingle itemDelete,
      @NonNull ItemViewSingle itemFriendManager, @NonNull ItemViewSingle itemFriendsBan,
      @NonNull ItemViewSingle itemGroupBan, @NonNull ItemViewSingle itemGroupManager,
      @NonNull ItemViewSingle itemLogout, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.itemBlack = itemBlack;
    this.itemDelete = itemDelete;
    this.itemFriendManager = itemFriendManager;
    this.itemFriendsBan = itemFriendsBan;
    this.itemGroupBan = itemGroupBan;
    this.itemGroupManager = itemGroupManager;
    this.itemLogout = itemLogout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not resolved against any container at
   * inflation.
   */
  @NonNull
  public static ActivityFriendsCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand, so the return value is always built on
   * the layout root, not on parent. A null parent is accepted only when attachToParent is false.
   */
  @NonNull
  public static ActivityFriendsCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_friends_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsCleanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // The order affects only which id is reported. With itemFriendsBan missing, id keeps
    // R.id.itemFriendsBan at the throw, and itemGroupBan, itemGroupManager, itemLogout and
    // titleBar are never looked up.
    missingId: {
      id = R.id.itemBlack;
      ItemViewSingle itemBlack = ViewBindings.findChildViewById(rootView, id);
      if (itemBlack == null) {
        break missingId;
      }

      id = R.id.itemDelete;
      ItemViewSingle itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemFriendManager;
      ItemViewSingle itemFriendManager = ViewBindings.findChildViewById(rootView, id);
      if (itemFriendManager == null) {
        break missingId;
      }

      id = R.id.itemFriendsBan;
      ItemViewSingle itemFriendsBan = ViewBindings.findChildViewById(rootView, id);
      if (itemFriendsBan == null) {
        break missingId;
      }

      id = R.id.itemGroupBan;
      ItemViewSingle itemGroupBan = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupBan == null) {
        break missingId;
      }

      id = R.id.itemGroupManager;
      ItemViewSingle itemGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupManager == null) {
        break missingId;
      }

      id = R.id.itemLogout;
      ItemViewSingle itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the inflated root element to be a ConstraintLayout; a root of another
      // type fails here with ClassCastException.
      return new ActivityFriendsCleanBinding((ConstraintLayout) rootView, itemBlack, itemDelete,
          itemFriendManager, itemFriendsBan, itemGroupBan, itemGroupManager, itemLogout, titleBar);
    }
    // getResourceName maps the int back to a name that ends in id/ plus the view's id, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
