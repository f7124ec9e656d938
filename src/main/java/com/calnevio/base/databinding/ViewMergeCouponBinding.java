/*
 * Wraps a layout whose root is a ConstraintLayout and exposes six child views as public fields.
 * inflate builds the layout without attaching it, adds it to parent only when asked, and then
 * calls bind on the new root. bind looks up the children in a fixed order, and the first missing
 * id stops the search and is reported by resource name in a NullPointerException. The root is cast
 * to ConstraintLayout only after every child is found, so a root of another type then fails with a
 * ClassCastException.
 */
package com.calnevio.base.databinding;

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

import com.calnevio.base.R;

public final class ViewMergeCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView btnMerge;

  /**
   * Comes from R.id.couponName. Likewise, couponSubText and tagImage come from couponSub and
   * imgTag.
   */
  @NonNull
  public final AppCompatTextView couponNameText;

  @NonNull
  public final AppCompatTextView couponNum;

  @NonNull
  public final AppCompatTextView couponNumTag;

  @NonNull
  public final AppCompatTextView couponSubText;

  @NonNull
  public final AppCompatImageView tagImage;

  private ViewMergeCouponBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView btnMerge, @NonNull AppCompatTextView couponNameText,
      @NonNull AppCompatTextView couponNum, @NonNull AppCompatTextView couponNumTag,
      @NonNull AppCompatTextView couponSubText, @NonNull AppCompatImageView tagImage) {
    this.rootLayout = rootLayout;
    this.btnMerge = btnMerge;
    this.couponNameText = couponNameText;
    this.couponNum = couponNum;
    this.couponNumTag = couponNumTag;
    this.couponSubText = couponSubText;
    this.tagImage = tagImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewMergeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent, if given, provide layout params without adding the view. The add,
    // when requested, is done by hand below.
    View root = inflater.inflate(R.layout.view_merge_coupon, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeCouponBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // For example, if btnMerge is found but couponName is not, id stays R.id.couponName and the
    // message names that resource.
    missingId: {
      id = R.id.btnMerge;
      AppCompatTextView btnMerge = ViewBindings.findChildViewById(rootView, id);
      if (btnMerge == null) {
        break missingId;
      }

      id = R.id.couponName;
      AppCompatTextView couponNameText = ViewBindings.findChildViewById(rootView, id);
      if (couponNameText == null) {
        break missingId;
      }

      id = R.id.couponNum;
      AppCompatTextView couponNum = ViewBindings.findChildViewById(rootView, id);
      if (couponNum == null) {
        break missingId;
      }

      id = R.id.couponNumTag;
      AppCompatTextView couponNumTag = ViewBindings.findChildViewById(rootView, id);
      if (couponNumTag == null) {
        break missingId;
      }

      id = R.id.couponSub;
      AppCompatTextView couponSubText = ViewBindings.findChildViewById(rootView, id);
      if (couponSubText == null) {
        break missingId;
      }

      id = R.id.imgTag;
      AppCompatImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      // The cast happens only here, after all six lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ViewMergeCouponBinding((ConstraintLayout) rootView, btnMerge, couponNameText,
          couponNum, couponNumTag, couponSubText, tagImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
