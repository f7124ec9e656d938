/*
 * Binds the dialog_buy_pretty_service_coupon layout to an object holding its ConstraintLayout root
 * and seven child views as final fields. Every path into it goes through bind. The inflate
 * overloads create the view tree and hand it to bind. bind then resolves the ids one by one and
 * either constructs the binding or throws a NullPointerException naming the first id that is
 * absent. The field set and lookup order match the group-cap-card dialog binding, but the layout
 * resource differs.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class DialogBuyPrettyServiceCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPayAtOnce;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView tvCard;

  @NonNull
  public final TextView tvCardPrice;

  @NonNull
  public final AppCompatTextView tvCoupon;

  /**
   * Reached only from bind, after each lookup has returned a non-null view.
   */
  private DialogBuyPrettyServiceCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPayAtOnce, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivCoupon, @NonNull TextView textView, @NonNull AppCompatTextView tvCard,
      @NonNull TextView tvCardPrice, @NonNull AppCompatTextView tvCoupon) {
    this.rootView = rootView;
    this.btnPayAtOnce = btnPayAtOnce;
    this.ivClose = ivClose;
    this.ivCoupon = ivCoupon;
    this.textView = textView;
    this.tvCard = tvCard;
    this.tvCardPrice = tvCardPrice;
    this.tvCoupon = tvCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The resulting root stays detached until the caller
   * adds it somewhere, for example as a dialog's content.
   */
  @NonNull
  public static DialogBuyPrettyServiceCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyPrettyServiceCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, and attaching is decided by the branch below. The
    // parent, if any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_buy_pretty_service_coupon, parent, false);
    // Calling this with true and a null parent fails inside addView, so true requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyPrettyServiceCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, btnPayAtOnce first and tvCoupon last. When several views are
    // missing, the one earliest in that order is the one reported.
    missingId: {
      id = R.id.btnPayAtOnce;
      // findChildViewById searches the children of rootView, so a view nested inside another child
      // is still found.
      Button btnPayAtOnce = ViewBindings.findChildViewById(rootView, id);
      if (btnPayAtOnce == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCard;
      AppCompatTextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvCardPrice;
      TextView tvCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPrice == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties getRoot's return type to the layout's root element. A
      // different root type fails here with ClassCastException.
      return new DialogBuyPrettyServiceCouponBinding((ConstraintLayout) rootView, btnPayAtOnce,
          ivClose, ivCoupon, textView, tvCard, tvCardPrice, tvCoupon);
    }
    // Reached only through a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
