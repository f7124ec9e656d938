/*
 * Wraps the activity_message_group_selected_group layout so callers get its list and title bar as
 * typed fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves both children and stores them in an instance that cannot
 * be changed afterwards. bind can also be called on its own, on a root that was inflated
 * elsewhere.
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

public final class ActivityMessageGroupSelectedGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.rvGroup, not to an id named after the field.
   */
  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityMessageGroupSelectedGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupList, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.groupList = groupList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageGroupSelectedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageGroupSelectedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply the layout params without attaching the root;
    // attaching is left to the branch below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_message_group_selected_group, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageGroupSelectedGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvGroup;
      RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityMessageGroupSelectedGroupBinding((ConstraintLayout) rootView, groupList,
          titleBar);
    }
    // This line is reached only through a break, so id holds the first lookup that came back null;
    // with rvGroup present and titleBar absent, the message names the titleBar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
