/*
 * Binds the dialog_circle_visible_range layout, whose root is a FrameLayout, to a close image
 * view, a ProgressBar, a RecyclerView and a title text view. The one-argument inflate delegates
 * with a null parent and no attaching. The three-argument form inflates detached and adds the root
 * to the parent only when asked. bind resolves the four children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;

public final class DialogCircleVisibleRangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar loadBar;

  @NonNull
  public final RecyclerView rvRangeUser;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance is built by bind after all four lookups succeeded.
   */
  private DialogCircleVisibleRangeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ProgressBar loadBar,
      @NonNull RecyclerView rvRangeUser, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.loadBar = loadBar;
    this.rvRangeUser = rvRangeUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleVisibleRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is returned unattached and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleVisibleRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the layout's own root as the value passed to bind, instead of the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_circle_visible_range, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleVisibleRangeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each id is set before its lookup, so after a break it names the failing view; if rvRangeUser
    // is missing, ivClose and loadBar were found and the message names rvRangeUser.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loadBar;
      ProgressBar loadBar = ViewBindings.findChildViewById(rootView, id);
      if (loadBar == null) {
        break missingId;
      }

      id = R.id.rvRangeUser;
      RecyclerView rvRangeUser = ViewBindings.findChildViewById(rootView, id);
      if (rvRangeUser == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new DialogCircleVisibleRangeBinding((FrameLayout) rootView, ivClose, loadBar,
          rvRangeUser, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
