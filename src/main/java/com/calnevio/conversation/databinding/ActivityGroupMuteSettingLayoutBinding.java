/*
 * Gives typed access to the selection list and title bar of the activity_group_mute_setting_layout
 * layout. inflate builds the tree and passes the root to bind, which requires both ids and a
 * ConstraintLayout root before it creates the immutable binding.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupMuteSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RecyclerView found under the id selectList; bind looks it up before titleBar, so it is
   * reported first if both are absent.
   */
  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityGroupMuteSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView selectList, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.selectList = selectList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMuteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the view is inflated detached, then
   * added, so the return value of inflate is always the layout root.
   */
  @NonNull
  public static ActivityGroupMuteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_mute_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMuteSettingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as an early exit: a null result jumps past the constructor to the
    // error path with id still set.
    missingId: {
      id = R.id.selectList;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Only runs after both lookups returned views, so every field of the binding is non-null.
      return new ActivityGroupMuteSettingLayoutBinding((ConstraintLayout) rootView, selectList,
          titleBar);
    }
    // getResourceName gives the package:type/entry name of the absent id, making the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
