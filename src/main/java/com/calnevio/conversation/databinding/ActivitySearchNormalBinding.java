/*
 * Gives typed access to the activity_search_normal layout, which holds a ConstraintLayout root and
 * one list view. inflate builds the view tree and passes it to bind. bind finds the list view and
 * wraps both views in a new instance, or throws with the id it could not find.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.paging.PagingListView;
import com.calnevio.conversation.R;

public final class ActivitySearchNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PagingListView searchListView;

  private ActivitySearchNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull PagingListView searchListView) {
    this.rootView = rootView;
    this.searchListView = searchListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent, when given, only supplies layout params; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.searchListView;
      PagingListView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the top view of the layout is a
      // ConstraintLayout.
      return new ActivitySearchNormalBinding((ConstraintLayout) rootView, searchListView);
    }
    // Reached only through the break, when id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
