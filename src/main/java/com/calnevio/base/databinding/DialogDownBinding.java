/*
 * Binds the dialog_down layout to public fields for its controls, including a button, a close
 * image, two divider views and several text views. inflate creates the view tree and hands its
 * root to bind. bind searches the root's descendants for each ID in order and aborts with
 * NullPointerException at the first miss. The root must be a ConstraintLayout, and the nested
 * cLayout is a separate view found by lookup.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

public final class DialogDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button updateButton;

  /**
   * A child ConstraintLayout distinct from the root; getRoot and cLayout are never the same
   * object.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted and no cast can fail.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView batNewText;

  @NonNull
  public final AppCompatTextView tvDownFailNotice;

  @NonNull
  public final TextView newVersionText;

  @NonNull
  public final TextView newVersionContentText;

  /**
   * Takes references already checked by bind; the argument order must match this parameter list.
   */
  private DialogDownBinding(@NonNull ConstraintLayout rootView, @NonNull Button updateButton,
      @NonNull ConstraintLayout cLayout, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull View line1, @NonNull View line2,
      @NonNull TextView batNewText, @NonNull AppCompatTextView tvDownFailNotice,
      @NonNull TextView newVersionText, @NonNull TextView newVersionContentText) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.cLayout = cLayout;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.batNewText = batNewText;
    this.tvDownFailNotice = tvDownFailNotice;
    this.newVersionText = newVersionText;
    this.newVersionContentText = newVersionContentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attach is false; attachToParent set to true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the exception names whichever view broke the
    // chain.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.cLayout;
      // findChildViewById searches only the root's descendants, so this must be a nested view; if
      // only the root carries this ID, bind throws. A root that is not a ViewGroup makes every
      // lookup return null, so the first ID, btnUpdate, is reported.
      ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      // No cast is needed here because the target type is View itself.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvBatNew;
      TextView batNewText = ViewBindings.findChildViewById(rootView, id);
      if (batNewText == null) {
        break missingId;
      }

      id = R.id.tvDownFailNotice;
      AppCompatTextView tvDownFailNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownFailNotice == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView newVersionText = ViewBindings.findChildViewById(rootView, id);
      if (newVersionText == null) {
        break missingId;
      }

      id = R.id.tvNewVersionContent;
      TextView newVersionContentText = ViewBindings.findChildViewById(rootView, id);
      if (newVersionContentText == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeed.
      return new DialogDownBinding((ConstraintLayout) rootView, updateButton, cLayout, ivClose, ivIcon,
          line1, line2, batNewText, tvDownFailNotice, newVersionText, newVersionContentText);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
