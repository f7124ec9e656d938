/*
 * Gives typed access to the views of the dialog_sign_in layout: a ConstraintLayout root holding
 * eight text and image views plus one plain View. Callers either inflate the layout with one of
 * the two inflate overloads or pass an already inflated root to bind. Both paths end in bind,
 * which looks up every child by id and only then calls the private constructor. Fields are final,
 * and the root is exposed through the ViewBinding getRoot contract.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class DialogSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnUse;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgMk;

  @NonNull
  public final AppCompatTextView okBtn;

  @NonNull
  public final AppCompatTextView signTitle;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvWhereCouponTag;

  @NonNull
  public final View viewMeddle;

  private DialogSignInBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnUse,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgMk,
      @NonNull AppCompatTextView okBtn, @NonNull AppCompatTextView signTitle,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvWhereCouponTag, @NonNull View viewMeddle) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.imgClose = imgClose;
    this.imgMk = imgMk;
    this.okBtn = okBtn;
    this.signTitle = signTitle;
    this.tvNum = tvNum;
    this.tvScore = tvScore;
    this.tvWhereCouponTag = tvWhereCouponTag;
    this.viewMeddle = viewMeddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent but still return the layout's own root instead of the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id holding the resource of
    // the view that was not found. Lookups run in the fixed order below; for example, a layout
    // lacking both imgMk and tvScore reports imgMk.
    missingId: {
      id = R.id.btnUse;
      AppCompatTextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgMk;
      AppCompatImageView imgMk = ViewBindings.findChildViewById(rootView, id);
      if (imgMk == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.signTitle;
      AppCompatTextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.tvNum;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvScore;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvWhereCouponTag;
      AppCompatTextView tvWhereCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWhereCouponTag == null) {
        break missingId;
      }

      id = R.id.viewMeddle;
      View viewMeddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMeddle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new DialogSignInBinding((ConstraintLayout) rootView, btnUse, imgClose, imgMk, okBtn,
          signTitle, tvNum, tvScore, tvWhereCouponTag, viewMeddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
