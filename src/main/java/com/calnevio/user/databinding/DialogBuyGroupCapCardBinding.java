/*
 * Wraps the view tree of the dialog_buy_group_cap_card layout in an object whose final fields hold
 * its seven child views, so callers need no id lookups of their own. Both inflate overloads end in
 * bind. bind looks up each id under the root in a fixed order, then either builds the object or
 * throws on the first id it cannot find. Once built, the root and every field keep the same view
 * for the object's lifetime.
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

public final class DialogBuyGroupCapCardBinding implements ViewBinding {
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
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private DialogBuyGroupCapCardBinding(@NonNull ConstraintLayout rootView,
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
   * Passes a null parent, so no parent is used to build the root's layout params and nothing is
   * attached.
   */
  @NonNull
  public static DialogBuyGroupCapCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyGroupCapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. A non-null parent only
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.dialog_buy_group_cap_card, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyGroupCapCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump to the single throw below while id still
    // holds the id that failed. For example, if ivClose and tvCoupon are both absent, the break
    // happens at ivClose and only that id is reported.
    missingId: {
      id = R.id.btnPayAtOnce;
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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, the
      // type that getRoot returns.
      return new DialogBuyGroupCapCardBinding((ConstraintLayout) rootView, btnPayAtOnce, ivClose,
          ivCoupon, textView, tvCard, tvCardPrice, tvCoupon);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the exception
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
