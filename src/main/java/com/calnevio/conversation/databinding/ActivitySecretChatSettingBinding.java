/*
 * Gives typed access to the activity_secret_chat_setting layout: a BurnSettingView, two item views
 * and a title bar under a ConstraintLayout root. Both inflate overloads lead to bind. bind looks
 * up the four children in a fixed order: burnSetting, itemTag, itemTop, then titleBar. It returns
 * an instance when all are present and throws at the first missing one.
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
import com.calnevio.conversation.view.BurnSettingView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSingle;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivitySecretChatSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BurnSettingView burnSetting;

  @NonNull
  public final ItemViewSingle itemTag;

  @NonNull
  public final ItemViewSwitch itemTop;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivitySecretChatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BurnSettingView burnSetting, @NonNull ItemViewSingle itemTag,
      @NonNull ItemViewSwitch itemTop, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.burnSetting = burnSetting;
    this.itemTag = itemTag;
    this.itemTop = itemTop;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_secret_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretChatSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so whatever breaks out is the id reported. For
    // example, if itemTop and titleBar are both missing, the exception names itemTop, because it
    // is checked third and titleBar fourth.
    missingId: {
      id = R.id.burnSetting;
      BurnSettingView burnSetting = ViewBindings.findChildViewById(rootView, id);
      if (burnSetting == null) {
        break missingId;
      }

      id = R.id.itemTag;
      ItemViewSingle itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.itemTop;
      ItemViewSwitch itemTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTop == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a ConstraintLayout.
      return new ActivitySecretChatSettingBinding((ConstraintLayout) rootView, burnSetting,
          itemTag, itemTop, titleBar);
    }
    // Turns the id left from the failed lookup into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
