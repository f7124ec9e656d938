/*
 * Binds the activity_personal_stranger layout, whose root is a ConstraintLayout, to twelve typed
 * final fields. These include text views, a nested ConstraintLayout, a FrameLayout and several
 * custom views. Both inflate overloads create the view tree and hand the root to bind, which can
 * also wrap a tree inflated elsewhere. bind resolves the ids in field order and stops at the first
 * one that is absent, so a layout missing several views reports only the earliest. Once built, the
 * object holds references only and does not look anything up again. getRoot returns the root so
 * the caller can install it.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.personal.PersonalTitleView;
import com.calnevio.base.view.personal.PersonalView;
import com.calnevio.base.work.view.FriendCircleInfoView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;

public final class ActivityPersonalStrangerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addFriend;

  @NonNull
  public final AppCompatTextView btnAgree;

  @NonNull
  public final AppCompatTextView btnReject;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout cLayoutMsg;

  /**
   * A FrameLayout container, bound like the others and just as required to be present.
   */
  @NonNull
  public final FrameLayout fLayoutAd;

  @NonNull
  public final FriendCircleInfoView itemCircle;

  @NonNull
  public final PersonalTitleView personalTitle;

  @NonNull
  public final PersonalView personalView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final AppCompatTextView textViewMark;

  @NonNull
  public final AppCompatTextView tvMsgs;

  @NonNull
  public final AppCompatTextView tvReplyMsg;

  /**
   * Private, so only bind can call it, after it has checked all twelve views against null.
   */
  private ActivityPersonalStrangerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addFriend, @NonNull AppCompatTextView btnAgree,
      @NonNull AppCompatTextView btnReject, @NonNull ConstraintLayout cLayoutMsg,
      @NonNull FrameLayout fLayoutAd, @NonNull FriendCircleInfoView itemCircle,
      @NonNull PersonalTitleView personalTitle, @NonNull PersonalView personalView,
      @NonNull StateView stateView, @NonNull AppCompatTextView textViewMark,
      @NonNull AppCompatTextView tvMsgs, @NonNull AppCompatTextView tvReplyMsg) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.cLayoutMsg = cLayoutMsg;
    this.fLayoutAd = fLayoutAd;
    this.itemCircle = itemCircle;
    this.personalTitle = personalTitle;
    this.personalView = personalView;
    this.stateView = stateView;
    this.textViewMark = textViewMark;
    this.tvMsgs = tvMsgs;
    this.tvReplyMsg = tvReplyMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalStrangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalStrangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView separately keeps one path for both
    // cases. A true flag with a null parent fails when addView is called on it.
    View root = inflater.inflate(R.layout.activity_personal_stranger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalStrangerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is named in the error.
    int id;
    missingId: {
      id = R.id.addFriend;
      // The search covers the descendants of rootView, so a root that itself had the addFriend id
      // would not match.
      AppCompatTextView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      AppCompatTextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnReject;
      AppCompatTextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cLayoutMsg;
      // Looked up like the leaf views. If the layout still has this id but on a different view
      // class, the assignment fails with a cast error, not with the missing-view error below.
      ConstraintLayout cLayoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutMsg == null) {
        break missingId;
      }

      id = R.id.fLayoutAd;
      FrameLayout fLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutAd == null) {
        break missingId;
      }

      id = R.id.itemCircle;
      FriendCircleInfoView itemCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemCircle == null) {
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

      id = R.id.textViewMark;
      AppCompatTextView textViewMark = ViewBindings.findChildViewById(rootView, id);
      if (textViewMark == null) {
        break missingId;
      }

      id = R.id.tvMsgs;
      AppCompatTextView tvMsgs = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgs == null) {
        break missingId;
      }

      id = R.id.tvReplyMsg;
      AppCompatTextView tvReplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when all twelve children are present.
      return new ActivityPersonalStrangerBinding((ConstraintLayout) rootView, addFriend, btnAgree,
          btnReject, cLayoutMsg, fLayoutAd, itemCircle, personalTitle, personalView, stateView,
          textViewMark, tvMsgs, tvReplyMsg);
    }
    // id holds the lookup that broke out, for example R.id.fLayoutAd if only that one was absent.
    // getResourceName maps it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
