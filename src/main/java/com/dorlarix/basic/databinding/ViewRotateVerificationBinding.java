/*
 * Holds typed references to the view_rotate_verification layout: a RoundImageView, two SeekBars
 * and a hint text under a ConstraintLayout root. inflate builds the tree, optionally attaches it,
 * and passes it to bind. bind checks the four IDs in the order ivBkg, seek, seekError, tvSwipeHint
 * and throws on the first one it cannot find.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;
import com.dorlarix.basic.view.RoundImageView;

public final class ViewRotateVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivBkg;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final SeekBar seekError;

  @NonNull
  public final AppCompatTextView tvSwipeHint;

  private ViewRotateVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivBkg, @NonNull SeekBar seek, @NonNull SeekBar seekError,
      @NonNull AppCompatTextView tvSwipeHint) {
    this.rootView = rootView;
    this.ivBkg = ivBkg;
    this.seek = seek;
    this.seekError = seekError;
    this.tvSwipeHint = tvSwipeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRotateVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses parent only for layout parameters, and parent may be null here.
    View root = inflater.inflate(R.layout.view_rotate_verification, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRotateVerificationBinding bind(@NonNull View rootView) {
    // id keeps the ID of the current lookup, so the error path can name the first missing view.
    int id;
    missingId: {
      id = R.id.ivBkg;
      RoundImageView ivBkg = ViewBindings.findChildViewById(rootView, id);
      if (ivBkg == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.seekError;
      // seek and seekError are separate SeekBars, each found by its own ID.
      SeekBar seekError = ViewBindings.findChildViewById(rootView, id);
      if (seekError == null) {
        break missingId;
      }

      id = R.id.tvSwipeHint;
      AppCompatTextView tvSwipeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewRotateVerificationBinding((ConstraintLayout) rootView, ivBkg, seek, seekError,
          tvSwipeHint);
    }
    // The message carries the full resource name; if seek is found but seekError is not, it names
    // seekError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
