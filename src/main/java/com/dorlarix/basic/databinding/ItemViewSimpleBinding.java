/*
 * Binds the views of the item_view_simple layout to typed fields. inflate adds that layout's
 * contents to a caller-supplied parent and then hands the parent to bind, which looks up each
 * required child by ID and builds the binding. The parent therefore also serves as the root
 * returned by getRoot. All eight child fields are final and are set once in the private
 * constructor, so a binding exists only when every required view was found.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class ItemViewSimpleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomDividerLine;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView redPointNum;

  @NonNull
  public final View redPointView;

  @NonNull
  public final AppCompatTextView tvLeftHint;

  @NonNull
  public final AppCompatTextView tvLeftTitle;

  @NonNull
  public final AppCompatTextView tvRightContent;

  private ItemViewSimpleBinding(@NonNull View rootView, @NonNull View bottomDividerLine,
      @NonNull AppCompatImageView ivArrowRight, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView redPointNum, @NonNull View redPointView,
      @NonNull AppCompatTextView tvLeftHint, @NonNull AppCompatTextView tvLeftTitle,
      @NonNull AppCompatTextView tvRightContent) {
    this.rootView = rootView;
    this.bottomDividerLine = bottomDividerLine;
    this.ivArrowRight = ivArrowRight;
    this.ivIcon = ivIcon;
    this.redPointNum = redPointNum;
    this.redPointView = redPointView;
    this.tvLeftHint = tvLeftHint;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightContent = tvRightContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation enforces nothing at runtime, so a null parent is rejected here with
    // a named exception before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than a separate inflated root.
    inflater.inflate(R.layout.item_view_simple, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemViewSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first absent view. Lookups run in a fixed order: if both ivIcon and
    // tvLeftHint are missing, the error names ivIcon.
    missingId: {
      id = R.id.bottomDividerLine;
      View bottomDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerLine == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.redPointNum;
      AppCompatTextView redPointNum = ViewBindings.findChildViewById(rootView, id);
      if (redPointNum == null) {
        break missingId;
      }

      id = R.id.redPointView;
      View redPointView = ViewBindings.findChildViewById(rootView, id);
      if (redPointView == null) {
        break missingId;
      }

      id = R.id.tvLeftHint;
      AppCompatTextView tvLeftHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftHint == null) {
        break missingId;
      }

      id = R.id.tvLeftTitle;
      AppCompatTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvRightContent;
      AppCompatTextView tvRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent == null) {
        break missingId;
      }

      return new ItemViewSimpleBinding(rootView, bottomDividerLine, ivArrowRight, ivIcon, redPointNum,
          redPointView, tvLeftHint, tvLeftTitle, tvRightContent);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. This line
    // is only reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
