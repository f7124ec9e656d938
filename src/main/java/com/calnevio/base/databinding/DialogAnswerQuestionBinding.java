/*
 * Binds the dialog_answer_question layout, rooted at a ConstraintLayout, to typed references for
 * its add and close buttons, top container, answer group, question and answer input fields and
 * their two tag labels. Both inflate overloads create a detached root, may attach it to a parent,
 * and then call bind. bind fetches the eight children in declaration order and stops at the first
 * null with a NullPointerException naming that resource ID. When every lookup succeeds, the
 * constructor stores all references as final fields.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.calnevio.base.view.et.InputEtView;

public final class DialogAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final Group gpAnswer;

  @NonNull
  public final InputEtView inputAnswer;

  @NonNull
  public final InputEtView inputQuestion;

  @NonNull
  public final AppCompatTextView tagAnswer;

  @NonNull
  public final AppCompatTextView tagQuestion;

  private DialogAnswerQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAdd, @NonNull AppCompatImageView btnClose,
      @NonNull ConstraintLayout clTop, @NonNull Group gpAnswer, @NonNull InputEtView inputAnswer,
      @NonNull InputEtView inputQuestion, @NonNull AppCompatTextView tagAnswer,
      @NonNull AppCompatTextView tagQuestion) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.clTop = clTop;
    this.gpAnswer = gpAnswer;
    this.inputAnswer = inputAnswer;
    this.inputQuestion = inputQuestion;
    this.tagAnswer = tagAnswer;
    this.tagQuestion = tagQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent, so it carries no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflation returns the layout root itself, which bind
    // needs; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_answer_question, parent, false);
    // Attaching after inflation requires a non-null parent; with attachToParent true and a null
    // parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerQuestionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnAdd;
      AppCompatTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.gpAnswer;
      Group gpAnswer = ViewBindings.findChildViewById(rootView, id);
      if (gpAnswer == null) {
        break missingId;
      }

      // The answer and question inputs share a type and differ only by ID, so each is matched to
      // its field solely through the ID looked up here.
      id = R.id.inputAnswer;
      InputEtView inputAnswer = ViewBindings.findChildViewById(rootView, id);
      if (inputAnswer == null) {
        break missingId;
      }

      id = R.id.inputQuestion;
      InputEtView inputQuestion = ViewBindings.findChildViewById(rootView, id);
      if (inputQuestion == null) {
        break missingId;
      }

      id = R.id.tagAnswer;
      AppCompatTextView tagAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tagAnswer == null) {
        break missingId;
      }

      id = R.id.tagQuestion;
      AppCompatTextView tagQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tagQuestion == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; binding any other root type throws
      // ClassCastException after the lookups.
      return new DialogAnswerQuestionBinding((ConstraintLayout) rootView, btnAdd, btnClose, clTop,
          gpAnswer, inputAnswer, inputQuestion, tagAnswer, tagQuestion);
    }
    // id still holds the ID that failed, so a layout lacking both tag labels reports only
    // tagAnswer, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
