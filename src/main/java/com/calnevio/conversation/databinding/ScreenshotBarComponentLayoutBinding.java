/*
 * Binds five children of a bar layout: an arrow image, finish and screenshot texts, a
 * ConstraintLayout image group and a RecyclerView image list. inflate adds the layout's content
 * directly into the given parent and then binds that parent, so the parent view becomes the
 * binding root. bind resolves the children in order and throws on the first missing ID.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;

public final class ScreenshotBarComponentLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received; after inflate, that is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView finish;

  @NonNull
  public final ConstraintLayout imageGroup;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final AppCompatTextView screenshot;

  private ScreenshotBarComponentLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView finish,
      @NonNull ConstraintLayout imageGroup, @NonNull RecyclerView imageList,
      @NonNull AppCompatTextView screenshot) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.finish = finish;
    this.imageGroup = imageGroup;
    this.imageList = imageList;
    this.screenshot = screenshot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenshotBarComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit test gives a clear
    // NullPointerException before any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the children are then
    // found by searching parent itself.
    inflater.inflate(R.layout.screenshot_bar_component_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenshotBarComponentLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The finish field is looked up under imageFinish.
      id = R.id.imageFinish;
      AppCompatTextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.imageGroup;
      ConstraintLayout imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.screenshot;
      AppCompatTextView screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any view type works as the root as long as all five
      // children are found beneath it.
      return new ScreenshotBarComponentLayoutBinding(rootView, arrow, finish, imageGroup, imageList,
          screenshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
