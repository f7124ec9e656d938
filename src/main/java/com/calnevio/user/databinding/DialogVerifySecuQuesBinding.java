/*
 * Binds the dialog_verify_secu_ques layout to typed fields: a LinearLayout, a ProgressBar, two
 * ItemQuesSelectView items, an ImageView, an AppCompatImageView, the lineH view, a constraint
 * Barrier and four text views. inflate creates the layout and passes its root to bind. bind checks
 * each of twelve child ids in field order and only then calls the private constructor, so a
 * returned binding has every field non-null. If any id is absent, bind stops at it and throws
 * NullPointerException carrying its resource name.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.wight.ItemQuesSelectView;

public final class DialogVerifySecuQuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fLayoutLoad;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ItemQuesSelectView itemQues1;

  @NonNull
  public final ItemQuesSelectView itemQues2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lineH;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSure;

  /**
   * Reachable only from bind; the argument order matches the field order used in the lookups.
   */
  private DialogVerifySecuQuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fLayoutLoad, @NonNull AppCompatImageView imageView,
      @NonNull ItemQuesSelectView itemQues1, @NonNull ItemQuesSelectView itemQues2,
      @NonNull ImageView ivClose, @NonNull View lineH, @NonNull ProgressBar progressBar,
      @NonNull TextView textView, @NonNull Barrier topBarrier, @NonNull TextView tvCancel,
      @NonNull TextView tvNotice, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.fLayoutLoad = fLayoutLoad;
    this.imageView = imageView;
    this.itemQues1 = itemQues1;
    this.itemQues2 = itemQues2;
    this.ivClose = ivClose;
    this.lineH = lineH;
    this.progressBar = progressBar;
    this.textView = textView;
    this.topBarrier = topBarrier;
    this.tvCancel = tvCancel;
    this.tvNotice = tvNotice;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifySecuQuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifySecuQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. Attaching is done below by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_verify_secu_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifySecuQuesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The field is fLayoutLoad but the layout id is fLayoutLoad, so the field name does not
      // show which id is looked up.
      id = R.id.fLayoutLoad;
      // ViewBindings.findChildViewById yields null for an absent id. The result is cast to the
      // declared type on assignment, so a view of another class at this id fails with
      // ClassCastException instead.
      LinearLayout fLayoutLoad = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutLoad == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemQues1;
      // The two ItemQuesSelectView lookups use separate ids, so each must exist in the layout on
      // its own for bind to succeed.
      ItemQuesSelectView itemQues1 = ViewBindings.findChildViewById(rootView, id);
      if (itemQues1 == null) {
        break missingId;
      }

      id = R.id.itemQues2;
      ItemQuesSelectView itemQues2 = ViewBindings.findChildViewById(rootView, id);
      if (itemQues2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineH;
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after all child lookups succeed, so a
      // root of another type surfaces as ClassCastException, not as a missing-id error.
      return new DialogVerifySecuQuesBinding((ConstraintLayout) rootView, fLayoutLoad, imageView,
          itemQues1, itemQues2, ivClose, lineH, progressBar, textView, topBarrier, tvCancel,
          tvNotice, tvSure);
    }
    // id still holds the lookup that failed, since each step assigns id before searching.
    // getResourceName turns it into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
