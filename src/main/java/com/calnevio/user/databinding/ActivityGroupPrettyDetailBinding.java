/*
 * Binds the views of the activity_group_pretty_detail layout to typed, final fields so callers
 * reach them without repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. A caller that already has an inflated tree can call bind directly. bind
 * resolves all twenty child views by id in a fixed order and only then calls the private
 * constructor, so an instance never holds a partial set. The object keeps nothing but these
 * references, each set once.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupPrettyDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the root view to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox cbProtocol;

  /**
   * A ConstraintLayout Group: setting its visibility sets that of every view it references, so one
   * field can show or hide several views at once.
   */
  @NonNull
  public final Group groupCoupon;

  @NonNull
  public final Group groupGroup;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageViewPoint;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final TextView textViewNotice;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvBuyCoupon;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final AppCompatTextView tvGroup;

  @NonNull
  public final TextView tvPermanentUse;

  @NonNull
  public final TextView tvPrettyNumTitle2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree; the body just stores each reference.
   */
  private ActivityGroupPrettyDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox cbProtocol, @NonNull Group groupCoupon, @NonNull Group groupGroup,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageViewPoint,
      @NonNull ImageView ivCoupon, @NonNull ImageView ivGroup, @NonNull TextView textViewNotice,
      @NonNull TextView textViewPrice, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView tvAttention, @NonNull TextView tvBuyCoupon, @NonNull TextView tvBuyNow,
      @NonNull AppCompatTextView tvCoupon, @NonNull TextView tvGoodNum,
      @NonNull AppCompatTextView tvGroup, @NonNull TextView tvPermanentUse,
      @NonNull TextView tvPrettyNumTitle2, @NonNull TextView tvPrice, @NonNull TextView tvProtocol) {
    this.rootLayout = rootLayout;
    this.cbProtocol = cbProtocol;
    this.groupCoupon = groupCoupon;
    this.groupGroup = groupGroup;
    this.imageView1 = imageView1;
    this.imageViewPoint = imageViewPoint;
    this.ivCoupon = ivCoupon;
    this.ivGroup = ivGroup;
    this.textViewNotice = textViewNotice;
    this.textViewPrice = textViewPrice;
    this.titleBar = titleBar;
    this.tvAttention = tvAttention;
    this.tvBuyCoupon = tvBuyCoupon;
    this.tvBuyNow = tvBuyNow;
    this.tvCoupon = tvCoupon;
    this.tvGoodNum = tvGoodNum;
    this.tvGroup = tvGroup;
    this.tvPermanentUse = tvPermanentUse;
    this.tvPrettyNumTitle2 = tvPrettyNumTitle2;
    this.tvPrice = tvPrice;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was handed to bind, so it is the top of the tree whose children
    // these fields point into.
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupPrettyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach: the root gets no layout
    // params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupPrettyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent only supplies layout params, and
    // attaching happens below, so the returned root is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_group_pretty_detail, parent, false);
    // attachToParent true needs a non-null parent; with a null one, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a view is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupPrettyDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A single break from any failed lookup jumps to the error code after the block; reaching the
    // return inside means all twenty views were found.
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest. For example, with both cbProtocol and tvProtocol absent, it reports cbProtocol.
      id = R.id.cbProtocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.groupCoupon;
      Group groupCoupon = ViewBindings.findChildViewById(rootView, id);
      if (groupCoupon == null) {
        break missingId;
      }

      id = R.id.groupGroup;
      Group groupGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupGroup == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageViewPoint;
      AppCompatImageView imageViewPoint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoint == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.textViewNotice;
      TextView textViewNotice = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotice == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      // The result is cast to the variable's type on assignment. A view with this id but of
      // another class fails here with ClassCastException, not with the missing-view message.
      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvBuyCoupon;
      TextView tvBuyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCoupon == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvGoodNum;
      TextView tvGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodNum == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      AppCompatTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvPermanentUse;
      TextView tvPermanentUse = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentUse == null) {
        break missingId;
      }

      id = R.id.tvPrettyNumTitle2;
      TextView tvPrettyNumTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrettyNumTitle2 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new ActivityGroupPrettyDetailBinding((ConstraintLayout) rootView, cbProtocol,
          groupCoupon, groupGroup, imageView1, imageViewPoint, ivCoupon, ivGroup, textViewNotice,
          textViewPrice, titleBar, tvAttention, tvBuyCoupon, tvBuyNow, tvCoupon, tvGoodNum, tvGroup,
          tvPermanentUse, tvPrettyNumTitle2, tvPrice, tvProtocol);
    }
    // Turns the numeric id left by the break into its full resource name (package, type and entry)
    // so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
