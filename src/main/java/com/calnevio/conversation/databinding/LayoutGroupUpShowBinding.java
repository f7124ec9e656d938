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

/**
 * Holds the views of one inflated layout with a ConstraintLayout root. Every field is non-null
 * because bind builds an instance only once all fifteen child views are found.
 */
public final class LayoutGroupUpShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView groupImage1;

  @NonNull
  public final AppCompatImageView groupImage2;

  @NonNull
  public final AppCompatImageView groupImage3;

  @NonNull
  public final AppCompatImageView groupImage4;

  @NonNull
  public final TextView groupText1;

  @NonNull
  public final TextView groupText2;

  @NonNull
  public final TextView groupText3;

  @NonNull
  public final TextView groupText4;

  @NonNull
  public final TextView groupText5;

  @NonNull
  public final TextView groupText6;

  @NonNull
  public final TextView groupText7;

  @NonNull
  public final TextView groupText8;

  @NonNull
  public final TextView activeUpTimes;

  @NonNull
  public final AppCompatTextView prettyUp;

  @NonNull
  public final View prettyUpView;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private LayoutGroupUpShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView groupImage1, @NonNull AppCompatImageView groupImage2,
      @NonNull AppCompatImageView groupImage3, @NonNull AppCompatImageView groupImage4,
      @NonNull TextView groupText1, @NonNull TextView groupText2, @NonNull TextView groupText3,
      @NonNull TextView groupText4, @NonNull TextView groupText5, @NonNull TextView groupText6,
      @NonNull TextView groupText7, @NonNull TextView groupText8, @NonNull TextView activeUpTimes,
      @NonNull AppCompatTextView prettyUp, @NonNull View prettyUpView) {
    this.rootView = rootView;
    this.groupImage1 = groupImage1;
    this.groupImage2 = groupImage2;
    this.groupImage3 = groupImage3;
    this.groupImage4 = groupImage4;
    this.groupText1 = groupText1;
    this.groupText2 = groupText2;
    this.groupText3 = groupText3;
    this.groupText4 = groupText4;
    this.groupText5 = groupText5;
    this.groupText6 = groupText6;
    this.groupText7 = groupText7;
    this.groupText8 = groupText8;
    this.activeUpTimes = activeUpTimes;
    this.prettyUp = prettyUp;
    this.prettyUpView = prettyUpView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds a view tree that is already inflated. rootView must itself be a ConstraintLayout.
   * Otherwise the cast at the end throws ClassCastException, and only after every lookup has
   * succeeded.
   */
  @NonNull
  public static LayoutGroupUpShowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first missing view ends the block. When several
    // are missing, only the earliest one in this order is named.
    missingId: {
      id = R.id.gIv1;
      AppCompatImageView groupImage1 = ViewBindings.findChildViewById(rootView, id);
      if (groupImage1 == null) {
        break missingId;
      }

      id = R.id.gIv2;
      AppCompatImageView groupImage2 = ViewBindings.findChildViewById(rootView, id);
      if (groupImage2 == null) {
        break missingId;
      }

      id = R.id.gIv3;
      AppCompatImageView groupImage3 = ViewBindings.findChildViewById(rootView, id);
      if (groupImage3 == null) {
        break missingId;
      }

      id = R.id.gIv4;
      AppCompatImageView groupImage4 = ViewBindings.findChildViewById(rootView, id);
      if (groupImage4 == null) {
        break missingId;
      }

      id = R.id.gTv1;
      TextView groupText1 = ViewBindings.findChildViewById(rootView, id);
      if (groupText1 == null) {
        break missingId;
      }

      id = R.id.gTv2;
      TextView groupText2 = ViewBindings.findChildViewById(rootView, id);
      if (groupText2 == null) {
        break missingId;
      }

      id = R.id.gTv3;
      TextView groupText3 = ViewBindings.findChildViewById(rootView, id);
      if (groupText3 == null) {
        break missingId;
      }

      id = R.id.gTv4;
      TextView groupText4 = ViewBindings.findChildViewById(rootView, id);
      if (groupText4 == null) {
        break missingId;
      }

      id = R.id.gTv5;
      TextView groupText5 = ViewBindings.findChildViewById(rootView, id);
      if (groupText5 == null) {
        break missingId;
      }

      id = R.id.gTv6;
      TextView groupText6 = ViewBindings.findChildViewById(rootView, id);
      if (groupText6 == null) {
        break missingId;
      }

      id = R.id.gTv7;
      TextView groupText7 = ViewBindings.findChildViewById(rootView, id);
      if (groupText7 == null) {
        break missingId;
      }

      id = R.id.gTv8;
      TextView groupText8 = ViewBindings.findChildViewById(rootView, id);
      if (groupText8 == null) {
        break missingId;
      }

      id = R.id.tvActiveUpTimes;
      TextView activeUpTimes = ViewBindings.findChildViewById(rootView, id);
      if (activeUpTimes == null) {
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

      // Reached only when every lookup above returned a view.
      return new LayoutGroupUpShowBinding((ConstraintLayout) rootView, groupImage1, groupImage2,
          groupImage3, groupImage4, groupText1, groupText2, groupText3, groupText4, groupText5,
          groupText6, groupText7, groupText8, activeUpTimes, prettyUp, prettyUpView);
    }
    // Reached only by a break, so id holds the missing view's id. For example, it is gIv3 when the
    // first two images exist and the third does not.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the full resource name, so the failing id shows in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
