/*
 * Wraps the view tree of the dialog_forward_message_layout layout so callers can reach its cancel
 * and send buttons, message input, divider line, content and title texts and user list as typed
 * fields. Both inflate overloads end in bind, and callers who already have an inflated root can
 * call bind directly. bind looks up every child id in a fixed order and builds the binding only
 * when all seven children are present. The binding only holds references to the views, so it is
 * valid for as long as the hierarchy it was built from.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

public final class DialogForwardMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final AppCompatEditText inputMessage;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RecyclerView userList;

  private DialogForwardMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnSend,
      @NonNull AppCompatEditText inputMessage, @NonNull View line,
      @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView tvTitle,
      @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.inputMessage = inputMessage;
    this.line = line;
    this.contentText = contentText;
    this.tvTitle = tvTitle;
    this.userList = userList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_forward_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForwardMessageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches only below rootView. A view found under this id that is not an
      // AppCompatTextView fails with a ClassCastException at this assignment instead of leaving
      // the block.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      AppCompatEditText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The view under R.id.tvContent is stored in the contentText field, so searching for either
      // name alone misses the other.
      id = R.id.tvContent;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userList;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // This cast runs only after all seven children are found, and it throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new DialogForwardMessageLayoutBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          inputMessage, line, contentText, tvTitle, userList);
    }
    // Turns the numeric id into its full resource name for the message. For example, if btnSend is
    // absent, the second lookup leaves the block, this names btnSend, and the five later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
