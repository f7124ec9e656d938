/*
 * Binds the dialog_lottery_combo layout, whose root is a FrameLayout and not a ConstraintLayout.
 * It exposes five descendants, including the ConstraintLayout cLayoutParent and the RecyclerView
 * rvLotteryResult. inflate builds the tree and passes it to bind. bind requires all five ids
 * before it returns a binding and otherwise throws for the first id it does not find.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;

public final class DialogLotteryComboBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * A child of the FrameLayout root, not the root itself. getRoot returns the FrameLayout, which
   * is what should be attached to a parent or window.
   */
  @NonNull
  public final ConstraintLayout cLayoutParent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvLotteryResult;

  @NonNull
  public final TextView tvLotteryResult;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private DialogLotteryComboBinding(@NonNull FrameLayout rootView, @NonNull Button btnSure,
      @NonNull ConstraintLayout cLayoutParent, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvLotteryResult, @NonNull TextView tvLotteryResult) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cLayoutParent = cLayoutParent;
    this.ivClose = ivClose;
    this.rvLotteryResult = rvLotteryResult;
    this.tvLotteryResult = tvLotteryResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the FrameLayout root detached.
   */
  @NonNull
  public static DialogLotteryComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, so bind receives the
    // FrameLayout. Any parent only provides layout params.
    View root = inflater.inflate(R.layout.dialog_lottery_combo, parent, false);
    // Requires a non-null parent when true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryComboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Stops at the first failed lookup, in the order btnSure, cLayoutParent, ivClose,
    // rvLotteryResult, tvLotteryResult, and keeps that id for the message.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cLayoutParent;
      ConstraintLayout cLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutParent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvLotteryResult;
      RecyclerView rvLotteryResult = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteryResult == null) {
        break missingId;
      }

      id = R.id.tvLotteryResult;
      TextView tvLotteryResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryResult == null) {
        break missingId;
      }

      // Here the cast is to FrameLayout; a layout whose root is another type fails with
      // ClassCastException.
      return new DialogLotteryComboBinding((FrameLayout) rootView, btnSure, cLayoutParent, ivClose,
          rvLotteryResult, tvLotteryResult);
    }
    // Turns the id left by the break into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
