/*
 * Holds typed references to the view_search_tag layout under a ConstraintLayout root: an image, a
 * LinearLayout and a tag text. inflate builds the tree, optionally attaches it to parent, and
 * passes it to bind. bind looks up imgSearch, llSearch and tagSearch in that order, returning a
 * full binding only when all three are found and otherwise throwing for the first missing ID.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class ViewSearchTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final AppCompatTextView tagSearch;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private ViewSearchTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSearch, @NonNull LinearLayout llSearch,
      @NonNull AppCompatTextView tagSearch) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.llSearch = llSearch;
    this.tagSearch = tagSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false takes layout parameters from parent without attaching; parent may be
    // null here.
    View root = inflater.inflate(R.layout.view_search_tag, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchTagBinding bind(@NonNull View rootView) {
    // id keeps the current lookup's ID for the error message.
    int id;
    missingId: {
      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      // llSearch is a LinearLayout, so a view with this ID of another type would fail the
      // assignment's cast.
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tagSearch;
      AppCompatTextView tagSearch = ViewBindings.findChildViewById(rootView, id);
      if (tagSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewSearchTagBinding((ConstraintLayout) rootView, imgSearch, llSearch, tagSearch);
    }
    // If imgSearch and llSearch are found but tagSearch is not, the message names tagSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
