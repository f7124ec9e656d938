/*
 * Holds typed references to fifteen children of a ConstraintLayout-rooted layout: four image
 * views, nine text views, one AppCompatTextView and one plain View. The static bind method takes
 * an already inflated view and looks each child up by resource ID in a fixed order. It stops at
 * the first child that is missing and throws a NullPointerException naming that ID; otherwise it
 * builds the binding through the private constructor. Callers reach the views through the public
 * final fields and the root through getRoot.
 */
package com.calnevio.conversation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;

public final class LayoutGroupUpShowBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivPretty1 through ivPretty3 come from gIv1 through gIv3, while ivPretty5 is looked up under
   * gIv4; tvCap1, tvCap2, tvCap3 and tvCap5 likewise come from gTv1 through gTv4.
   */
  @NonNull
  public final AppCompatImageView ivPretty1;

  @NonNull
  public final AppCompatImageView ivPretty2;

  @NonNull
  public final AppCompatImageView ivPretty3;

  @NonNull
  public final AppCompatImageView ivPretty5;

  @NonNull
  public final TextView tvCap1;

  @NonNull
  public final TextView tvCap2;

  @NonNull
  public final TextView tvCap3;

  @NonNull
  public final TextView tvCap5;

  /**
   * tvTimes1, tvTimes2, tvTimes3 and tvTimes5 are bound to gTv5, gTv6, gTv7 and gTv8 in that
   * order.
   */
  @NonNull
  public final TextView tvTimes1;

  @NonNull
  public final TextView tvTimes2;

  @NonNull
  public final TextView tvTimes3;

  @NonNull
  public final TextView tvTimes5;

  @NonNull
  public final TextView tvUpTimes;

  @NonNull
  public final AppCompatTextView prettyUp;

  @NonNull
  public final View prettyUpView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * each field is set once and is never null.
   */
  private LayoutGroupUpShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPretty1, @NonNull AppCompatImageView ivPretty2,
      @NonNull AppCompatImageView ivPretty3, @NonNull AppCompatImageView ivPretty5,
      @NonNull TextView tvCap1, @NonNull TextView tvCap2, @NonNull TextView tvCap3,
      @NonNull TextView tvCap5, @NonNull TextView tvTimes1, @NonNull TextView tvTimes2,
      @NonNull TextView tvTimes3, @NonNull TextView tvTimes5, @NonNull TextView tvUpTimes,
      @NonNull AppCompatTextView prettyUp, @NonNull View prettyUpView) {
    this.rootView = rootView;
    this.ivPretty1 = ivPretty1;
    this.ivPretty2 = ivPretty2;
    this.ivPretty3 = ivPretty3;
    this.ivPretty5 = ivPretty5;
    this.tvCap1 = tvCap1;
    this.tvCap2 = tvCap2;
    this.tvCap3 = tvCap3;
    this.tvCap5 = tvCap5;
    this.tvTimes1 = tvTimes1;
    this.tvTimes2 = tvTimes2;
    this.tvTimes3 = tvTimes3;
    this.tvTimes5 = tvTimes5;
    this.tvUpTimes = tvUpTimes;
    this.prettyUp = prettyUp;
    this.prettyUpView = prettyUpView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupUpShowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path,
    // with id still holding the failing resource. For example, if gIv1 to gIv3 resolve but gIv4
    // does not, the break leaves id equal to R.id.gIv4, and the message ends with that entry's
    // resource name.
    missingId: {
      id = R.id.gIv1;
      AppCompatImageView ivPretty1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPretty1 == null) {
        break missingId;
      }

      id = R.id.gIv2;
      AppCompatImageView ivPretty2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPretty2 == null) {
        break missingId;
      }

      id = R.id.gIv3;
      AppCompatImageView ivPretty3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPretty3 == null) {
        break missingId;
      }

      id = R.id.gIv4;
      AppCompatImageView ivPretty5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPretty5 == null) {
        break missingId;
      }

      id = R.id.gTv1;
      TextView tvCap1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCap1 == null) {
        break missingId;
      }

      id = R.id.gTv2;
      TextView tvCap2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCap2 == null) {
        break missingId;
      }

      id = R.id.gTv3;
      TextView tvCap3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCap3 == null) {
        break missingId;
      }

      id = R.id.gTv4;
      TextView tvCap5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCap5 == null) {
        break missingId;
      }

      id = R.id.gTv5;
      TextView tvTimes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes1 == null) {
        break missingId;
      }

      id = R.id.gTv6;
      TextView tvTimes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes2 == null) {
        break missingId;
      }

      id = R.id.gTv7;
      TextView tvTimes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes3 == null) {
        break missingId;
      }

      id = R.id.gTv8;
      TextView tvTimes5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes5 == null) {
        break missingId;
      }

      id = R.id.tvActiveUpTimes;
      TextView tvUpTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTimes == null) {
        break missingId;
      }

      id = R.id.tvPrettyUp;
      AppCompatTextView prettyUp = ViewBindings.findChildViewById(rootView, id);
      if (prettyUp == null) {
        break missingId;
      }

      id = R.id.vPrettyUp;
      View prettyUpView = ViewBindings.findChildViewById(rootView, id);
      if (prettyUpView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other view type fails here with
      // a ClassCastException even though every child was found.
      return new LayoutGroupUpShowBinding((ConstraintLayout) rootView, ivPretty1, ivPretty2,
          ivPretty3, ivPretty5, tvCap1, tvCap2, tvCap3, tvCap5, tvTimes1,
          tvTimes2, tvTimes3, tvTimes5, tvUpTimes, prettyUp, prettyUpView);
    }
    // Reached only through a break, so id is the first lookup that returned null; getResourceName
    // gives it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
