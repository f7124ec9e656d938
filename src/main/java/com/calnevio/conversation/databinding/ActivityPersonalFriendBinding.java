/*
 * Binds the activity_personal_friend layout and exposes eleven children as final typed fields.
 * These include item rows, two BtnStateView buttons, a phone view, personal header views and a
 * state view. inflate builds the tree from the layout and passes its root to bind. bind resolves
 * the children one at a time in a fixed order and builds the instance only when all of them are
 * found. Several field names differ from their ids, so check the id used in bind before matching a
 * field to the layout.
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
import com.calnevio.base.work.view.FriendCircleInfoView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.FriendPhoneView;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSingle;

public final class ActivityPersonalFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewSingle btnMore;

  /**
   * Bound to R.id.btnSend; it has the same type as itemVideo, so the two are told apart only by
   * id.
   */
  @NonNull
  public final BtnStateView sendButton;

  /**
   * Bound to R.id.btnStatus, although it is typed as ItemViewSimple.
   */
  @NonNull
  public final ItemViewSimple statusItem;

  @NonNull
  public final FriendCircleInfoView itemCircle;

  @NonNull
  public final BtnStateView itemVideo;

  @NonNull
  public final ItemViewSingle ivsFriendFrom;

  /**
   * Bound to R.id.ivsPhone.
   */
  @NonNull
  public final FriendPhoneView phoneView;

  @NonNull
  public final ItemViewSingle ivsRemark;

  @NonNull
  public final PersonalTitleView personalTitle;

  @NonNull
  public final PersonalView personalView;

  @NonNull
  public final StateView stateView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityPersonalFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSingle btnMore, @NonNull BtnStateView sendButton,
      @NonNull ItemViewSimple statusItem, @NonNull FriendCircleInfoView itemCircle,
      @NonNull BtnStateView itemVideo, @NonNull ItemViewSingle ivsFriendFrom,
      @NonNull FriendPhoneView phoneView, @NonNull ItemViewSingle ivsRemark,
      @NonNull PersonalTitleView personalTitle, @NonNull PersonalView personalView,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.sendButton = sendButton;
    this.statusItem = statusItem;
    this.itemCircle = itemCircle;
    this.itemVideo = itemVideo;
    this.ivsFriendFrom = ivsFriendFrom;
    this.phoneView = phoneView;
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
  public static ActivityPersonalFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater does not add the root; the branch below does that.
    View root = inflater.inflate(R.layout.activity_personal_friend, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalFriendBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is reassigned before each search. The eleven lookups run in the order of the fields, so
    // with ivsPhone and stateView both missing, the error names ivsPhone.
    missingId: {
      id = R.id.btnMore;
      ItemViewSingle btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnSend;
      // A view with this id but a type other than BtnStateView fails at this assignment with
      // ClassCastException, not through the null check.
      BtnStateView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.btnStatus;
      ItemViewSimple statusItem = ViewBindings.findChildViewById(rootView, id);
      if (statusItem == null) {
        break missingId;
      }

      id = R.id.itemCircle;
      FriendCircleInfoView itemCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemCircle == null) {
        break missingId;
      }

      id = R.id.itemVideo;
      BtnStateView itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }

      id = R.id.ivsFriendFrom;
      ItemViewSingle ivsFriendFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivsFriendFrom == null) {
        break missingId;
      }

      id = R.id.ivsPhone;
      FriendPhoneView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPersonalFriendBinding((ConstraintLayout) rootView, btnMore, sendButton,
          statusItem, itemCircle, itemVideo, ivsFriendFrom, phoneView, ivsRemark, personalTitle,
          personalView, stateView);
    }
    // Converts the stored id to its package:id/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
