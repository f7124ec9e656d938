/*
 * Binds the activity_account_report layout's ten child views to typed fields under a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind, which checks each id
 * in declaration order and stops at the first missing one with a NullPointerException naming it.
 * Two fields carry names that differ from their layout ids, so field names alone cannot be used to
 * find the matching views in the layout.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityAccountReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is a separate ConstraintLayout found by id inside the root; it is held apart from the
   * private rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final InputEtView inputView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final RecyclerView picAddRv;

  /**
   * The spaceTop2, spaceTop3 and spaceTop4 fields are typed as plain View, yet bind requires them
   * like any other view, so removing one from the layout makes every bind fail.
   */
  @NonNull
  public final View spaceTop2;

  @NonNull
  public final View spaceTop3;

  @NonNull
  public final View spaceTop4;

  /**
   * This field is filled from the tvCommit id, not from an id named submitTv.
   */
  @NonNull
  public final AppCompatTextView submitTv;

  @NonNull
  public final AppCompatTextView tvPictureTag;

  @NonNull
  public final AppCompatTextView tvReportPs;

  private ActivityAccountReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull InputEtView inputView,
      @NonNull GeneralTitleBar titleBar, @NonNull RecyclerView picAddRv,
      @NonNull View spaceTop2, @NonNull View spaceTop3, @NonNull View spaceTop4,
      @NonNull AppCompatTextView submitTv, @NonNull AppCompatTextView tvPictureTag,
      @NonNull AppCompatTextView tvReportPs) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.inputView = inputView;
    this.titleBar = titleBar;
    this.picAddRv = picAddRv;
    this.spaceTop2 = spaceTop2;
    this.spaceTop3 = spaceTop3;
    this.spaceTop4 = spaceTop4;
    this.submitTv = submitTv;
    this.tvPictureTag = tvPictureTag;
    this.tvReportPs = tvReportPs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; it never attaches the view itself.
    View root = inflater.inflate(R.layout.activity_account_report, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Because the checks run in order, a layout missing both clRoot and tvReportPs is reported as
    // missing clRoot.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The field is titleBar but the layout id is mReportTitle.
      id = R.id.mReportTitle;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.picAddRv;
      RecyclerView picAddRv = ViewBindings.findChildViewById(rootView, id);
      if (picAddRv == null) {
        break missingId;
      }

      id = R.id.spaceTop2;
      View spaceTop2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop2 == null) {
        break missingId;
      }

      id = R.id.spaceTop3;
      View spaceTop3 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop3 == null) {
        break missingId;
      }

      id = R.id.spaceTop4;
      View spaceTop4 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop4 == null) {
        break missingId;
      }

      // The field is submitTv but the layout id is tvCommit; renaming either side means keeping
      // this pairing in step.
      id = R.id.tvCommit;
      AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tvPictureTag;
      AppCompatTextView tvPictureTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureTag == null) {
        break missingId;
      }

      id = R.id.tvReportPs;
      AppCompatTextView tvReportPs = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; clRoot is passed separately as its own
      // child view.
      return new ActivityAccountReportBinding((ConstraintLayout) rootView, clRoot, inputView,
          titleBar, picAddRv, spaceTop2, spaceTop3, spaceTop4, submitTv, tvPictureTag,
          tvReportPs);
    }
    // The resource name is resolved only when a lookup has failed, so the id still holds the value
    // from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
