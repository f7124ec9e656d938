/*
 * Gives typed access to the views of the activity_user_setting layout, so callers avoid repeated
 * id lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up each of the sixteen child views by id and, only when all are found, creates the binding
 * through the private constructor. If any view is missing, it throws an exception naming the first
 * id not found. Every public field is final and set once, and getRoot returns the root view for
 * the caller to display.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSingle;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarView;

  @NonNull
  public final View bottomDividerLine;

  @NonNull
  public final AppCompatTextView btnExit;

  @NonNull
  public final ItemViewSwitch itemArea;

  @NonNull
  public final ItemViewSimple itemBatId;

  @NonNull
  public final ItemViewSimple itemBirthday;

  @NonNull
  public final ItemViewSimple itemGender;

  @NonNull
  public final ItemViewSingle itemNickname;

  @NonNull
  public final ItemViewSimple itemQrCode;

  @NonNull
  public final ItemViewSimple itemSignature;

  @NonNull
  public final ItemViewSimple itemUserTag;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Filled from the layout id lLayoutTags rather than an id matching the field name, so renaming
   * that id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final LinearLayout tagsLayout;

  /**
   * Filled from the layout id scrollCLayout, which also differs from the field name.
   */
  @NonNull
  public final ConstraintLayout scrollLayout;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null; the constructor stores each reference without further checks.
   */
  private ActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarView, @NonNull View bottomDividerLine,
      @NonNull AppCompatTextView btnExit, @NonNull ItemViewSwitch itemArea,
      @NonNull ItemViewSimple itemBatId, @NonNull ItemViewSimple itemBirthday,
      @NonNull ItemViewSimple itemGender, @NonNull ItemViewSingle itemNickname,
      @NonNull ItemViewSimple itemQrCode, @NonNull ItemViewSimple itemSignature,
      @NonNull ItemViewSimple itemUserTag, @NonNull RoundedImageView ivAvatar,
      @NonNull AppCompatImageView ivMore, @NonNull LinearLayout tagsLayout,
      @NonNull ConstraintLayout scrollLayout, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomDividerLine = bottomDividerLine;
    this.btnExit = btnExit;
    this.itemArea = itemArea;
    this.itemBatId = itemBatId;
    this.itemBirthday = itemBirthday;
    this.itemGender = itemGender;
    this.itemNickname = itemNickname;
    this.itemQrCode = itemQrCode;
    this.itemSignature = itemSignature;
    this.itemUserTag = itemUserTag;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.tagsLayout = tagsLayout;
    this.scrollLayout = scrollLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_* attributes and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it, and attach is the
    // literal false. With attach true, inflate would return the parent instead of the layout root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id holding the view that failed.
    // Checks run in field order, so if ivAvatar and titleBar are both absent, only ivAvatar is
    // reported.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Its generic result is cast on assignment, so a view of another class with this id fails
      // with ClassCastException.
      ConstraintLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottomDividerLine;
      View bottomDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerLine == null) {
        break missingId;
      }

      id = R.id.btnExit;
      AppCompatTextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.itemArea;
      ItemViewSwitch itemArea = ViewBindings.findChildViewById(rootView, id);
      if (itemArea == null) {
        break missingId;
      }

      id = R.id.itemBatId;
      ItemViewSimple itemBatId = ViewBindings.findChildViewById(rootView, id);
      if (itemBatId == null) {
        break missingId;
      }

      id = R.id.itemBirthday;
      ItemViewSimple itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.itemGender;
      ItemViewSimple itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.itemNickname;
      ItemViewSingle itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.itemQrCode;
      ItemViewSimple itemQrCode = ViewBindings.findChildViewById(rootView, id);
      if (itemQrCode == null) {
        break missingId;
      }

      id = R.id.itemSignature;
      ItemViewSimple itemSignature = ViewBindings.findChildViewById(rootView, id);
      if (itemSignature == null) {
        break missingId;
      }

      id = R.id.itemUserTag;
      ItemViewSimple itemUserTag = ViewBindings.findChildViewById(rootView, id);
      if (itemUserTag == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lLayoutTags;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.scrollCLayout;
      ConstraintLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast requires the layout root itself
      // to be a ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityUserSettingBinding((ConstraintLayout) rootView, avatarView,
          bottomDividerLine, btnExit, itemArea, itemBatId, itemBirthday, itemGender, itemNickname,
          itemQrCode, itemSignature, itemUserTag, ivAvatar, ivMore, tagsLayout, scrollLayout,
          titleBar);
    }
    // getResourceName turns the numeric id into its full name, such as "…:id/titleBar" when the
    // title bar is absent, so the message names the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
