/*
 * Holds typed references to the views of the activity_report_advice layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds fourteen required children by id, in a fixed order, and stops at the first
 * one absent by throwing with its resource name. Otherwise bind builds the binding through the
 * private constructor. Every reference is final and set once, so a binding stays tied to the one
 * tree it came from. The root must be a ConstraintLayout because bind casts it.
 */
package com.calnevio.conversation.databinding;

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
import com.calnevio.conversation.R;
import com.calnevio.base.view.MultiStateView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityReportAdviceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout for
   * callers such as setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputEtView inputBid;

  @NonNull
  public final InputEtView inputEmail;

  @NonNull
  public final InputEtView inputView;

  /**
   * bind fills this field from the id mReportTitle, so the field name and the layout id differ;
   * look for mReportTitle when editing the layout.
   */
  @NonNull
  public final GeneralTitleBar reportTitle;

  @NonNull
  public final MultiStateView mStatusView;

  @NonNull
  public final RecyclerView picAddRv;

  @NonNull
  public final View spaceTop2;

  @NonNull
  public final View spaceTop3;

  @NonNull
  public final View spaceTop4;

  @NonNull
  public final AppCompatTextView tagEmail;

  @NonNull
  public final AppCompatTextView tagTitle;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvPictureTag;

  @NonNull
  public final AppCompatTextView tvReportPs;

  /**
   * Private, so instances only come from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityReportAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputEtView inputBid, @NonNull InputEtView inputEmail, @NonNull InputEtView inputView,
      @NonNull GeneralTitleBar reportTitle, @NonNull MultiStateView mStatusView,
      @NonNull RecyclerView picAddRv, @NonNull View spaceTop2, @NonNull View spaceTop3,
      @NonNull View spaceTop4, @NonNull AppCompatTextView tagEmail,
      @NonNull AppCompatTextView tagTitle, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvPictureTag, @NonNull AppCompatTextView tvReportPs) {
    this.rootView = rootView;
    this.inputBid = inputBid;
    this.inputEmail = inputEmail;
    this.inputView = inputView;
    this.reportTitle = reportTitle;
    this.mStatusView = mStatusView;
    this.picAddRv = picAddRv;
    this.spaceTop2 = spaceTop2;
    this.spaceTop3 = spaceTop3;
    this.spaceTop4 = spaceTop4;
    this.tagEmail = tagEmail;
    this.tagTitle = tagTitle;
    this.tvCommit = tvCommit;
    this.tvPictureTag = tvPictureTag;
    this.tvReportPs = tvReportPs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityReportAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build the root's layout params from the
    // parent while leaving attachment to the next step; attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_report_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportAdviceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path, with id still holding the lookup that
    // failed. For example, if inputEmail is absent, id is R.id.inputEmail and nothing from
    // inputView onward is searched.
    missingId: {
      id = R.id.inputBid;
      // findChildViewById returns its result as whatever type is assigned, so a layout view of
      // another class fails here with a ClassCastException rather than taking the missing-view
      // path.
      InputEtView inputBid = ViewBindings.findChildViewById(rootView, id);
      if (inputBid == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      InputEtView inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.mReportTitle;
      GeneralTitleBar reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.mStatusView;
      MultiStateView mStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusView == null) {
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

      id = R.id.tagEmail;
      AppCompatTextView tagEmail = ViewBindings.findChildViewById(rootView, id);
      if (tagEmail == null) {
        break missingId;
      }

      id = R.id.tagTitle;
      AppCompatTextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ActivityReportAdviceBinding((ConstraintLayout) rootView, inputBid, inputEmail,
          inputView, reportTitle, mStatusView, picAddRv, spaceTop2, spaceTop3, spaceTop4, tagEmail,
          tagTitle, tvCommit, tvPictureTag, tvReportPs);
    }
    // Turns the numeric id into its package:id/name form, such as
    // com.calnevio.conversation:id/inputBid, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is the only failure bind reports for an absent child, and it names
    // just the first one found missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
