/*
 * Wraps the view tree of the dialog_group_answer_question layout so callers reach its content
 * section, state view, question list, two tag texts and answer text as typed fields. Besides
 * getRoot, the root is also exposed through the container field, and both refer to the same
 * object. inflate builds the hierarchy and passes it to bind, which looks up six child ids in
 * order and throws on the first absent one.
 */
package com.calnevio.base.databinding;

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

import com.calnevio.base.R;
import com.calnevio.base.work.view.state.StateView;

public final class DialogGroupAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCotent;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StateView mStateView;

  @NonNull
  public final RecyclerView questionRv;

  @NonNull
  public final AppCompatTextView tagHint;

  @NonNull
  public final AppCompatTextView tagQuestion;

  @NonNull
  public final AppCompatTextView answerText;

  private DialogGroupAnswerQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCotent, @NonNull ConstraintLayout container,
      @NonNull StateView mStateView, @NonNull RecyclerView questionRv,
      @NonNull AppCompatTextView tagHint, @NonNull AppCompatTextView tagQuestion,
      @NonNull AppCompatTextView answerText) {
    this.rootView = rootView;
    this.clCotent = clCotent;
    this.container = container;
    this.mStateView = mStateView;
    this.questionRv = questionRv;
    this.tagHint = tagHint;
    this.tagQuestion = tagQuestion;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that parent without adding
    // it. The manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_group_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupAnswerQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.clCotent;
      ConstraintLayout clCotent = ViewBindings.findChildViewById(rootView, id);
      if (clCotent == null) {
        break missingId;
      }

      // container is the root itself, so no lookup is done and it can never be the reported
      // missing id. The cast throws ClassCastException if the top view is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mStateView;
      // The view under this id must be a StateView or a subclass of it. Any other type fails the
      // assignment with a ClassCastException instead of leaving the block.
      StateView mStateView = ViewBindings.findChildViewById(rootView, id);
      if (mStateView == null) {
        break missingId;
      }

      id = R.id.questionRv;
      RecyclerView questionRv = ViewBindings.findChildViewById(rootView, id);
      if (questionRv == null) {
        break missingId;
      }

      id = R.id.tagHint;
      AppCompatTextView tagHint = ViewBindings.findChildViewById(rootView, id);
      if (tagHint == null) {
        break missingId;
      }

      id = R.id.tagQuestion;
      AppCompatTextView tagQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tagQuestion == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      // The id tvAnswer is stored in the answerText field.
      AppCompatTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as container, so getRoot() and container
      // are one object.
      return new DialogGroupAnswerQuestionBinding((ConstraintLayout) rootView, clCotent, container,
          mStateView, questionRv, tagHint, tagQuestion, answerText);
    }
    // If, for example, only tagHint is absent, the block exits after three successful lookups and
    // the message names tagHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
