/*
 * Binds the view_search_slide layout, whose root is a LinearLayout, and exposes its search icon,
 * list, tag container and hint text. inflate creates the tree and passes its root to bind. bind
 * finds each child by id in declaration order and either returns a fully populated binding or
 * throws for the first id it cannot find.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

/**
 * Binding for view_search_slide. Two fields differ from their layout ids: mRv uses mRv
 * and searchHint uses tvSearchHint.
 */
public final class ViewSearchSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final LinearLayout tagView;

  /**
   * Found under the id tvSearchHint, which bind looks up last.
   */
  @NonNull
  public final AppCompatTextView searchHint;

  private ViewSearchSlideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgSearch, @NonNull RecyclerView mRv,
      @NonNull LinearLayout tagView, @NonNull AppCompatTextView searchHint) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.mRv = mRv;
    this.tagView = tagView;
    this.searchHint = searchHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent lends its layout params during inflation, and the root is attached with addView only
   * when attachToParent is true, so a null parent is allowed only when it is false.
   */
  @NonNull
  public static ViewSearchSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only when the instance is built, after all four ids resolve.
   * A missing child therefore raises the NullPointerException before a wrong root type could raise
   * ClassCastException.
   */
  @NonNull
  public static ViewSearchSlideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.mRv;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      id = R.id.tagView;
      LinearLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      AppCompatTextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      return new ViewSearchSlideBinding((LinearLayout) rootView, imgSearch, mRv, tagView,
          searchHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
