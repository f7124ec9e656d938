/*
 * Binds activity_black_friend_info to typed references under a ConstraintLayout root: two
 * BtnStateView buttons, a FriendPhoneView, an ItemViewSingle, a PersonalTitleView, a PersonalView
 * and a StateView. inflate builds the view tree and hands its root to bind. bind fetches the seven
 * children by id in declaration order and constructs the binding only when every one exists. A
 * missing child makes bind throw a NullPointerException whose message carries that child's
 * resource name, so no field of a returned binding is null.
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

import com.calnevio.base.view.personal.PersonalTitleView;
import com.calnevio.base.view.personal.PersonalView;
import com.calnevio.base.work.view.BtnStateView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.FriendPhoneView;
import com.dorlarix.basic.view.components.ItemViewSingle;

public final class ActivityBlackFriendInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the BtnStateView type with btnCancelBlack, so the two are told apart only by their ids
   * in bind.
   */
  @NonNull
  public final BtnStateView benDelFriends;

  @NonNull
  public final BtnStateView btnCancelBlack;

  @NonNull
  public final FriendPhoneView ivsPhone;

  @NonNull
  public final ItemViewSingle ivsRemark;

  @NonNull
  public final PersonalTitleView personalTitle;

  @NonNull
  public final PersonalView personalView;

  @NonNull
  public final StateView stateView;

  /**
   * Reached only from bind, once all seven lookups have returned non-null.
   */
  private ActivityBlackFriendInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BtnStateView benDelFriends, @NonNull BtnStateView btnCancelBlack,
      @NonNull FriendPhoneView ivsPhone, @NonNull ItemViewSingle ivsRemark,
      @NonNull PersonalTitleView personalTitle, @NonNull PersonalView personalView,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.benDelFriends = benDelFriends;
    this.btnCancelBlack = btnCancelBlack;
    this.ivsPhone = ivsPhone;
    this.ivsRemark = ivsRemark;
    this.personalTitle = personalTitle;
    this.personalView = personalView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the parent rules apply only to the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The inflater never attaches the tree, so root stays
    // the layout's own root view.
    View root = inflater.inflate(R.layout.activity_black_friend_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this line throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackFriendInfoBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the throw it holds the first id that was not found.
    int id;
    missingId: {
      id = R.id.benDelFriends;
      // Returns null when no view under rootView has this id, which sends control to the throw.
      BtnStateView benDelFriends = ViewBindings.findChildViewById(rootView, id);
      if (benDelFriends == null) {
        break missingId;
      }

      id = R.id.btnCancelBlack;
      BtnStateView btnCancelBlack = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBlack == null) {
        break missingId;
      }

      id = R.id.ivsPhone;
      FriendPhoneView ivsPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivsPhone == null) {
        break missingId;
      }

      id = R.id.ivsRemark;
      ItemViewSingle ivsRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivsRemark == null) {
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

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Fails with a ClassCastException unless rootView is a ConstraintLayout.
      return new ActivityBlackFriendInfoBinding((ConstraintLayout) rootView, benDelFriends,
          btnCancelBlack, ivsPhone, ivsRemark, personalTitle, personalView, stateView);
    }
    // Builds the message from the full resource name: a missing stateView yields the prefix
    // followed by a name ending in id/stateView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
