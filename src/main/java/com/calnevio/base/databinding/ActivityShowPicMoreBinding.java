/*
 * Binds activity_show_pic_more to a back image and a preview pager under a ConstraintLayout root.
 * Both inflate paths end in bind, which requires both children and otherwise throws
 * NullPointerException naming the missing ID.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.dorlarix.basic.view.imgshow.ViewPagerFixed;

/**
 * Binding for activity_show_pic_more. Its viewPager ID is exposed as the previewPager field of
 * type ViewPagerFixed.
 */
public final class ActivityShowPicMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final ViewPagerFixed previewPager;

  private ActivityShowPicMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull ViewPagerFixed previewPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.previewPager = previewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is returned here because attachToRoot is false; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_show_pic_more, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPicMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // findChildViewById is generic, so assigning its result to ViewPagerFixed inserts a cast; a
      // different view class under viewPager throws ClassCastException instead of the missing-view
      // error.
      id = R.id.viewPager;
      ViewPagerFixed previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root class fails here after
      // both lookups have succeeded.
      return new ActivityShowPicMoreBinding((ConstraintLayout) rootView, backImage, previewPager);
    }
    // Example: a layout without ivBack is reported by the ivBack name even if viewPager is also
    // missing, because ivBack is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
