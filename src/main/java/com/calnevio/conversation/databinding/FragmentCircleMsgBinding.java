/*
 * Inflates the fragment_circle_msg layout and binds three of its descendant views by id (a refresh
 * layout, a RecyclerView and a StateView) into final fields. inflate always finishes in bind. bind
 * checks the ids in order and throws on the first one absent, so a returned holder always has all
 * three.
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

public final class FragmentCircleMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout circleSrl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateView stateView;

  private FragmentCircleMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout circleSrl, @NonNull RecyclerView recyclerView,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.circleSrl = circleSrl;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With parent null and attachToParent false, the root comes back unattached and without parent
   * layout params. A true flag needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentCircleMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater returns the layout root itself, not the
    // parent, keeping bind's cast valid.
    View root = inflater.inflate(R.layout.fragment_circle_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleMsgBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.circleSrl;
      // recyclerView and stateView are checked after this, so a layout missing all three reports
      // circleSrl in the exception.
      SmartRefreshLayout circleSrl = ViewBindings.findChildViewById(rootView, id);
      if (circleSrl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new FragmentCircleMsgBinding((ConstraintLayout) rootView, circleSrl, recyclerView,
          stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
