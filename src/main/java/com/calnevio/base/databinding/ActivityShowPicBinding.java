/*
 * Binds activity_show_pic to five typed children: a DragScrollView, a FrameLayout, a back image, a
 * PhotoView and a SampleCoverVideo. inflate builds the view tree and delegates to bind, which
 * returns a binding only when all five children exist. Otherwise it throws NullPointerException
 * naming the resource of the first absent ID. The binding only holds references and sets no
 * listener or state on the views.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.dorlarix.basic.view.components.DragScrollView;
import com.dorlarix.basic.view.wight.SampleCoverVideo;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding for activity_show_pic. Fields are named apart from their IDs: fLayout, ivBack and
 * ivPhoto become frameLayout, backImage and ivPhoto. Renaming an ID therefore means editing
 * bind, not the field.
 */
public final class ActivityShowPicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragScrollView dragScrollView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final SampleCoverVideo videoView;

  private ActivityShowPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragScrollView dragScrollView, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView backImage, @NonNull PhotoView ivPhoto,
      @NonNull SampleCoverVideo videoView) {
    this.rootView = rootView;
    this.dragScrollView = dragScrollView;
    this.frameLayout = frameLayout;
    this.backImage = backImage;
    this.ivPhoto = ivPhoto;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up parent-appropriate layout
    // params while still returning the root itself.
    View root = inflater.inflate(R.layout.activity_show_pic, parent, false);
    // attachToParent set to true with a null parent fails here, since addView needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order dragScrollView, fLayout, ivBack, ivPhoto, videoView decides which ID is reported;
    // with both ivPhoto and videoView missing, only ivPhoto is named.
    missingId: {
      id = R.id.dragScrollView;
      DragScrollView dragScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dragScrollView == null) {
        break missingId;
      }

      id = R.id.fLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.videoView;
      SampleCoverVideo videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed; the child lookups above do
      // not check the root's class.
      return new ActivityShowPicBinding((ConstraintLayout) rootView, dragScrollView, frameLayout,
          backImage, ivPhoto, videoView);
    }
    // id holds whichever assignment ran last before the break, which is the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
