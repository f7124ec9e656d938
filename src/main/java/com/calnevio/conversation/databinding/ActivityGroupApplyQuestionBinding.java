/*
 * Gives typed access to the views of one inflated layout: inflate builds the tree from
 * R.layout.activity_group_apply_question and passes it to bind, which finds five required child
 * views by id and stores them with the root ConstraintLayout in final fields. Callers can either
 * inflate a new tree or bind one that already exists. If any required view is missing, the process
 * stops with a NullPointerException that names the resource, so no holder is ever built with a
 * null field.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupApplyQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final InputEtView inputView;

  @NonNull
  public final View lineView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvProblem;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling it.
   */
  private ActivityGroupApplyQuestionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull InputEtView inputView, @NonNull View lineView, @NonNull StateView stateView,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvProblem) {
    this.rootLayout = rootLayout;
    this.inputView = inputView;
    this.lineView = lineView;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.tvProblem = tvProblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupApplyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupApplyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout params and attaching is
    // done separately below. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_group_apply_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupApplyQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path below, with id still
    // holding the id that was just searched.
    missingId: {
      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      AppCompatTextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      return new ActivityGroupApplyQuestionBinding((ConstraintLayout) rootView, inputView, lineView,
          stateView, titleBar, tvProblem);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
