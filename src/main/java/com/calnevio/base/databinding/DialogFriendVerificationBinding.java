/*
 * Wraps the view tree of the dialog_friend_verification layout so callers reach its top section,
 * custom input view, close and send texts, content and title texts and two divider views as typed
 * fields. inflate creates the hierarchy and hands it to bind, and bind can also be used on its own
 * with an existing root. bind resolves the eight child ids one after another and stops at the
 * first one that is absent, so an incomplete layout fails at bind time rather than later on a null
 * field.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.calnevio.base.view.et.InputEtView;

public final class DialogFriendVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final InputEtView inputView;

  @NonNull
  public final AppCompatTextView closeText;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView sendText;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMeddle;

  private DialogFriendVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull InputEtView inputView,
      @NonNull AppCompatTextView closeText, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView sendText, @NonNull AppCompatTextView tvTitle, @NonNull View viewLine,
      @NonNull View viewMeddle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.inputView = inputView;
    this.closeText = closeText;
    this.tvContent = tvContent;
    this.sendText = sendText;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewMeddle = viewMeddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to it happens separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_friend_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.clTop;
      // clTop is a nested ConstraintLayout under the root, not the root itself. A view of another
      // type under this id fails the assignment with a ClassCastException.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.inputView;
      // The view under inputView must be an InputEtView or a subclass of it for this assignment to
      // succeed.
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The id tvClose is stored in the closeText field, and the id tvSend below is stored in
      // sendText, so the field names and ids differ.
      id = R.id.tvClose;
      AppCompatTextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSend;
      AppCompatTextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewMeddle;
      // viewMeddle is the last lookup, so it is reported as missing only when the seven ids before
      // it were all found.
      View viewMeddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMeddle == null) {
        break missingId;
      }

      // The root is cast only once every child exists. A top view that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogFriendVerificationBinding((ConstraintLayout) rootView, clTop, inputView,
          closeText, tvContent, sendText, tvTitle, viewLine, viewMeddle);
    }
    // id still holds the value of the lookup that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
