/*
 * Wraps the activity_select_friend_group layout, exposing its root, a RecyclerView and a title
 * bar. The inflate overloads produce the view tree and pass it to bind. bind finds rvGroupSelect
 * and then titleBar, builds the binding only when both exist, and otherwise throws with the
 * missing id's name.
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

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivitySelectFriendGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGroupSelect;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivitySelectFriendGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGroupSelect, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.rvGroupSelect = rvGroupSelect;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFriendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFriendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching is a separate step because
    // inflating with attachToRoot true would return the parent instead of this root, and bind must
    // receive the layout root either way.
    View root = inflater.inflate(R.layout.activity_select_friend_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFriendGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.rvGroupSelect;
      RecyclerView rvGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupSelect == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySelectFriendGroupBinding((ConstraintLayout) rootView, rvGroupSelect,
          titleBar);
    }
    // If the layout lacks both views, rvGroupSelect is reported, since it is looked up first and
    // the block exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
