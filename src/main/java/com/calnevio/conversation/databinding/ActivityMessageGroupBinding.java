/*
 * Binds the activity_message_group layout: the groupRv RecyclerView, an icon image, a title bar
 * and two text views, tvCreate and tvHint. inflate produces the view tree and bind fills the
 * fields from it. A returned binding therefore holds all five children and the ConstraintLayout
 * root, and a tree missing any of them makes bind throw instead.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityMessageGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView groupRv;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Called only from bind once every view is confirmed non-null; each field is final and is set
   * exactly once here.
   */
  private ActivityMessageGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupRv, @NonNull AppCompatImageView icon,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvCreate,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.groupRv = groupRv;
    this.icon = icon;
    this.titleBar = titleBar;
    this.tvCreate = tvCreate;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is added to no container and gets no
   * LayoutParams built from a parent.
   */
  @NonNull
  public static ActivityMessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching by hand afterwards lets
    // bind receive that root while the root is still added to parent.
    View root = inflater.inflate(R.layout.activity_message_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.groupRv;
      RecyclerView groupRv = ViewBindings.findChildViewById(rootView, id);
      if (groupRv == null) {
        break missingId;
      }

      // If the view with this id is not an AppCompatImageView, the generic result fails with
      // ClassCastException rather than the missing-view message.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      AppCompatTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ActivityMessageGroupBinding((ConstraintLayout) rootView, groupRv, icon, titleBar,
          tvCreate, tvHint);
    }
    // Example: a tree with groupRv and icon but no titleBar leaves id as R.id.titleBar, so the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
