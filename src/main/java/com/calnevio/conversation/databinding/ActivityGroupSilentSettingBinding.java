/*
 * Binds the activity_group_silent_setting layout: two ItemViewSwitch rows, a GeneralTitleBar and a
 * StateView below a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind
 * then looks up the four children in order and throws at the first one missing, so a returned
 * binding always has every field set.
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

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityGroupSilentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewSwitch allSilentItem;

  @NonNull
  public final ItemViewSwitch autoSilentItem;

  /**
   * Filled from layout id mTitleBar rather than titleBar; a missing title bar is reported under
   * that id name.
   */
  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final StateView stateView;

  private ActivityGroupSilentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSwitch allSilentItem, @NonNull ItemViewSwitch autoSilentItem,
      @NonNull GeneralTitleBar titleBar, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.allSilentItem = allSilentItem;
    this.autoSilentItem = autoSilentItem;
    this.titleBar = titleBar;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSilentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSilentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below when requested.
    View root = inflater.inflate(R.layout.activity_group_silent_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this line runs whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSilentSettingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the failed id for the
    // message below. The check order is allSilentItem, autoSilentItem, mTitleBar, stateView.
    missingId: {
      id = R.id.allSilentItem;
      ItemViewSwitch allSilentItem = ViewBindings.findChildViewById(rootView, id);
      if (allSilentItem == null) {
        break missingId;
      }

      id = R.id.autoSilentItem;
      ItemViewSwitch autoSilentItem = ViewBindings.findChildViewById(rootView, id);
      if (autoSilentItem == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // All four views were found; the root must also be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ActivityGroupSilentSettingBinding((ConstraintLayout) rootView, allSilentItem,
          autoSilentItem, titleBar, stateView);
    }
    // Turns the id into its full resource name; if only the stateView lookup failed, for example,
    // the message ends in id/stateView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
