/*
 * Binds the picture display layout: a root ConstraintLayout, a DragScrollView and two PhotoViews.
 * bind first casts the root into the container field. It then finds the three children by id in
 * order and builds the instance only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. container and getRoot return the same object.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.dorlarix.basic.view.components.DragScrollView;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentPicShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is filled from the cast of the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DragScrollView dragScrollView;

  @NonNull
  public final PhotoView ivLongP;

  @NonNull
  public final PhotoView ivPhoto;

  private FragmentPicShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull DragScrollView dragScrollView,
      @NonNull PhotoView ivLongP, @NonNull PhotoView ivPhoto) {
    this.rootView = rootView;
    this.container = container;
    this.dragScrollView = dragScrollView;
    this.ivLongP = ivLongP;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand after a non-attaching inflate. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pic_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs first and unchecked, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup happens.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dragScrollView;
      DragScrollView dragScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dragScrollView == null) {
        break missingId;
      }

      // For example, if dragScrollView is found but ivLongP is not, the break leaves id equal to
      // R.id.ivLongP, and ivPhoto is never searched.
      id = R.id.ivLongP;
      PhotoView ivLongP = ViewBindings.findChildViewById(rootView, id);
      if (ivLongP == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new FragmentPicShowBinding((ConstraintLayout) rootView, container, dragScrollView,
          ivLongP, ivPhoto);
    }
    // The missing id is turned into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
