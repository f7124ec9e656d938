/*
 * Binds the dialog_circle_crate_more_dispose layout, rooted in a ConstraintLayout, to a close
 * image view and the tvCircle and tvTag text views. The one-argument inflate delegates to the
 * three-argument form with no parent, which inflates detached and adds the root to the parent only
 * on request. bind then looks up the three children in order and throws a NullPointerException
 * naming the first missing id.
 */
package com.calnevio.conversation.databinding;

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

import com.calnevio.conversation.R;

public final class DialogCircleCrateMoreDisposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvTag;

  private DialogCircleCrateMoreDisposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvCircle, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCircle = tvCircle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleCrateMoreDisposeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is outside any view hierarchy until the
    // caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleCrateMoreDisposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout's own root; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_circle_crate_more_dispose, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it; the
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleCrateMoreDisposeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The break leaves id at the failing lookup, so if tvTag is absent after ivClose and tvCircle
    // were found, the message names tvTag.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCircle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCircleCrateMoreDisposeBinding((ConstraintLayout) rootView, ivClose, tvCircle,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
