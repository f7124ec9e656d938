/*
 * Wraps the view tree of the dialog_notice_security_question layout so callers reach its image,
 * divider line, two body texts and cancel and confirm texts as typed fields. inflate creates the
 * hierarchy and passes it to bind, and bind may also be called directly on an existing root. bind
 * looks up six child ids in order, and the first one that is absent aborts the binding with an
 * exception naming it.
 */
package com.calnevio.base.databinding;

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

import com.calnevio.base.R;

public final class DialogNoticeSecurityQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View lineH;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView sureText;

  private DialogNoticeSecurityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull View lineH, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView cancelText, @NonNull TextView sureText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lineH = lineH;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.cancelText = cancelText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params here. Adding it is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notice_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeSecurityQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches below rootView. A view of another type under this id throws
      // ClassCastException at the assignment rather than leaving the block.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lineH;
      // lineH is typed as a plain View, so any view type under this id is accepted.
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      // The id tvCancel is stored in cancelText, and tvSure below is stored in sureText.
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // Cast only after all six children exist. A top view that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogNoticeSecurityQuestionBinding((ConstraintLayout) rootView, imageView, lineH,
          textView1, textView2, cancelText, sureText);
    }
    // For example, if textView2 is absent, three lookups succeed, the fourth leaves the block, and
    // the message names textView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
