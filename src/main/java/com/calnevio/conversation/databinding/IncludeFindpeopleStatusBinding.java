/*
 * Gives typed access to the include_findpeople_status layout: inflate builds the tree and passes
 * its root to bind. bind finds the stateView and userRv children and stores them with the
 * ConstraintLayout root. A missing child makes bind throw a NullPointerException that names the
 * absent ID.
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

public final class IncludeFindpeopleStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final RecyclerView userRv;

  private IncludeFindpeopleStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateView stateView, @NonNull RecyclerView userRv) {
    this.rootView = rootView;
    this.stateView = stateView;
    this.userRv = userRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFindpeopleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; attaching happens below,
    // and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.include_findpeople_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFindpeopleStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // stateView is checked before userRv, so if both are missing the message names stateView.
    missingId: {
      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.userRv;
      RecyclerView userRv = ViewBindings.findChildViewById(rootView, id);
      if (userRv == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type fails this cast
      // with a ClassCastException.
      return new IncludeFindpeopleStatusBinding((ConstraintLayout) rootView, stateView, userRv);
    }
    // id still holds the ID that failed the lookup; getResourceName turns it into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
