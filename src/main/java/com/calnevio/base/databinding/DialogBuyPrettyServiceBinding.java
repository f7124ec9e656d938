/*
 * Binds the dialog_buy_pretty_service layout, whose root is a ConstraintLayout, to public fields
 * for its controls. inflate creates the view tree and passes it to bind. bind resolves each child
 * by ID in a fixed order and stops at the first absent one, throwing NullPointerException with
 * that view's resource name. A successful bind yields a binding whose references never change.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

public final class DialogBuyPrettyServiceBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView contactServiceText;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references without checking them; bind is the only caller and has already found
   * every view.
   */
  private DialogBuyPrettyServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView payButton, @NonNull ConstraintLayout contentLayout,
      @NonNull CheckBox cbProtocol, @NonNull AppCompatImageView closeImage,
      @NonNull ImageView ivCoupon, @NonNull FrameLayout loading,
      @NonNull RecyclerView priceRecyclerView,
      @NonNull TextView contactServiceText, @NonNull AppCompatTextView tvCoupon,
      @NonNull TextView tvHint, @NonNull TextView tvProtocol, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.contentLayout = contentLayout;
    this.cbProtocol = cbProtocol;
    this.closeImage = closeImage;
    this.ivCoupon = ivCoupon;
    this.loading = loading;
    this.priceRecyclerView = priceRecyclerView;
    this.contactServiceText = contactServiceText;
    this.tvCoupon = tvCoupon;
    this.tvHint = tvHint;
    this.tvProtocol = tvProtocol;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyPrettyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout params stay unset until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyPrettyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root instead of the parent; when attaching, the root is
    // added by hand, and a null parent with attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_buy_pretty_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyPrettyServiceBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a break the exception can name exactly
    // the view that was absent.
    int id;
    missingId: {
      id = R.id.btnPayAtOnce;
      // The generic lookup casts to TextView; a view with this ID but of an unrelated class throws
      // ClassCastException, not the missing-view exception.
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // contentLayout is the root view cast, since findChildViewById never matches the root itself.
      // contentLayout and getRoot() are one object, and a non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cbProtocol;
      // The checkbox's checked state is not read or set here; callers handle it after bind
      // returns.
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvPrettyServicePrice;
      // This class sets no adapter or layout manager on the list; callers must supply both before
      // any price items appear.
      RecyclerView priceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (priceRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvContactCustomerService;
      TextView contactServiceText = ViewBindings.findChildViewById(rootView, id);
      if (contactServiceText == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice on purpose: once as rootView and once as contentLayout.
      return new DialogBuyPrettyServiceBinding((ConstraintLayout) rootView, payButton, contentLayout,
          cbProtocol, closeImage, ivCoupon, loading, priceRecyclerView, contactServiceText,
          tvCoupon, tvHint, tvProtocol, titleText);
    }
    // Only a break reaches this line. With tvHint absent, for example, the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
