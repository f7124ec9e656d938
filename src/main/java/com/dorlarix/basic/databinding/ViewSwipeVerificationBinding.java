/*
 * Holds typed references to the view_swipe_verification layout under a ConstraintLayout root: a
 * RoundImageView, a puzzle image, two SeekBars and a hint text. inflate builds the tree,
 * optionally attaches it to parent, and passes it to bind. bind checks the five IDs in the order
 * ivBkg, ivPuzzle, seek, seekError, tvSwipeHint. It returns a full binding only when all five are
 * found, and otherwise throws naming the first one missing.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;
import com.dorlarix.basic.view.RoundImageView;

public final class ViewSwipeVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivBkg;

  @NonNull
  public final AppCompatImageView ivPuzzle;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final SeekBar seekError;

  @NonNull
  public final AppCompatTextView tvSwipeHint;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ViewSwipeVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivBkg, @NonNull AppCompatImageView ivPuzzle, @NonNull SeekBar seek,
      @NonNull SeekBar seekError, @NonNull AppCompatTextView tvSwipeHint) {
    this.rootView = rootView;
    this.ivBkg = ivBkg;
    this.ivPuzzle = ivPuzzle;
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
  public static ViewSwipeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false takes layout parameters from parent without attaching it; parent may be
    // null here.
    View root = inflater.inflate(R.layout.view_swipe_verification, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwipeVerificationBinding bind(@NonNull View rootView) {
    // id keeps the ID of the current lookup, so the error path can report which view was missing.
    int id;
    missingId: {
      id = R.id.ivBkg;
      RoundImageView ivBkg = ViewBindings.findChildViewById(rootView, id);
      if (ivBkg == null) {
        break missingId;
      }

      id = R.id.ivPuzzle;
      // ivPuzzle is found in the same pass as the background image ivBkg, directly after it.
      AppCompatImageView ivPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (ivPuzzle == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.seekError;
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
      return new ViewSwipeVerificationBinding((ConstraintLayout) rootView, ivBkg, ivPuzzle, seek,
          seekError, tvSwipeHint);
    }
    // getResourceName gives the full resource name; if the first four views are found but
    // tvSwipeHint is not, the message names tvSwipeHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
