/*
 * Binds the group-manager settings layout to four typed fields: a title bar, a RecyclerView, a
 * StateView and a text view. inflate expands R.layout.activity_setting_group_manager and hands the
 * root to bind. bind looks each view up in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivitySettingGroupManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.setManagerTitle, not from an id matching the field name, so renaming that
   * layout id means changing bind as well.
   */
  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final RecyclerView settingRv;

  @NonNull
  public final StateView stateView;

  /**
   * Filled from R.id.tvManagerNum; the field and id names differ here too.
   */
  @NonNull
  public final AppCompatTextView managerNum;

  private ActivitySettingGroupManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralTitleBar titleBar, @NonNull RecyclerView settingRv,
      @NonNull StateView stateView, @NonNull AppCompatTextView managerNum) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.settingRv = settingRv;
    this.stateView = stateView;
    this.managerNum = managerNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root itself. Attaching happens
    // below by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingGroupManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that came back null.
    // The label lets a single throw site serve all four checks.
    missingId: {
      id = R.id.setManagerTitle;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.settingRv;
      RecyclerView settingRv = ViewBindings.findChildViewById(rootView, id);
      if (settingRv == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tvManagerNum;
      AppCompatTextView managerNum = ViewBindings.findChildViewById(rootView, id);
      if (managerNum == null) {
        break missingId;
      }

      return new ActivitySettingGroupManagerBinding((ConstraintLayout) rootView, titleBar,
          settingRv, stateView, managerNum);
    }
    // Reports the missing view by resource name, such as one ending in "id/stateView", instead of
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
