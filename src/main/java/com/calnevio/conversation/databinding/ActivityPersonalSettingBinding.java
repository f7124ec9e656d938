/*
 * Binds the activity_personal_setting layout, whose root is a ConstraintLayout, to typed final
 * fields. The inflate overloads inflate the layout and pass its root to bind, and bind can also be
 * called directly on a view that is already inflated. bind looks up seven child views by id, in
 * field order, and builds the instance only when all of them are found. Otherwise it throws,
 * naming the first id it could not find. getRoot then returns the root, for example for use as the
 * activity's content view.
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

import com.calnevio.base.work.view.BtnStateView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSingle;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityPersonalSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BtnStateView btnDel;

  @NonNull
  public final ItemViewSwitch itemSetBlack;

  @NonNull
  public final ItemViewSingle itemToFriend;

  @NonNull
  public final ItemViewSingle ivsCreateGroup;

  @NonNull
  public final ItemViewSingle ivsLabels;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Private, so bind is the only way to create an instance, and each argument it passes has
   * already been checked against null.
   */
  private ActivityPersonalSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BtnStateView btnDel, @NonNull ItemViewSwitch itemSetBlack,
      @NonNull ItemViewSingle itemToFriend, @NonNull ItemViewSingle ivsCreateGroup,
      @NonNull ItemViewSingle ivsLabels, @NonNull StateView stateView,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.itemSetBlack = itemSetBlack;
    this.itemToFriend = itemToFriend;
    this.ivsCreateGroup = ivsCreateGroup;
    this.ivsLabels = ivsLabels;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params, and attaching
    // happens in the addView step below. When attachToParent is true, parent must be non-null
    // because it is dereferenced.
    View root = inflater.inflate(R.layout.activity_personal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is named in the error.
    int id;
    missingId: {
      id = R.id.btnDel;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none of them has the id.
      BtnStateView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.itemSetBlack;
      ItemViewSwitch itemSetBlack = ViewBindings.findChildViewById(rootView, id);
      if (itemSetBlack == null) {
        break missingId;
      }

      id = R.id.itemToFriend;
      ItemViewSingle itemToFriend = ViewBindings.findChildViewById(rootView, id);
      if (itemToFriend == null) {
        break missingId;
      }

      id = R.id.ivsCreateGroup;
      ItemViewSingle ivsCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivsCreateGroup == null) {
        break missingId;
      }

      id = R.id.ivsLabels;
      ItemViewSingle ivsLabels = ViewBindings.findChildViewById(rootView, id);
      if (ivsLabels == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, such as a view
      // inflated from some other layout.
      return new ActivityPersonalSettingBinding((ConstraintLayout) rootView, btnDel, itemSetBlack,
          itemToFriend, ivsCreateGroup, ivsLabels, stateView, titleBar);
    }
    // Only a break reaches this point, so id still holds the failed lookup, and getResourceName
    // turns it into a readable name ending in id/ and the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
