/*
 * Inflates the activity_contact_search layout and keeps typed references to a RecyclerView, a
 * MultiStateView, a SearchTitleBar and a StateView. Both inflate overloads end in bind, which must
 * find all four children before it builds the object. getRoot returns the ConstraintLayout root.
 * The layout holds two state views of different types, and each one is bound and required on its
 * own.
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

import com.calnevio.base.view.SearchTitleBar;
import com.calnevio.conversation.R;
import com.calnevio.base.view.MultiStateView;
import com.calnevio.base.work.view.state.StateView;

public final class ActivityContactSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contactSearchRv;

  /**
   * A MultiStateView, separate from statusView below, which is a StateView; bind requires both to
   * be present.
   */
  @NonNull
  public final MultiStateView mStatusView;

  @NonNull
  public final SearchTitleBar searchBar;

  /**
   * Found by the statusView id; the layout must contain both status views or bind fails.
   */
  @NonNull
  public final StateView statusView;

  private ActivityContactSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contactSearchRv, @NonNull MultiStateView mStatusView,
      @NonNull SearchTitleBar searchBar, @NonNull StateView statusView) {
    this.rootView = rootView;
    this.contactSearchRv = contactSearchRv;
    this.mStatusView = mStatusView;
    this.searchBar = searchBar;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params here; adding the root to it happens only in the next
    // step, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactSearchBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Order is contactSearchRv, mStatusView, searchBar, statusView; the first absent one ends
      // the checks and is reported.
      id = R.id.contactSearchRv;
      RecyclerView contactSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchRv == null) {
        break missingId;
      }

      id = R.id.mStatusView;
      MultiStateView mStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchTitleBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.statusView;
      StateView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // All four lookups passed; the root is cast to ConstraintLayout, so a different root element
      // throws ClassCastException.
      return new ActivityContactSearchBinding((ConstraintLayout) rootView, contactSearchRv,
          mStatusView, searchBar, statusView);
    }
    // id holds the lookup that returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
