/*
 * Binds the five required views of the activity_input_secret layout to typed fields, among them a
 * custom input view and a rounded image. Inflation creates the tree and passes it to bind. bind
 * resolves each id in order and constructs the binding only once all five are present, so callers
 * never see a null field. A missing view produces a NullPointerException carrying its resource
 * name.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.user.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityInputSecretBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view under R.id.btnReport only needs to be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView btnReport;

  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final InputEtView inPutSecret;

  @NonNull
  public final GeneralTitleBar inputTitle;

  /**
   * Typed as AppCompatTextView; a plain TextView under R.id.tvHint would fail the cast at the
   * assignment in bind.
   */
  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Private, so bind, directly or through inflate, is the only way to get an instance.
   */
  private ActivityInputSecretBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnReport,
      @NonNull RoundedImageView imgHead, @NonNull InputEtView inPutSecret,
      @NonNull GeneralTitleBar inputTitle, @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.imgHead = imgHead;
    this.inPutSecret = inPutSecret;
    this.inputTitle = inputTitle;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputSecretBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root rather than the parent, which is what bind
    // needs to search.
    View root = inflater.inflate(R.layout.activity_input_secret, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputSecretBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Five lookups in fixed order; for example, if inPutSecret and tvHint are both missing, the
    // exception names inPutSecret and tvHint is never searched.
    missingId: {
      id = R.id.btnReport;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.imgHead;
      RoundedImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.inPutSecret;
      InputEtView inPutSecret = ViewBindings.findChildViewById(rootView, id);
      if (inPutSecret == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      GeneralTitleBar inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityInputSecretBinding((ConstraintLayout) rootView, btnReport, imgHead,
          inPutSecret, inputTitle, tvHint);
    }
    // Turns the numeric id into its package:id/entry name so the exception shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
