/*
 * Binds the views of the activity_pretty_num_detail layout to typed final fields, so callers can
 * use them without looking each one up by id. Both inflate overloads end in bind, and a caller may
 * also pass an already inflated root straight to bind. bind looks up all 22 child ids in a fixed
 * order and throws on the first absent one. Only after every lookup succeeds does it run the
 * private constructor, so a binding that is returned never holds a null view, and its root is
 * reached through getRoot.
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

import com.calnevio.base.view.ShareView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * Only bind creates instances, so each public field is set once to a view that was actually found
 * and never changes afterwards.
 */
public final class ActivityPrettyNumDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot; it is the view bind
   * was given, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group groupCoupon;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageViewPoint;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final TextView textView3;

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
  public final TextView tvChangeNow;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final TextView tvNeedInviteCount;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPermanentUse;

  @NonNull
  public final TextView tvPrettyNumTitle2;

  @NonNull
  public final TextView tvPrettyServiceNotice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Private and reached only from bind after every lookup passed, so none of these arguments can
   * be null here.
   */
  private ActivityPrettyNumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbProtocol, @NonNull Group groupCoupon,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageViewPoint,
      @NonNull ImageView ivCoupon, @NonNull ShareView shareView, @NonNull TextView textView3,
      @NonNull TextView textViewPrice, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView tvAttention, @NonNull TextView tvBuyCoupon, @NonNull TextView tvBuyNow,
      @NonNull TextView tvChangeNow, @NonNull AppCompatTextView tvCoupon,
      @NonNull TextView tvGoodNum, @NonNull TextView tvNeedInviteCount, @NonNull TextView tvNotice,
      @NonNull TextView tvPermanentUse, @NonNull TextView tvPrettyNumTitle2,
      @NonNull TextView tvPrettyServiceNotice, @NonNull TextView tvPrice,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.groupCoupon = groupCoupon;
    this.imageView1 = imageView1;
    this.imageViewPoint = imageViewPoint;
    this.ivCoupon = ivCoupon;
    this.shareView = shareView;
    this.textView3 = textView3;
    this.textViewPrice = textViewPrice;
    this.titleBar = titleBar;
    this.tvAttention = tvAttention;
    this.tvBuyCoupon = tvBuyCoupon;
    this.tvBuyNow = tvBuyNow;
    this.tvChangeNow = tvChangeNow;
    this.tvCoupon = tvCoupon;
    this.tvGoodNum = tvGoodNum;
    this.tvNeedInviteCount = tvNeedInviteCount;
    this.tvNotice = tvNotice;
    this.tvPermanentUse = tvPermanentUse;
    this.tvPrettyNumTitle2 = tvPrettyNumTitle2;
    this.tvPrettyServiceNotice = tvPrettyServiceNotice;
    this.tvPrice = tvPrice;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes in XML are not applied until the view is added to a container.
   */
  @NonNull
  public static ActivityPrettyNumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrettyNumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left
    // false. With attaching set to true the inflater would return the parent rather than the
    // layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_pretty_num_detail, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrettyNumDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below with id still holding the id that failed. The label and the later String
    // variable share a name, but labels and variables live in separate namespaces, so they do not
    // clash.
    missingId: {
      id = R.id.cbProtocol;
      // The generic return is cast to the declared type at this assignment, so a view that exists
      // under this id but has another class fails here with ClassCastException rather than
      // returning null.
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.groupCoupon;
      Group groupCoupon = ViewBindings.findChildViewById(rootView, id);
      if (groupCoupon == null) {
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

      id = R.id.shareView;
      ShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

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

      id = R.id.tvChangeNow;
      TextView tvChangeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNow == null) {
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

      id = R.id.tvNeedInviteCount;
      TextView tvNeedInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedInviteCount == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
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

      id = R.id.tvPrettyServiceNotice;
      TextView tvPrettyServiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrettyServiceNotice == null) {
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

      // bind accepts any View, so a root that is not a ConstraintLayout fails at this cast with
      // ClassCastException, and only after all 22 lookups have passed.
      return new ActivityPrettyNumDetailBinding((ConstraintLayout) rootView, cbProtocol,
          groupCoupon, imageView1, imageViewPoint, ivCoupon, shareView, textView3, textViewPrice,
          titleBar, tvAttention, tvBuyCoupon, tvBuyNow, tvChangeNow, tvCoupon, tvGoodNum,
          tvNeedInviteCount, tvNotice, tvPermanentUse, tvPrettyNumTitle2, tvPrettyServiceNotice,
          tvPrice, tvProtocol);
    }
    // Example: if cbProtocol is found but groupCoupon is not, id still equals R.id.groupCoupon,
    // and getResourceName turns it into a package-qualified name ending in id/groupCoupon for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch it
    // and a broken layout surfaces as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
