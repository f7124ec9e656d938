/*
 * Binds the activity_vip_center layout, exposing a RecyclerView, a StateView and a GeneralTitleBar
 * under a ConstraintLayout root. inflate creates the view tree and calls bind. bind finds the
 * three views in a fixed order and returns the binding only when all are present; otherwise it
 * throws, naming the first missing id.
 */
package com.calnevio.user.databinding;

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
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView centerList;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView centerList, @NonNull StateView stateView,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.centerList = centerList;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the layout root, not the parent, is returned and bound.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Before each search, id is set to the view being sought, so a break leaves it naming the
    // first view not found, e.g. stateView when stateView and titleBar are both absent.
    missingId: {
      // The field centerList is filled from layout id centerRv.
      id = R.id.centerRv;
      RecyclerView centerList = ViewBindings.findChildViewById(rootView, id);
      if (centerList == null) {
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

      // Built only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, centerList, stateView,
          titleBar);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
