/*
 * Binds the item_picture layout, whose root is a FrameLayout holding a ProgressBar named loading
 * and a PhotoView named mIv. inflate always inflates detached, adds the view to parent only when
 * asked, and passes the inflated view to bind. bind finds the two children by id and stores the
 * root twice, as root and as rootView.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PhotoView mIv;

  /**
   * Same object as root; bind casts the incoming view once for each field.
   */
  @NonNull
  public final FrameLayout rootView;

  private ItemPictureBinding(@NonNull FrameLayout root, @NonNull ProgressBar loading,
      @NonNull PhotoView mIv, @NonNull FrameLayout rootView) {
    this.root = root;
    this.loading = loading;
    this.mIv = mIv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mIv;
      PhotoView mIv = ViewBindings.findChildViewById(rootView, id);
      if (mIv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // already found.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new ItemPictureBinding((FrameLayout) rootView, loading, mIv, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
