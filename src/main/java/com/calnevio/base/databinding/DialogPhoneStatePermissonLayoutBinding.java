/*
 * Wraps the view tree of the dialog_phone_state_permisson_layout layout so callers reach its
 * cancel and confirm texts, two divider lines, phone icon and code, message and title texts as
 * typed fields. The root is exposed both through getRoot and through the container field, and both
 * point to the same object. Both inflate overloads end in bind, which can also bind a root
 * inflated elsewhere. bind looks up eight child ids in a fixed order and throws on the first one
 * that is absent, so a returned binding always has every field filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

public final class DialogPhoneStatePermissonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final View lineHor;

  @NonNull
  public final View lineVer;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPhoneStatePermissonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView confirm, @NonNull View lineHor, @NonNull View lineVer,
      @NonNull AppCompatImageView phoneIcon, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.container = container;
    this.confirm = confirm;
    this.lineHor = lineHor;
    this.lineVer = lineVer;
    this.phoneIcon = phoneIcon;
    this.tvCode = tvCode;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneStatePermissonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneStatePermissonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build fitting layout params without
    // attaching. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_phone_state_permisson_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneStatePermissonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.cancel;
      // The view under cancel must be an AppCompatTextView or a subclass of it. Another type fails
      // the assignment with a ClassCastException.
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // container is the root itself, taken without a lookup, so it is never reported as missing.
      // id keeps the cancel value until the next lookup overwrites it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The resource id line_hor, written with an underscore, maps to the lineHor field, and
      // line_ver below maps to lineVer. Both are typed as plain View, so any view type passes.
      id = R.id.line_hor;
      View lineHor = ViewBindings.findChildViewById(rootView, id);
      if (lineHor == null) {
        break missingId;
      }

      id = R.id.line_ver;
      View lineVer = ViewBindings.findChildViewById(rootView, id);
      if (lineVer == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      // phoneIcon must be an AppCompatImageView or a subclass of it.
      AppCompatImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed as both the private root and container, so the two fields hold the same
      // object. The cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new DialogPhoneStatePermissonLayoutBinding((ConstraintLayout) rootView, cancel,
          container, confirm, lineHor, lineVer, phoneIcon, tvCode, tvMessage, tvTitle);
    }
    // id holds whichever lookup failed. For example, if tvCode is absent, the cancel, confirm,
    // line and icon lookups succeed first, then the message names tvCode, and tvMessage and
    // tvTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
