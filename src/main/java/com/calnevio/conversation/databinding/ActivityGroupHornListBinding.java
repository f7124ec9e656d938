/*
 * Binds the activity_group_horn_list layout, holding the hornRv recycler view, a state view and a
 * title bar on a ConstraintLayout root. inflate produces the tree and passes it to bind. bind
 * looks up the three children in order and throws for the first one absent instead of returning a
 * partly filled binding.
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

public final class ActivityGroupHornListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hornRv;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Used only by bind, after all three views have been found.
   */
  private ActivityGroupHornListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hornRv, @NonNull StateView stateView,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.hornRv = hornRv;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupHornListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupHornListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_horn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupHornListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is hornRv, stateView, titleBar. If hornRv is missing, id is R.id.hornRv at the
    // break and the other two are not searched.
    missingId: {
      id = R.id.hornRv;
      RecyclerView hornRv = ViewBindings.findChildViewById(rootView, id);
      if (hornRv == null) {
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

      return new ActivityGroupHornListBinding((ConstraintLayout) rootView, hornRv, stateView,
          titleBar);
    }
    // Converts the last assigned id to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
