/*
 * Binds the dialog_bottom_circle_share layout, rooted at a FrameLayout, to its cancel button, a
 * guideline and a ShareView. Both inflate overloads inflate the root detached, optionally add it
 * to a parent, and hand it to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.calnevio.base.view.ShareView;

public final class DialogBottomCircleShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final Guideline lingTop;

  @NonNull
  public final ShareView shareView;

  private DialogBottomCircleShareBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull Guideline lingTop,
      @NonNull ShareView shareView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.lingTop = lingTop;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCircleShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCircleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, so bind sees the
    // FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_circle_share, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCircleShareBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.lingTop;
      Guideline lingTop = ViewBindings.findChildViewById(rootView, id);
      if (lingTop == null) {
        break missingId;
      }

      id = R.id.shareView;
      ShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DialogBottomCircleShareBinding((FrameLayout) rootView, btnCancel, lingTop,
          shareView);
    }
    // id holds the failed lookup's ID, e.g. R.id.shareView when the cancel button and guideline
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
