/*
 * Binds the activity_my_pretty layout to typed fields for its eleven child views under a
 * ConstraintLayout root: three buttons, a ConstraintLayout Group, a RoundImageView, a
 * GeneralTitleBar, a PrettyVipNameView and four TextViews. Callers get an instance from inflate,
 * which builds the tree and passes its root to bind, or they call bind on a root they already
 * hold. bind requires all eleven children, and a single missing id stops it before any instance
 * exists, so a returned binding never holds a null field.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.PrettyVipNameView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.RoundImageView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityMyPrettyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyCard;

  @NonNull
  public final Button btnExchangePretty;

  @NonNull
  public final Button btnOpenPrettyTag;

  /**
   * A ConstraintLayout Group draws nothing of its own; it applies visibility changes to the views
   * it references in the layout.
   */
  @NonNull
  public final Group groupNotHavePrettyNotice;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final PrettyVipNameView tvBatId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrettyExpireDate;

  @NonNull
  public final TextView tvUnOpenNotice1;

  @NonNull
  public final TextView tvUnOpenNotice2;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked non-null.
   */
  private ActivityMyPrettyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuyCard,
      @NonNull Button btnExchangePretty, @NonNull Button btnOpenPrettyTag,
      @NonNull Group groupNotHavePrettyNotice, @NonNull RoundImageView ivHead,
      @NonNull GeneralTitleBar titleBar, @NonNull PrettyVipNameView tvBatId,
      @NonNull TextView tvName, @NonNull TextView tvPrettyExpireDate,
      @NonNull TextView tvUnOpenNotice1, @NonNull TextView tvUnOpenNotice2) {
    this.rootView = rootView;
    this.btnBuyCard = btnBuyCard;
    this.btnExchangePretty = btnExchangePretty;
    this.btnOpenPrettyTag = btnOpenPrettyTag;
    this.groupNotHavePrettyNotice = groupNotHavePrettyNotice;
    this.ivHead = ivHead;
    this.titleBar = titleBar;
    this.tvBatId = tvBatId;
    this.tvName = tvName;
    this.tvPrettyExpireDate = tvPrettyExpireDate;
    this.tvUnOpenNotice1 = tvUnOpenNotice1;
    this.tvUnOpenNotice2 = tvUnOpenNotice2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrettyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrettyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from parent without
    // adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_my_pretty, parent, false);
    // A true attachToParent with a null parent fails at addView, so parent is required whenever
    // this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrettyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Checks run in field order, from btnBuyCard to tvUnOpenNotice2, and each one overwrites id
    // before its lookup, so on a break id holds the first missing view. For example, with ivHead
    // and tvName both absent, the block stops at ivHead and the message names ivHead.
    missingId: {
      id = R.id.btnBuyCard;
      Button btnBuyCard = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCard == null) {
        break missingId;
      }

      id = R.id.btnExchangePretty;
      Button btnExchangePretty = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangePretty == null) {
        break missingId;
      }

      id = R.id.btnOpenPrettyTag;
      Button btnOpenPrettyTag = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPrettyTag == null) {
        break missingId;
      }

      id = R.id.groupNotHavePrettyNotice;
      Group groupNotHavePrettyNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupNotHavePrettyNotice == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBatId;
      PrettyVipNameView tvBatId = ViewBindings.findChildViewById(rootView, id);
      if (tvBatId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrettyExpireDate;
      TextView tvPrettyExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrettyExpireDate == null) {
        break missingId;
      }

      id = R.id.tvUnOpenNotice1;
      TextView tvUnOpenNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnOpenNotice1 == null) {
        break missingId;
      }

      id = R.id.tvUnOpenNotice2;
      TextView tvUnOpenNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnOpenNotice2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityMyPrettyBinding((ConstraintLayout) rootView, btnBuyCard,
          btnExchangePretty, btnOpenPrettyTag, groupNotHavePrettyNotice, ivHead, titleBar, tvBatId,
          tvName, tvPrettyExpireDate, tvUnOpenNotice1, tvUnOpenNotice2);
    }
    // This is reached only through a break, so id is always the view that failed to resolve, and
    // getResourceName renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
