/*
 * Binds the dialog_bottom_more layout, a FrameLayout root, to ten typed child fields: a cancel
 * Button, a Guideline, three icons with matching text views, a divider View and a title text view.
 * bind resolves the children by id in a fixed order and constructs the binding only if every one
 * is found. The first missing view ends the search and is reported by resource name in a
 * NullPointerException. Both inflate overloads route through bind, so there is a single validation
 * path.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class DialogBottomMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * A Guideline is a View like the others, so it is resolved by id the same way even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final AppCompatImageView copyIcon;

  @NonNull
  public final AppCompatImageView openOutIcon;

  @NonNull
  public final AppCompatImageView refreshIcon;

  /**
   * Typed as plain View, so any widget under the line1 id satisfies this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView noticeTitleText;

  @NonNull
  public final TextView openOutText;

  @NonNull
  public final TextView refreshText;

  private DialogBottomMoreBinding(@NonNull FrameLayout rootView, @NonNull Button cancelButton,
      @NonNull Guideline leftGuideline, @NonNull AppCompatImageView copyIcon,
      @NonNull AppCompatImageView openOutIcon, @NonNull AppCompatImageView refreshIcon,
      @NonNull View divider, @NonNull TextView copyText, @NonNull TextView noticeTitleText,
      @NonNull TextView openOutText, @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.leftGuideline = leftGuideline;
    this.copyIcon = copyIcon;
    this.openOutIcon = openOutIcon;
    this.refreshIcon = refreshIcon;
    this.divider = divider;
    this.copyText = copyText;
    this.noticeTitleText = noticeTitleText;
    this.openOutText = openOutText;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, so bind receives the
    // dialog's own root whether or not it is attached below.
    View root = inflater.inflate(R.layout.dialog_bottom_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMoreBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Ten lookups run from btnCancel to tvRefresh, and a null result breaks out of this block.
    // With two missing views, only the earlier one in this order appears in the message.
    missingId: {
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.guideLineLeft;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.ivOpenOut;
      AppCompatImageView openOutIcon = ViewBindings.findChildViewById(rootView, id);
      if (openOutIcon == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView noticeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitleText == null) {
        break missingId;
      }

      id = R.id.tvOpenOut;
      TextView openOutText = ViewBindings.findChildViewById(rootView, id);
      if (openOutText == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast to FrameLayout, which the
      // layout's top element must be.
      return new DialogBottomMoreBinding((FrameLayout) rootView, cancelButton, leftGuideline,
          copyIcon, openOutIcon, refreshIcon, divider, copyText, noticeTitleText, openOutText,
          refreshText);
    }
    // getResourceName yields a string such as package:id/ivCopy, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
