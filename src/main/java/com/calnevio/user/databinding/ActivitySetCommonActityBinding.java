/*
 * Gives typed access to the views of the activity_set_common_actity layout: a button, item rows of
 * two kinds and the title bar. Both inflate overloads produce the view tree and finish by calling
 * bind. bind can also wrap an already inflated tree. bind looks up each child by ID in a fixed
 * order, stops at the first one that is absent, and throws with that ID's resource name. Only when
 * every lookup succeeds does it call the private constructor, so each field of a returned binding
 * is non-null and set exactly once.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivitySetCommonActityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout. bind casts to that class, so a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearAllChatRecord;

  @NonNull
  public final ItemViewSimple itemChatBackground;

  @NonNull
  public final ItemViewSimple itemDarkMode;

  @NonNull
  public final ItemViewSwitch itemEnterKeySendMsg;

  @NonNull
  public final ItemViewSimple itemFontSize;

  @NonNull
  public final ItemViewSimple itemLanguage;

  @NonNull
  public final ItemViewSimple itemMostSimple;

  @NonNull
  public final ItemViewSwitch itemNetwork;

  @NonNull
  public final ItemViewSwitch itemPhoneReceiverMode;

  @NonNull
  public final ItemViewSimple itemStorage;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Private so that bind's null checks are the only way to supply these views. Arguments are
   * stored in the same order they are checked.
   */
  private ActivitySetCommonActityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClearAllChatRecord, @NonNull ItemViewSimple itemChatBackground,
      @NonNull ItemViewSimple itemDarkMode, @NonNull ItemViewSwitch itemEnterKeySendMsg,
      @NonNull ItemViewSimple itemFontSize, @NonNull ItemViewSimple itemLanguage,
      @NonNull ItemViewSimple itemMostSimple, @NonNull ItemViewSwitch itemNetwork,
      @NonNull ItemViewSwitch itemPhoneReceiverMode, @NonNull ItemViewSimple itemStorage,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.btnClearAllChatRecord = btnClearAllChatRecord;
    this.itemChatBackground = itemChatBackground;
    this.itemDarkMode = itemDarkMode;
    this.itemEnterKeySendMsg = itemEnterKeySendMsg;
    this.itemFontSize = itemFontSize;
    this.itemLanguage = itemLanguage;
    this.itemMostSimple = itemMostSimple;
    this.itemNetwork = itemNetwork;
    this.itemPhoneReceiverMode = itemPhoneReceiverMode;
    this.itemStorage = itemStorage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetCommonActityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The caller then owns placing the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetCommonActityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Any attaching is done explicitly below, so the inflated
    // view is the one handed to bind.
    View root = inflater.inflate(R.layout.activity_set_common_actity, parent, false);
    // When true, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetCommonActityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the return and leaves id
    // holding the ID that failed. With eleven lookups, a layout missing both itemFontSize and
    // itemStorage reports only itemFontSize, because it is checked earlier.
    missingId: {
      // findChildViewById looks through the root's descendants and never matches the root view
      // itself.
      id = R.id.btnClearAllChatRecord;
      Button btnClearAllChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAllChatRecord == null) {
        break missingId;
      }

      id = R.id.itemChatBackground;
      ItemViewSimple itemChatBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemChatBackground == null) {
        break missingId;
      }

      id = R.id.itemDarkMode;
      ItemViewSimple itemDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (itemDarkMode == null) {
        break missingId;
      }

      id = R.id.itemEnterKeySendMsg;
      // The result is cast to this variable's type. A view with this ID that is not an
      // ItemViewSwitch throws ClassCastException here instead of reaching the missing-view path.
      ItemViewSwitch itemEnterKeySendMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemEnterKeySendMsg == null) {
        break missingId;
      }

      id = R.id.itemFontSize;
      ItemViewSimple itemFontSize = ViewBindings.findChildViewById(rootView, id);
      if (itemFontSize == null) {
        break missingId;
      }

      id = R.id.itemLanguage;
      ItemViewSimple itemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.itemMostSimple;
      ItemViewSimple itemMostSimple = ViewBindings.findChildViewById(rootView, id);
      if (itemMostSimple == null) {
        break missingId;
      }

      id = R.id.itemNetwork;
      // Same rule as above: a view with this ID must be an ItemViewSwitch, or this assignment
      // throws ClassCastException.
      ItemViewSwitch itemNetwork = ViewBindings.findChildViewById(rootView, id);
      if (itemNetwork == null) {
        break missingId;
      }

      id = R.id.itemPhoneReceiverMode;
      ItemViewSwitch itemPhoneReceiverMode = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneReceiverMode == null) {
        break missingId;
      }

      id = R.id.itemStorage;
      ItemViewSimple itemStorage = ViewBindings.findChildViewById(rootView, id);
      if (itemStorage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views. The arguments follow the
      // constructor's parameter order.
      return new ActivitySetCommonActityBinding((LinearLayout) rootView, btnClearAllChatRecord,
          itemChatBackground, itemDarkMode, itemEnterKeySendMsg, itemFontSize, itemLanguage,
          itemMostSimple, itemNetwork, itemPhoneReceiverMode, itemStorage, titleBar);
    }
    // The numeric ID from the failed step is turned into its resource name, so the exception text
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
