/*
 * Gives typed access to a settings-style layout: a title bar, one text label and thirteen
 * ItemViewSwitch rows, all under a LinearLayout root. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up all fifteen children in a fixed order and stops at the
 * first one that is missing. The constructor runs only when every lookup has succeeded.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityAddMyWayBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, exposed only through getRoot. bind casts it to
   * LinearLayout, so a layout whose root is another view type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once, in the constructor. That happens only after bind has found
   * a non-null view for it, so callers can use the fields without null checks.
   */
  @NonNull
  public final ItemViewSwitch itemBatId;

  @NonNull
  public final ItemViewSwitch itemCircle;

  @NonNull
  public final ItemViewSwitch itemEmail;

  @NonNull
  public final ItemViewSwitch itemExposure;

  @NonNull
  public final ItemViewSwitch itemGame;

  @NonNull
  public final ItemViewSwitch itemGroupChat;

  @NonNull
  public final ItemViewSwitch itemIp;

  @NonNull
  public final ItemViewSwitch itemMyCard;

  @NonNull
  public final ItemViewSwitch itemMyQrCode;

  @NonNull
  public final ItemViewSwitch itemNickname;

  @NonNull
  public final ItemViewSwitch itemPhoneNum;

  @NonNull
  public final ItemViewSwitch itemRankingList;

  @NonNull
  public final ItemViewSwitch itemTag;

  @NonNull
  public final TextView textViewFindMe;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * The constructor takes thirteen ItemViewSwitch arguments in a row. Because they share a type,
   * swapping two of them in the bind call still compiles but wires a field to the wrong row. Keep
   * the argument order in step with the parameter list.
   */
  private ActivityAddMyWayBinding(@NonNull LinearLayout rootView,
      @NonNull ItemViewSwitch itemBatId, @NonNull ItemViewSwitch itemCircle,
      @NonNull ItemViewSwitch itemEmail, @NonNull ItemViewSwitch itemExposure,
      @NonNull ItemViewSwitch itemGame, @NonNull ItemViewSwitch itemGroupChat,
      @NonNull ItemViewSwitch itemIp, @NonNull ItemViewSwitch itemMyCard,
      @NonNull ItemViewSwitch itemMyQrCode, @NonNull ItemViewSwitch itemNickname,
      @NonNull ItemViewSwitch itemPhoneNum, @NonNull ItemViewSwitch itemRankingList,
      @NonNull ItemViewSwitch itemTag, @NonNull TextView textViewFindMe,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.itemBatId = itemBatId;
    this.itemCircle = itemCircle;
    this.itemEmail = itemEmail;
    this.itemExposure = itemExposure;
    this.itemGame = itemGame;
    this.itemGroupChat = itemGroupChat;
    this.itemIp = itemIp;
    this.itemMyCard = itemMyCard;
    this.itemMyQrCode = itemMyQrCode;
    this.itemNickname = itemNickname;
    this.itemPhoneNum = itemPhoneNum;
    this.itemRankingList = itemRankingList;
    this.itemTag = itemTag;
    this.textViewFindMe = textViewFindMe;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMyWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMyWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, because attachment is done manually below. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_my_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is added to parent before bind runs. If a child is
    // then missing, bind throws but the root stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAddMyWayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each step stores its id in id before the lookup and leaves this labeled block on the first
    // null, so all later lookups are skipped. For example, if both itemBatId and itemTag are
    // absent, only itemBatId is named in the error.
    missingId: {
      id = R.id.itemBatId;
      ItemViewSwitch itemBatId = ViewBindings.findChildViewById(rootView, id);
      if (itemBatId == null) {
        break missingId;
      }

      id = R.id.itemCircle;
      ItemViewSwitch itemCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemCircle == null) {
        break missingId;
      }

      id = R.id.itemEmail;
      ItemViewSwitch itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemExposure;
      ItemViewSwitch itemExposure = ViewBindings.findChildViewById(rootView, id);
      if (itemExposure == null) {
        break missingId;
      }

      id = R.id.itemGame;
      ItemViewSwitch itemGame = ViewBindings.findChildViewById(rootView, id);
      if (itemGame == null) {
        break missingId;
      }

      id = R.id.itemGroupChat;
      ItemViewSwitch itemGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupChat == null) {
        break missingId;
      }

      id = R.id.itemIp;
      ItemViewSwitch itemIp = ViewBindings.findChildViewById(rootView, id);
      if (itemIp == null) {
        break missingId;
      }

      id = R.id.itemMyCard;
      ItemViewSwitch itemMyCard = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCard == null) {
        break missingId;
      }

      id = R.id.itemMyQrCode;
      ItemViewSwitch itemMyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (itemMyQrCode == null) {
        break missingId;
      }

      id = R.id.itemNickname;
      ItemViewSwitch itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.itemPhoneNum;
      ItemViewSwitch itemPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneNum == null) {
        break missingId;
      }

      id = R.id.itemRankingList;
      ItemViewSwitch itemRankingList = ViewBindings.findChildViewById(rootView, id);
      if (itemRankingList == null) {
        break missingId;
      }

      id = R.id.itemTag;
      ItemViewSwitch itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.textViewFindMe;
      // The lookup is generic, so the assignment casts whatever view carries this id. If that view
      // is not a TextView, bind fails with ClassCastException instead of the missing-view message.
      TextView textViewFindMe = ViewBindings.findChildViewById(rootView, id);
      if (textViewFindMe == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups returned a view. The argument order
      // must match the constructor parameters exactly.
      return new ActivityAddMyWayBinding((LinearLayout) rootView, itemBatId, itemCircle, itemEmail,
          itemExposure, itemGame, itemGroupChat, itemIp, itemMyCard, itemMyQrCode, itemNickname,
          itemPhoneNum, itemRankingList, itemTag, textViewFindMe, titleBar);
    }
    // getResourceName turns the numeric id left in id into a name of the form package:id/entry.
    // The exception therefore names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
