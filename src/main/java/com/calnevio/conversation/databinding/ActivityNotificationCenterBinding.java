/*
 * Binds the activity_notification_center layout, so that a list, a refresh container, a title bar
 * and a state view become typed final fields. inflate builds the tree and passes its root to bind,
 * which resolves the four children in a fixed order and throws on the first one missing.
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

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityNotificationCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.centerRv.
   */
  @NonNull
  public final RecyclerView centerList;

  /**
   * Bound to R.id.noticeSrf.
   */
  @NonNull
  public final SmartRefreshLayout noticeRefresh;

  /**
   * Bound to R.id.notifyTitle, not to R.id.titleBar as in the other bindings here.
   */
  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final StateView stateView;

  private ActivityNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView centerList, @NonNull SmartRefreshLayout noticeRefresh,
      @NonNull GeneralTitleBar titleBar, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.centerList = centerList;
    this.noticeRefresh = noticeRefresh;
    this.titleBar = titleBar;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; the optional addView below is the only place the root is attached.
    View root = inflater.inflate(R.layout.activity_notification_center, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationCenterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order centerRv, noticeSrf, notifyTitle, stateView. If both noticeSrf and
    // stateView are missing, only noticeSrf is reported.
    missingId: {
      id = R.id.centerRv;
      RecyclerView centerList = ViewBindings.findChildViewById(rootView, id);
      if (centerList == null) {
        break missingId;
      }

      id = R.id.noticeSrf;
      SmartRefreshLayout noticeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (noticeRefresh == null) {
        break missingId;
      }

      id = R.id.notifyTitle;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNotificationCenterBinding((ConstraintLayout) rootView, centerList,
          noticeRefresh, titleBar, stateView);
    }
    // Resolves the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
