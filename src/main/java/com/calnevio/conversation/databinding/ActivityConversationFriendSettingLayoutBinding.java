/*
 * Binds the friend-settings screen layout to typed, final references for its eighteen required
 * child views plus its ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind. Both routes end in bind, which
 * looks up every child by id and only then calls the private constructor. A successful bind
 * therefore returns an object whose fields are all non-null. A layout lacking any listed id, or
 * whose root is not a ConstraintLayout, makes bind throw instead of returning a partly filled
 * object.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.personal.PersonalTitleView;
import com.calnevio.base.view.personal.PersonalView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.FriendPhoneView;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSingle;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityConversationFriendSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView delConversationHistory;

  @NonNull
  public final AppCompatTextView delFriend;

  @NonNull
  public final ItemViewSimple friendSettingBg;

  @NonNull
  public final ItemViewSingle itemAlias;

  @NonNull
  public final ItemViewSimple itemHistory;

  @NonNull
  public final ItemViewSwitch itemMute;

  @NonNull
  public final ItemViewSimple itemRecommend;

  @NonNull
  public final ItemViewSwitch itemSetBlack;

  @NonNull
  public final ItemViewSwitch itemTop;

  @NonNull
  public final ItemViewSingle ivsCreateGroup;

  @NonNull
  public final ItemViewSingle ivsFriendFrom;

  @NonNull
  public final FriendPhoneView ivsPhone;

  @NonNull
  public final PersonalTitleView personalTitle;

  @NonNull
  public final PersonalView personalView;

  @NonNull
  public final ItemViewSimple setSecret;

  @NonNull
  public final ItemViewSimple startASecretChat;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final ItemViewSwitch twoWayTestRound;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivityConversationFriendSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView delConversationHistory, @NonNull AppCompatTextView delFriend,
      @NonNull ItemViewSimple friendSettingBg, @NonNull ItemViewSingle itemAlias,
      @NonNull ItemViewSimple itemHistory, @NonNull ItemViewSwitch itemMute,
      @NonNull ItemViewSimple itemRecommend, @NonNull ItemViewSwitch itemSetBlack,
      @NonNull ItemViewSwitch itemTop, @NonNull ItemViewSingle ivsCreateGroup,
      @NonNull ItemViewSingle ivsFriendFrom, @NonNull FriendPhoneView ivsPhone,
      @NonNull PersonalTitleView personalTitle, @NonNull PersonalView personalView,
      @NonNull ItemViewSimple setSecret, @NonNull ItemViewSimple startASecretChat,
      @NonNull StateView stateView, @NonNull ItemViewSwitch twoWayTestRound) {
    this.rootView = rootView;
    this.delConversationHistory = delConversationHistory;
    this.delFriend = delFriend;
    this.friendSettingBg = friendSettingBg;
    this.itemAlias = itemAlias;
    this.itemHistory = itemHistory;
    this.itemMute = itemMute;
    this.itemRecommend = itemRecommend;
    this.itemSetBlack = itemSetBlack;
    this.itemTop = itemTop;
    this.ivsCreateGroup = ivsCreateGroup;
    this.ivsFriendFrom = ivsFriendFrom;
    this.ivsPhone = ivsPhone;
    this.personalTitle = personalTitle;
    this.personalView = personalView;
    this.setSecret = setSecret;
    this.startASecretChat = startASecretChat;
    this.stateView = stateView;
    this.twoWayTestRound = twoWayTestRound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was inflated or passed to bind, which is what a caller hands to
    // setContentView or adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityConversationFriendSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root element's layout_ attributes get no parent
    // to turn them into LayoutParams, so whoever later places the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationFriendSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root, but attaching is
    // always refused here and done below, so both cases share the same bind path.
    View root = inflater.inflate(R.layout.activity_conversation_friend_setting_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException before bind ever runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationFriendSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported after the block.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error lines after it; the block is only ever left by the return or a break.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id whose view
      // was not found.
      id = R.id.delConversationHistory;
      // findChildViewById searches below rootView and its generic result is cast to the field's
      // type, so a view that has the id but belongs to another class fails with
      // ClassCastException, not the missing-view message.
      AppCompatTextView delConversationHistory = ViewBindings.findChildViewById(rootView, id);
      if (delConversationHistory == null) {
        break missingId;
      }

      id = R.id.delFriend;
      AppCompatTextView delFriend = ViewBindings.findChildViewById(rootView, id);
      if (delFriend == null) {
        break missingId;
      }

      id = R.id.friendSettingBg;
      ItemViewSimple friendSettingBg = ViewBindings.findChildViewById(rootView, id);
      if (friendSettingBg == null) {
        break missingId;
      }

      id = R.id.itemAlias;
      ItemViewSingle itemAlias = ViewBindings.findChildViewById(rootView, id);
      if (itemAlias == null) {
        break missingId;
      }

      id = R.id.itemHistory;
      ItemViewSimple itemHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemHistory == null) {
        break missingId;
      }

      id = R.id.itemMute;
      ItemViewSwitch itemMute = ViewBindings.findChildViewById(rootView, id);
      if (itemMute == null) {
        break missingId;
      }

      id = R.id.itemRecommend;
      ItemViewSimple itemRecommend = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommend == null) {
        break missingId;
      }

      id = R.id.itemSetBlack;
      ItemViewSwitch itemSetBlack = ViewBindings.findChildViewById(rootView, id);
      if (itemSetBlack == null) {
        break missingId;
      }

      id = R.id.itemTop;
      ItemViewSwitch itemTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTop == null) {
        break missingId;
      }

      id = R.id.ivsCreateGroup;
      ItemViewSingle ivsCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivsCreateGroup == null) {
        break missingId;
      }

      id = R.id.ivsFriendFrom;
      ItemViewSingle ivsFriendFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivsFriendFrom == null) {
        break missingId;
      }

      id = R.id.ivsPhone;
      FriendPhoneView ivsPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivsPhone == null) {
        break missingId;
      }

      id = R.id.personalTitle;
      PersonalTitleView personalTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalTitle == null) {
        break missingId;
      }

      id = R.id.personalView;
      PersonalView personalView = ViewBindings.findChildViewById(rootView, id);
      if (personalView == null) {
        break missingId;
      }

      id = R.id.setSecret;
      ItemViewSimple setSecret = ViewBindings.findChildViewById(rootView, id);
      if (setSecret == null) {
        break missingId;
      }

      id = R.id.startASecretChat;
      ItemViewSimple startASecretChat = ViewBindings.findChildViewById(rootView, id);
      if (startASecretChat == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.twoWayTestRound;
      ItemViewSwitch twoWayTestRound = ViewBindings.findChildViewById(rootView, id);
      if (twoWayTestRound == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eighteen lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new ActivityConversationFriendSettingLayoutBinding((ConstraintLayout) rootView,
          delConversationHistory, delFriend, friendSettingBg, itemAlias, itemHistory, itemMute,
          itemRecommend, itemSetBlack, itemTop, ivsCreateGroup, ivsFriendFrom, ivsPhone,
          personalTitle, personalView, setSecret, startASecretChat, stateView, twoWayTestRound);
    }
    // getResourceName turns the numeric id into a package:type/entry name; if
    // delConversationHistory is found but delFriend is not, id holds R.id.delFriend and the
    // message ends with its name, of the form <package>:id/delFriend.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; views later in the sequence are never
    // checked once one lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
