/*
 * Turns an inflated message-group item into typed view references: inflate builds the view tree
 * and passes its root to bind, which finds five children by id and wraps them with the root. Every
 * field is final and set once in the private constructor, so inflate or bind is the only way to
 * get an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;

public final class ItemViewMessageGroupBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDrag;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final View top;

  private ItemViewMessageGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivDrag, @NonNull AppCompatTextView name, @NonNull View top) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivDelete = ivDelete;
    this.ivDrag = ivDrag;
    this.name = name;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new item root instead of the parent, so bind gets the
    // right view while parent still supplies layout params; the root is added below by hand.
    View root = inflater.inflate(R.layout.item_view_message_group, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMessageGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by id.
    int id;
    // Each break leaves id holding the id just tried, so the throw names that view; e.g. icon and
    // ivDelete found but ivDrag absent gives a message naming ivDrag's resource.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDrag;
      AppCompatImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here, even after every child was found.
      return new ItemViewMessageGroupBinding((ConstraintLayout) rootView, icon, ivDelete, ivDrag, name,
          top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
