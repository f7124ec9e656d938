/*
 * Gives typed access to the activity_search_secret_record layout: a status view, a search title
 * bar and a LinearLayout group under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks the three children up in a fixed order and stops at the first one absent, throwing
 * with its resource name. Otherwise it returns an instance holding all four views.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.SearchTitleBar;
import com.calnevio.conversation.R;
import com.calnevio.base.view.MultiStateView;

public final class ActivitySearchSecretRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiStateView statusView;

  @NonNull
  public final SearchTitleBar searchBar;

  @NonNull
  public final LinearLayout searchGroup;

  private ActivitySearchSecretRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiStateView statusView, @NonNull SearchTitleBar searchBar,
      @NonNull LinearLayout searchGroup) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.searchBar = searchBar;
    this.searchGroup = searchGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSecretRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSecretRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added by hand, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_secret_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSecretRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found; with
    // both searchBar and searchGroup missing, the message names searchBar because it is checked
    // first.
    missingId: {
      // The layout id is mStatusView while the field is statusView.
      id = R.id.mStatusView;
      MultiStateView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchTitleBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchGroup;
      LinearLayout searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      return new ActivitySearchSecretRecordBinding((ConstraintLayout) rootView, statusView,
          searchBar, searchGroup);
    }
    // getResourceName yields a name of the form package:type/entry, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
