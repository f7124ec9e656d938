/*
 * Holds typed references to the activity_search_groups layout: a FrameLayout named contentfl and a
 * SearchTitleBar under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind requires both children and throws with the missing id's name if either is absent.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.SearchTitleBar;
import com.calnevio.conversation.R;

public final class ActivitySearchGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentfl;

  @NonNull
  public final SearchTitleBar searchGroupTitle;

  private ActivitySearchGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentfl, @NonNull SearchTitleBar searchGroupTitle) {
    this.rootView = rootView;
    this.contentfl = contentfl;
    this.searchGroupTitle = searchGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGroupsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If contentfl is missing, the break leaves id at R.id.contentfl and searchGroupTitle is never
    // looked up.
    missingId: {
      id = R.id.contentfl;
      FrameLayout contentfl = ViewBindings.findChildViewById(rootView, id);
      if (contentfl == null) {
        break missingId;
      }

      id = R.id.searchGroupTitle;
      SearchTitleBar searchGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchGroupTitle == null) {
        break missingId;
      }

      return new ActivitySearchGroupsBinding((ConstraintLayout) rootView, contentfl,
          searchGroupTitle);
    }
    // getResourceName turns the numeric id into a package:id/name string so the message identifies
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
