/*
 * Binds R.layout.activity_user_joined_circle_list, holding its root, a search field, a
 * RecyclerView of circles and a GeneralTitleBar. Both inflate overloads inflate the layout and
 * forward the root to bind. bind is the sole caller of the private constructor and reaches it only
 * after all three children resolve; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityUserJoinedCircleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * Looked up under the id rvCircle.
   */
  @NonNull
  public final RecyclerView circleList;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityUserJoinedCircleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull RecyclerView circleList,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.circleList = circleList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserJoinedCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the inflater no parent, so the root stays unattached and parent-dependent layout
    // attributes are not applied; the caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserJoinedCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; when attachToParent is true the next
    // lines attach it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_user_joined_circle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserJoinedCircleListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If etSearch is present but rvCircle is not, the second break leaves id at R.id.rvCircle and
    // the titleBar lookup is skipped.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvCircle;
      RecyclerView circleList = ViewBindings.findChildViewById(rootView, id);
      if (circleList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityUserJoinedCircleListBinding((ConstraintLayout) rootView, etSearch,
          circleList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
