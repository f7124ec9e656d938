/*
 * Binds the views of a dialog layout rooted in a ConstraintLayout: title and message texts, cancel
 * and confirm texts, two divider views, a check box with its label, and a Group. inflate creates
 * the tree from open_file_dialog_layout, attaches it on request, then calls bind. bind looks up
 * all nine children in declaration order and throws a NullPointerException naming the first one
 * missing. The binding only holds references; it sets no text, visibility or listeners.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.SimpleCheckBox;

public final class OpenFileDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group passes visibility and elevation changes on to the views it
   * references, rather than containing them.
   */
  @NonNull
  public final Group againGroup;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  /**
   * horizontalLine and verticalLine are bound to line_hor and line_ver.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View verticalLine;

  /**
   * The check box sits under R.id.notAgain, while its label is a separate text view under
   * tv_not_again.
   */
  @NonNull
  public final SimpleCheckBox notAgainBox;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView notAgainText;

  @NonNull
  public final AppCompatTextView title;

  private OpenFileDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group againGroup, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView confirm, @NonNull View horizontalLine, @NonNull View verticalLine,
      @NonNull SimpleCheckBox notAgainBox, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView notAgainText, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.againGroup = againGroup;
    this.cancel = cancel;
    this.confirm = confirm;
    this.horizontalLine = horizontalLine;
    this.verticalLine = verticalLine;
    this.notAgainBox = notAgainBox;
    this.message = message;
    this.notAgainText = notAgainText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenFileDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which gives a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenFileDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added to
    // parent after inflation, so parent must then be non-null.
    View root = inflater.inflate(R.layout.open_file_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenFileDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups follow the field order, and only the first missing ID is reported; for example, if
      // cancel exists but confirm does not, the message names confirm even when later views are
      // also absent.
      id = R.id.againGroup;
      Group againGroup = ViewBindings.findChildViewById(rootView, id);
      if (againGroup == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.line_hor;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.line_ver;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.notAgain;
      SimpleCheckBox notAgainBox = ViewBindings.findChildViewById(rootView, id);
      if (notAgainBox == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_not_again;
      AppCompatTextView notAgainText = ViewBindings.findChildViewById(rootView, id);
      if (notAgainText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children have been found.
      return new OpenFileDialogLayoutBinding((ConstraintLayout) rootView, againGroup, cancel,
          confirm, horizontalLine, verticalLine, notAgainBox, message, notAgainText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
