/*
 * Binds the activity_group_see_member layout: eleven typed child references below a
 * ConstraintLayout root. They are two BtnStateView buttons, a FrameLayout, two ItemViewSwitch
 * rows, an ItemViewSingle and an ItemViewSimple row, a FriendCircleInfoView, a PersonalTitleView,
 * a PersonalView and a StateView. The inflate methods build the tree and pass it to bind. bind
 * checks each id in turn and either returns a complete binding or throws naming the first missing
 * id. Every field name here matches the id it is read from.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSingle;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityGroupSeeMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnDel and btnStateView share the BtnStateView type, so swapping their ids in bind would still
   * compile and silently bind each button to the other's view.
   */
  @NonNull
  public final BtnStateView btnDel;

  @NonNull
  public final BtnStateView btnStateView;

  /**
   * Typed only as FrameLayout; bind checks that the view exists, not what it contains.
   */
  @NonNull
  public final FrameLayout fLayoutAd;

  /**
   * itemAddBlack and itemSetManager are both ItemViewSwitch, so the type check alone cannot catch
   * their ids being exchanged.
   */
  @NonNull
  public final ItemViewSwitch itemAddBlack;

  @NonNull
  public final ItemViewSingle itemChangeNickName;

  @NonNull
  public final FriendCircleInfoView itemCircle;

  @NonNull
  public final ItemViewSimple itemNoSpeaking;

  @NonNull
  public final ItemViewSwitch itemSetManager;

  @NonNull
  public final PersonalTitleView personalTitle;

  @NonNull
  public final PersonalView personalView;

  @NonNull
  public final StateView stateView;

  private ActivityGroupSeeMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull BtnStateView btnDel, @NonNull BtnStateView btnStateView,
      @NonNull FrameLayout fLayoutAd, @NonNull ItemViewSwitch itemAddBlack,
      @NonNull ItemViewSingle itemChangeNickName, @NonNull FriendCircleInfoView itemCircle,
      @NonNull ItemViewSimple itemNoSpeaking, @NonNull ItemViewSwitch itemSetManager,
      @NonNull PersonalTitleView personalTitle, @NonNull PersonalView personalView,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnStateView = btnStateView;
    this.fLayoutAd = fLayoutAd;
    this.itemAddBlack = itemAddBlack;
    this.itemChangeNickName = itemChangeNickName;
    this.itemCircle = itemCircle;
    this.itemNoSpeaking = itemNoSpeaking;
    this.itemSetManager = itemSetManager;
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
  public static ActivityGroupSeeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller adds getRoot()
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSeeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the root is attached only once, by the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_group_see_member, parent, false);
    if (attachToParent) {
      // Executes only for attachToParent true; a null parent at that point throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSeeMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so when a check breaks out, id names the view that was absent.
    // Lookups after it are skipped.
    missingId: {
      id = R.id.btnDel;
      BtnStateView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnStateView;
      BtnStateView btnStateView = ViewBindings.findChildViewById(rootView, id);
      if (btnStateView == null) {
        break missingId;
      }

      // The FrameLayout is required like every other view here; if the layout lacks fLayoutAd, the
      // whole bind fails.
      id = R.id.fLayoutAd;
      FrameLayout fLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutAd == null) {
        break missingId;
      }

      id = R.id.itemAddBlack;
      ItemViewSwitch itemAddBlack = ViewBindings.findChildViewById(rootView, id);
      if (itemAddBlack == null) {
        break missingId;
      }

      id = R.id.itemChangeNickName;
      ItemViewSingle itemChangeNickName = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeNickName == null) {
        break missingId;
      }

      id = R.id.itemCircle;
      FriendCircleInfoView itemCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemCircle == null) {
        break missingId;
      }

      id = R.id.itemNoSpeaking;
      ItemViewSimple itemNoSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (itemNoSpeaking == null) {
        break missingId;
      }

      id = R.id.itemSetManager;
      ItemViewSwitch itemSetManager = ViewBindings.findChildViewById(rootView, id);
      if (itemSetManager == null) {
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

      // Reached only when all eleven views were found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityGroupSeeMemberBinding((ConstraintLayout) rootView, btnDel, btnStateView,
          fLayoutAd, itemAddBlack, itemChangeNickName, itemCircle, itemNoSpeaking, itemSetManager,
          personalTitle, personalView, stateView);
    }
    // Resolves the failed numeric id to its resource name, so a missing itemCircle gives a message
    // ending in id/itemCircle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
