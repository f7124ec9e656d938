/*
 * Wraps the friends-labels screen layout so callers can reach its three child views through typed
 * fields instead of repeated lookups. Either inflate overload loads the layout and hands its root
 * to bind, which resolves each child by id and builds the binding through the private constructor.
 * If any required child is absent, bind throws a NullPointerException naming that id, so a
 * returned binding always has every field set. The layout's root must be a ConstraintLayout,
 * because bind casts it to that type.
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
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityFriendsLabelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView labelsRv;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityFriendsLabelsBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView labelsRv, @NonNull StateView stateView,
      @NonNull GeneralTitleBar titleBar) {
    this.root = root;
    this.labelsRv = labelsRv;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFriendsLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attaching is deferred, so the root's layout parameters are
    // resolved against it; addView then attaches manually. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_friends_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsLabelsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id pointing
    // at the first view not found and skips the later lookups.
    missingId: {
      id = R.id.labelsRv;
      RecyclerView labelsRv = ViewBindings.findChildViewById(rootView, id);
      if (labelsRv == null) {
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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityFriendsLabelsBinding((ConstraintLayout) rootView, labelsRv, stateView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if labelsRv and stateView resolve but titleBar does not, id still holds
    // R.id.titleBar and the message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
