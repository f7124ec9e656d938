/*
 * Binds the dialog_merge_vip_success layout, holding its ConstraintLayout root and seven named
 * descendants as final fields. Two of those descendants, cllReport and coupon, are themselves
 * ConstraintLayouts. inflate creates the tree and calls bind. bind resolves the ids in a fixed
 * order and constructs the binding only if every one is found. Two field names differ from their
 * ids: cll_report maps to cllReport and success_hint to successHint.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;

public final class DialogMergeVipSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id cll_report; the field name is its camel-case form.
   */
  @NonNull
  public final ConstraintLayout cllReport;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConstraintLayout coupon;

  @NonNull
  public final AppCompatTextView iKnow;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Looked up with the id success_hint.
   */
  @NonNull
  public final AppCompatTextView successHint;

  @NonNull
  public final TextView svip;

  /**
   * Private constructor; every instance is built by bind after all seven lookups succeed.
   */
  private DialogMergeVipSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cllReport, @NonNull AppCompatImageView close,
      @NonNull ConstraintLayout coupon, @NonNull AppCompatTextView iKnow,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView successHint,
      @NonNull TextView svip) {
    this.rootView = rootView;
    this.cllReport = cllReport;
    this.close = close;
    this.coupon = coupon;
    this.iKnow = iKnow;
    this.icon = icon;
    this.successHint = successHint;
    this.svip = svip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching.
   */
  @NonNull
  public static DialogMergeVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMergeVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned for bind. The parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_merge_vip_success, parent, false);
    // A true flag with a null parent throws inside addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMergeVipSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to it. If both coupon and svip are missing,
    // coupon's id is the one reported, since it is checked earlier.
    missingId: {
      // The R.id name here is the layout's snake-case id, unlike the field name.
      id = R.id.cll_report;
      ConstraintLayout cllReport = ViewBindings.findChildViewById(rootView, id);
      if (cllReport == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coupon;
      ConstraintLayout coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.iKnow;
      AppCompatTextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.success_hint;
      AppCompatTextView successHint = ViewBindings.findChildViewById(rootView, id);
      if (successHint == null) {
        break missingId;
      }

      id = R.id.svip;
      TextView svip = ViewBindings.findChildViewById(rootView, id);
      if (svip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root type throws
      // ClassCastException.
      return new DialogMergeVipSuccessBinding((ConstraintLayout) rootView, cllReport, close, coupon,
          iKnow, icon, successHint, svip);
    }
    // Produces the package:type/entry name of the first missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
