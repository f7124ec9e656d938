/*
 * Holds typed references to the activity_search_main layout: a MultiStateView, a FrameLayout named
 * contentfl, a SearchTitleBar and a CommonTabLayout under a ConstraintLayout root. Callers obtain
 * a binding through inflate, which creates the tree and passes it on, or by calling bind on an
 * existing tree. bind finds the four required children in a fixed order and returns a binding only
 * when all exist. Otherwise it throws with the resource name of the first absent one.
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
import com.flyco.tablayout.CommonTabLayout;
import com.calnevio.base.view.MultiStateView;

public final class ActivitySearchMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first lookup in bind, so its absence is reported before any other missing view.
   */
  @NonNull
  public final MultiStateView addFriendStatusView;

  @NonNull
  public final FrameLayout contentfl;

  @NonNull
  public final SearchTitleBar searchFriendTitle;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Private; only bind constructs instances, after confirming that each view is non-null.
   */
  private ActivitySearchMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiStateView addFriendStatusView, @NonNull FrameLayout contentfl,
      @NonNull SearchTitleBar searchFriendTitle, @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.addFriendStatusView = addFriendStatusView;
    this.contentfl = contentfl;
    this.searchFriendTitle = searchFriendTitle;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the root's layout_ attributes go unresolved and the caller must attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params without attaching; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If searchFriendTitle is absent, id is left at R.id.searchFriendTitle and tabLayout is not
    // searched.
    missingId: {
      id = R.id.addFriendStatusView;
      MultiStateView addFriendStatusView = ViewBindings.findChildViewById(rootView, id);
      if (addFriendStatusView == null) {
        break missingId;
      }

      id = R.id.contentfl;
      FrameLayout contentfl = ViewBindings.findChildViewById(rootView, id);
      if (contentfl == null) {
        break missingId;
      }

      id = R.id.searchFriendTitle;
      SearchTitleBar searchFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchFriendTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A layout view at tabLayout of a class other than CommonTabLayout throws ClassCastException
      // at this assignment instead of reaching the missing-view message.
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivitySearchMainBinding((ConstraintLayout) rootView, addFriendStatusView,
          contentfl, searchFriendTitle, tabLayout);
    }
    // Gives the missing view's full resource name, such as com.calnevio.conversation:id/tabLayout, in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
