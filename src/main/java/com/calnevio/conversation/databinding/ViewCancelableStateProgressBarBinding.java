/*
 * Binds three children of a progress layout: a CircleProgressBar, a cancel image and a standard
 * ProgressBar. inflate adds the layout's content into the given parent and binds that parent,
 * which becomes the root. bind finds the children in order and throws a NullPointerException
 * naming the first missing ID.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.calnevio.conversation.view.components.CircleProgressBar;

public final class ViewCancelableStateProgressBarBinding implements ViewBinding {
  /**
   * Plain View because the root is the caller's view; after inflate, that is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final ProgressBar spinProgress;

  private ViewCancelableStateProgressBarBinding(@NonNull View rootView,
      @NonNull CircleProgressBar circleProgress, @NonNull AppCompatImageView cancel,
      @NonNull ProgressBar spinProgress) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.cancel = cancel;
    this.spinProgress = spinProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancelableStateProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only an annotation, so a null parent is rejected
    // before any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent, then binds parent so the lookups search the views
    // just added.
    inflater.inflate(R.layout.view_cancelable_state_progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCancelableStateProgressBarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.circleProgress;
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      // The cancel field comes from ivCancel; for example, if circleProgress is present but
      // ivCancel is not, the exception names ivCancel and spinProgress is never looked up.
      id = R.id.ivCancel;
      AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.spinProgress;
      ProgressBar spinProgress = ViewBindings.findChildViewById(rootView, id);
      if (spinProgress == null) {
        break missingId;
      }

      return new ViewCancelableStateProgressBarBinding(rootView, circleProgress, cancel,
          spinProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
