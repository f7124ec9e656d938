/*
 * Binds the dialog_rotate_image_code layout to its ConstraintLayout root and four children, one
 * being the app's own RotateVerificationCodeView. inflate returns the root to bind. bind resolves
 * each id, then casts the root and constructs the binding, or throws naming the first id not
 * found.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;
import com.dorlarix.basic.view.wight.imgcode.RotateVerificationCodeView;

public final class DialogRotateImageCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cllReport;

  @NonNull
  public final AppCompatImageView close;

  /**
   * A custom view from the app's view.wight.imgcode package; it is looked up by id like the
   * framework views and gets no extra setup here.
   */
  @NonNull
  public final RotateVerificationCodeView rotate;

  @NonNull
  public final TextView title;

  private DialogRotateImageCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cllReport, @NonNull AppCompatImageView close,
      @NonNull RotateVerificationCodeView rotate, @NonNull TextView title) {
    this.rootView = rootView;
    this.cllReport = cllReport;
    this.close = close;
    this.rotate = rotate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRotateImageCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRotateImageCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rotate_image_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRotateImageCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The id is cll_report while the field is cllReport. Lookups run cll_report, close, rotate,
      // title, so if close is missing the message names close even when rotate is missing too.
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

      id = R.id.rotate;
      RotateVerificationCodeView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a different root type throws ClassCastException after all four
      // lookups pass.
      return new DialogRotateImageCodeBinding((ConstraintLayout) rootView, cllReport, close, rotate,
          title);
    }
    // id holds the failed lookup; getResourceName gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
