/*
 * Wraps the activity_privacy layout, whose root is a LinearLayout, and exposes its title bar and
 * ten rows as final fields: four ItemViewSimple rows and six ItemViewSwitch rows. The inflate
 * overloads create the tree from the layout and pass it to bind, and bind can also be called on an
 * existing tree. bind looks up all eleven ids in order and returns only when every one is present.
 * Otherwise it throws with the name of the first missing id.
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
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityPrivacyBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings in this
   * package. getRoot and the cast in bind both use LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemViewSimple addMyWayItem;

  /**
   * Comes from R.id.itemBlack. Each row field moves the item prefix of its id to a type suffix
   * (Item or Switch), and some also change the wording, so the id is the reliable link to the
   * layout.
   */
  @NonNull
  public final ItemViewSimple blacklistItem;

  @NonNull
  public final ItemViewSwitch cloakingOnlineSwitch;

  @NonNull
  public final ItemViewSwitch inputStateShowSwitch;

  @NonNull
  public final ItemViewSwitch joinApplyMeSwitch;

  @NonNull
  public final ItemViewSwitch joinGroupSwitch;

  @NonNull
  public final ItemViewSimple privacyItem;

  @NonNull
  public final ItemViewSimple privacySettingsItem;

  /**
   * Looked up with R.id.itemScreenShortRemind. Search for that id, not the field name, when
   * tracing this switch to the layout.
   */
  @NonNull
  public final ItemViewSwitch screenShotRemindSwitch;

  @NonNull
  public final ItemViewSwitch showCircleSwitch;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Private, and bind is its only caller. bind supplies the views in lookup order, so a change to
   * the field list must be made here and in bind together.
   */
  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ItemViewSimple addMyWayItem, @NonNull ItemViewSimple blacklistItem,
      @NonNull ItemViewSwitch cloakingOnlineSwitch, @NonNull ItemViewSwitch inputStateShowSwitch,
      @NonNull ItemViewSwitch joinApplyMeSwitch, @NonNull ItemViewSwitch joinGroupSwitch,
      @NonNull ItemViewSimple privacyItem, @NonNull ItemViewSimple privacySettingsItem,
      @NonNull ItemViewSwitch screenShotRemindSwitch, @NonNull ItemViewSwitch showCircleSwitch,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.addMyWayItem = addMyWayItem;
    this.blacklistItem = blacklistItem;
    this.cloakingOnlineSwitch = cloakingOnlineSwitch;
    this.inputStateShowSwitch = inputStateShowSwitch;
    this.joinApplyMeSwitch = joinApplyMeSwitch;
    this.joinGroupSwitch = joinGroupSwitch;
    this.privacyItem = privacyItem;
    this.privacySettingsItem = privacySettingsItem;
    this.screenShotRemindSwitch = screenShotRemindSwitch;
    this.showCircleSwitch = showCircleSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflate time; the view is added to the parent below only when
    // attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup so that a break carries the failing id out of the block. For
    // example, if the first four rows are found but R.id.itemJoinApplyMe is not, the break leaves
    // id == R.id.itemJoinApplyMe, and that name ends up in the exception.
    missingId: {
      id = R.id.itemAddMyWay;
      ItemViewSimple addMyWayItem = ViewBindings.findChildViewById(rootView, id);
      if (addMyWayItem == null) {
        break missingId;
      }

      id = R.id.itemBlack;
      ItemViewSimple blacklistItem = ViewBindings.findChildViewById(rootView, id);
      if (blacklistItem == null) {
        break missingId;
      }

      id = R.id.itemCloakingOnline;
      ItemViewSwitch cloakingOnlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cloakingOnlineSwitch == null) {
        break missingId;
      }

      id = R.id.itemInputStateShow;
      ItemViewSwitch inputStateShowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inputStateShowSwitch == null) {
        break missingId;
      }

      id = R.id.itemJoinApplyMe;
      ItemViewSwitch joinApplyMeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (joinApplyMeSwitch == null) {
        break missingId;
      }

      id = R.id.itemJoinGroup;
      ItemViewSwitch joinGroupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupSwitch == null) {
        break missingId;
      }

      id = R.id.itemPrivacy;
      ItemViewSimple privacyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyItem == null) {
        break missingId;
      }

      id = R.id.itemPrivacySettings;
      ItemViewSimple privacySettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsItem == null) {
        break missingId;
      }

      id = R.id.itemScreenShortRemind;
      ItemViewSwitch screenShotRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (screenShotRemindSwitch == null) {
        break missingId;
      }

      id = R.id.itemShowCircle;
      ItemViewSwitch showCircleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showCircleSwitch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityPrivacyBinding((LinearLayout) rootView, addMyWayItem, blacklistItem,
          cloakingOnlineSwitch, inputStateShowSwitch, joinApplyMeSwitch, joinGroupSwitch,
          privacyItem, privacySettingsItem, screenShotRemindSwitch, showCircleSwitch, titleBar);
    }
    // Resolves the failing int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
