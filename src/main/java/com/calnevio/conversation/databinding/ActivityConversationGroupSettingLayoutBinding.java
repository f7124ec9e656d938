/*
 * Binds the group-settings screen layout to typed, final references for nineteen required child
 * views and its ConstraintLayout root. The two inflate overloads inflate the layout and pass it on
 * to bind, and bind can also be called directly on an existing root. bind resolves every id in a
 * fixed order and calls the private constructor only when all of them are found, so an instance
 * never holds a null field. A missing id, or a root that is not a ConstraintLayout, ends in an
 * exception rather than a returned binding.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.GroupInfoView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.calnevio.conversation.view.GroupMemberListView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSingle;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityConversationGroupSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnClearExit;

  @NonNull
  public final AppCompatTextView btnClearHistory;

  @NonNull
  public final GroupInfoView infoView;

  @NonNull
  public final ItemViewSingle itemAlias;

  @NonNull
  public final ItemViewSingle itemBackground;

  @NonNull
  public final ItemViewSimple itemCircle;

  @NonNull
  public final ItemViewSimple itemGroupId;

  @NonNull
  public final ItemViewSingle itemGroupName;

  @NonNull
  public final ItemViewSingle itemHistory;

  @NonNull
  public final ItemViewSwitch itemMailList;

  @NonNull
  public final ItemViewSingle itemManager;

  @NonNull
  public final ItemViewSwitch itemMemJoin;

  @NonNull
  public final ItemViewSingle itemMsgTop;

  @NonNull
  public final ItemViewSimple itemMute;

  @NonNull
  public final ItemViewSwitch itemTop;

  /**
   * Guideline is a ConstraintLayout positioning helper rather than a visible widget, yet it is
   * still a required lookup like the others.
   */
  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final GroupMemberListView memListView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * The private constructor only stores references; every argument has already been checked for
   * null by bind, which is its only caller.
   */
  private ActivityConversationGroupSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnClearExit, @NonNull AppCompatTextView btnClearHistory,
      @NonNull GroupInfoView infoView, @NonNull ItemViewSingle itemAlias,
      @NonNull ItemViewSingle itemBackground, @NonNull ItemViewSimple itemCircle,
      @NonNull ItemViewSimple itemGroupId, @NonNull ItemViewSingle itemGroupName,
      @NonNull ItemViewSingle itemHistory, @NonNull ItemViewSwitch itemMailList,
      @NonNull ItemViewSingle itemManager, @NonNull ItemViewSwitch itemMemJoin,
      @NonNull ItemViewSingle itemMsgTop, @NonNull ItemViewSimple itemMute,
      @NonNull ItemViewSwitch itemTop, @NonNull Guideline lineRight,
      @NonNull GroupMemberListView memListView, @NonNull StateView stateView,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.btnClearExit = btnClearExit;
    this.btnClearHistory = btnClearHistory;
    this.infoView = infoView;
    this.itemAlias = itemAlias;
    this.itemBackground = itemBackground;
    this.itemCircle = itemCircle;
    this.itemGroupId = itemGroupId;
    this.itemGroupName = itemGroupName;
    this.itemHistory = itemHistory;
    this.itemMailList = itemMailList;
    this.itemManager = itemManager;
    this.itemMemJoin = itemMemJoin;
    this.itemMsgTop = itemMsgTop;
    this.itemMute = itemMute;
    this.itemTop = itemTop;
    this.lineRight = lineRight;
    this.memListView = memListView;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the single root view that holds every child stored in this binding.
    return rootView;
  }

  @NonNull
  public static ActivityConversationGroupSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root's layout_ attributes without
    // LayoutParams until the view is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationGroupSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams for the root; attachment is never done by
    // the inflater here and is handled by the following lines instead.
    View root = inflater.inflate(R.layout.activity_conversation_group_setting_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here,
      // before any view lookup takes place.
      parent.addView(root);
    }
    // Whether attached or not, the inflated root always goes through bind, so both paths apply the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityConversationGroupSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported after the block.
    int id;
    // A break from this labeled block bypasses the return below and lands on the exception lines;
    // leaving it any other way happens only through the return.
    missingId: {
      // Setting id before each lookup keeps it equal to the last attempted id, which is the
      // failing one after a break.
      id = R.id.btnClearExit;
      // findChildViewById looks below rootView, and the result is cast to the field's type on
      // assignment; a matching id attached to the wrong class raises ClassCastException instead of
      // the missing-view message.
      AppCompatTextView btnClearExit = ViewBindings.findChildViewById(rootView, id);
      if (btnClearExit == null) {
        break missingId;
      }

      id = R.id.btnClearHistory;
      AppCompatTextView btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.infoView;
      GroupInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.itemAlias;
      ItemViewSingle itemAlias = ViewBindings.findChildViewById(rootView, id);
      if (itemAlias == null) {
        break missingId;
      }

      id = R.id.itemBackground;
      ItemViewSingle itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.itemCircle;
      ItemViewSimple itemCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemCircle == null) {
        break missingId;
      }

      id = R.id.itemGroupId;
      ItemViewSimple itemGroupId = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupId == null) {
        break missingId;
      }

      id = R.id.itemGroupName;
      ItemViewSingle itemGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupName == null) {
        break missingId;
      }

      id = R.id.itemHistory;
      ItemViewSingle itemHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemHistory == null) {
        break missingId;
      }

      id = R.id.itemMailList;
      ItemViewSwitch itemMailList = ViewBindings.findChildViewById(rootView, id);
      if (itemMailList == null) {
        break missingId;
      }

      id = R.id.itemManager;
      ItemViewSingle itemManager = ViewBindings.findChildViewById(rootView, id);
      if (itemManager == null) {
        break missingId;
      }

      id = R.id.itemMemJoin;
      ItemViewSwitch itemMemJoin = ViewBindings.findChildViewById(rootView, id);
      if (itemMemJoin == null) {
        break missingId;
      }

      id = R.id.itemMsgTop;
      ItemViewSingle itemMsgTop = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgTop == null) {
        break missingId;
      }

      id = R.id.itemMute;
      ItemViewSimple itemMute = ViewBindings.findChildViewById(rootView, id);
      if (itemMute == null) {
        break missingId;
      }

      id = R.id.itemTop;
      ItemViewSwitch itemTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTop == null) {
        break missingId;
      }

      id = R.id.lineRight;
      // Being a Guideline does not make this lookup optional; a layout without lineRight still
      // fails bind.
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.memListView;
      GroupMemberListView memListView = ViewBindings.findChildViewById(rootView, id);
      if (memListView == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // titleBar is looked up last, so if both btnClearExit and titleBar are absent only
      // btnClearExit appears in the exception.
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nineteen lookups pass, so a root of
      // another type throws ClassCastException at this point.
      return new ActivityConversationGroupSettingLayoutBinding((ConstraintLayout) rootView,
          btnClearExit, btnClearHistory, infoView, itemAlias, itemBackground, itemCircle, itemGroupId,
          itemGroupName, itemHistory, itemMailList, itemManager, itemMemJoin, itemMsgTop, itemMute,
          itemTop, lineRight, memListView, stateView, titleBar);
    }
    // getResourceName maps the id left over from the failed lookup to a package:type/entry name,
    // such as <package>:id/itemMute when itemMute was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names just that one id; any later ids in the sequence are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
