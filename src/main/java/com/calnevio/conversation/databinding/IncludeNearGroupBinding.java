/*
 * Gives typed access to the include_near_group layout, whose root is a FrameLayout. inflate builds
 * the tree and passes its root to bind. bind looks up the groupRv and stateView children and
 * stores them with the root. A missing child makes bind throw a NullPointerException naming that
 * ID.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;

public final class IncludeNearGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView groupRv;

  @NonNull
  public final StateView stateView;

  private IncludeNearGroupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView groupRv, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.groupRv = groupRv;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNearGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; if attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.include_near_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNearGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // groupRv is looked up before stateView, so when both are absent the exception names groupRv.
    missingId: {
      id = R.id.groupRv;
      RecyclerView groupRv = ViewBindings.findChildViewById(rootView, id);
      if (groupRv == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root type raises a
      // ClassCastException.
      return new IncludeNearGroupBinding((FrameLayout) rootView, groupRv, stateView);
    }
    // id holds the ID of the first view not found, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
