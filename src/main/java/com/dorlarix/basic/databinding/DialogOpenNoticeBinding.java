/*
 * Gives typed, final references to the children of the dialog_open_notice layout. Either inflate
 * overload inflates the layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each required child by id, throws on the first one absent, and only then runs the
 * private constructor. The layout root must be a ConstraintLayout, since bind casts it, and
 * getRoot returns that same root.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class DialogOpenNoticeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; typed
   * as ConstraintLayout because bind casts the inflated root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgArrow1;

  @NonNull
  public final AppCompatImageView imgArrow2;

  @NonNull
  public final AppCompatImageView imgArrow3;

  @NonNull
  public final AppCompatImageView imgNotice;

  @NonNull
  public final View lineHor;

  /**
   * Guidelines are ordinary children of a ConstraintLayout, so they are found by id like the
   * visible views, and a missing one fails bind just the same.
   */
  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineLeft1;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final View lineVer;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvNoticeHint;

  @NonNull
  public final AppCompatTextView tvNoticeTitle;

  @NonNull
  public final AppCompatTextView tvSure;

  private DialogOpenNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView imgArrow1,
      @NonNull AppCompatImageView imgArrow2, @NonNull AppCompatImageView imgArrow3,
      @NonNull AppCompatImageView imgNotice, @NonNull View lineHor, @NonNull Guideline lineLeft,
      @NonNull Guideline lineLeft1, @NonNull Guideline lineRight, @NonNull Guideline lineTop,
      @NonNull View lineVer, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvNoticeHint, @NonNull AppCompatTextView tvNoticeTitle,
      @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgArrow1 = imgArrow1;
    this.imgArrow2 = imgArrow2;
    this.imgArrow3 = imgArrow3;
    this.imgNotice = imgNotice;
    this.lineHor = lineHor;
    this.lineLeft = lineLeft;
    this.lineLeft1 = lineLeft1;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
    this.lineVer = lineVer;
    this.tvCancel = tvCancel;
    this.tvNoticeHint = tvNoticeHint;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the root's own layout parameters from the XML
   * are not applied by the inflater.
   */
  @NonNull
  public static DialogOpenNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent, which is the view bind expects; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_open_notice, parent, false);
    // Attaching is done here instead; attachToParent true with a null parent reaches addView on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still holding the lookup that failed; if imgArrow2 is absent, imgArrow
    // and imgArrow1 are found and the exception names imgArrow2.
    missingId: {
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgArrow1;
      AppCompatImageView imgArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow1 == null) {
        break missingId;
      }

      id = R.id.imgArrow2;
      AppCompatImageView imgArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow2 == null) {
        break missingId;
      }

      id = R.id.imgArrow3;
      AppCompatImageView imgArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow3 == null) {
        break missingId;
      }

      id = R.id.imgNotice;
      AppCompatImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      // The layout id is snake_case (line_hor) while the field is camelCase lineHor; the same
      // holds for line_ver below.
      id = R.id.line_hor;
      View lineHor = ViewBindings.findChildViewById(rootView, id);
      if (lineHor == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineLeft1;
      Guideline lineLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft1 == null) {
        break missingId;
      }

      id = R.id.lineRight;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.lineTop;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.line_ver;
      View lineVer = ViewBindings.findChildViewById(rootView, id);
      if (lineVer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNoticeHint;
      AppCompatTextView tvNoticeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeHint == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      AppCompatTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvSure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogOpenNoticeBinding((ConstraintLayout) rootView, imgArrow, imgArrow1, imgArrow2,
          imgArrow3, imgNotice, lineHor, lineLeft, lineLeft1, lineRight, lineTop, lineVer, tvCancel,
          tvNoticeHint, tvNoticeTitle, tvSure);
    }
    // Only reached via a break; getResourceName turns the numeric id into its package:type/name
    // form so the message names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
