package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSwitch;

/**
 * Holds the views of activity_group_silent_setting. itemAllSilent and itemAutoSilent are both
 * ItemViewSwitch and differ only by id.
 */
public final class ActivityGroupSilentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewSwitch itemAllSilent;

  @NonNull
  public final ItemViewSwitch itemAutoSilent;

  @NonNull
  public final GeneralTitleBar mTitleBar;

  @NonNull
  public final StateView stateView;

  private ActivityGroupSilentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSwitch itemAllSilent, @NonNull ItemViewSwitch itemAutoSilent,
      @NonNull GeneralTitleBar mTitleBar, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.itemAllSilent = itemAllSilent;
    this.itemAutoSilent = itemAutoSilent;
    this.mTitleBar = mTitleBar;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSilentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSilentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_group_silent_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSilentSettingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception names the first missing view, checked in
    // field order.
    missingId: {
      id = R.id.itemAllSilent;
      ItemViewSwitch itemAllSilent = ViewBindings.findChildViewById(rootView, id);
      if (itemAllSilent == null) {
        break missingId;
      }

      id = R.id.itemAutoSilent;
      ItemViewSwitch itemAutoSilent = ViewBindings.findChildViewById(rootView, id);
      if (itemAutoSilent == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GeneralTitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root element is not a ConstraintLayout.
      return new ActivityGroupSilentSettingBinding((ConstraintLayout) rootView, itemAllSilent,
          itemAutoSilent, mTitleBar, stateView);
    }
    // Only reached through a break, so no partially filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
