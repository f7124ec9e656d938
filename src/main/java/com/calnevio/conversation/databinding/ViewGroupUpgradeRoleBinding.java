/*
 * Binds a LinearLayout, a RecyclerView and a text view from the view_group_upgrade_role layout,
 * whose root must be a ConstraintLayout. inflate creates the layout detached, adds it to the
 * parent only when asked, and passes the new root to bind. bind finds each child by id in a fixed
 * order. It either returns the binding or throws naming the first missing id.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;

public final class ViewGroupUpgradeRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lltitle;

  @NonNull
  public final RecyclerView rvRole;

  @NonNull
  public final AppCompatTextView updateRole;

  private ViewGroupUpgradeRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lltitle, @NonNull RecyclerView rvRole,
      @NonNull AppCompatTextView updateRole) {
    this.rootView = rootView;
    this.lltitle = lltitle;
    this.rvRole = rvRole;
    this.updateRole = updateRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupUpgradeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent provide layout params for the root
    // without adding it, so attaching stays under the caller's control below.
    View root = inflater.inflate(R.layout.view_group_upgrade_role, parent, false);
    // When attachToParent is true, parent must be non-null; the root is appended after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupUpgradeRoleBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups stop at the first miss, so just one missing id is reported even if more are
      // absent.
      id = R.id.lltitle;
      LinearLayout lltitle = ViewBindings.findChildViewById(rootView, id);
      if (lltitle == null) {
        break missingId;
      }

      id = R.id.rvRole;
      RecyclerView rvRole = ViewBindings.findChildViewById(rootView, id);
      if (rvRole == null) {
        break missingId;
      }

      id = R.id.updateRole;
      AppCompatTextView updateRole = ViewBindings.findChildViewById(rootView, id);
      if (updateRole == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other type throws
      // ClassCastException once all three children are found.
      return new ViewGroupUpgradeRoleBinding((ConstraintLayout) rootView, lltitle, rvRole,
          updateRole);
    }
    // Example: if lltitle is found but rvRole is not, id still holds R.id.rvRole here, and its
    // resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
