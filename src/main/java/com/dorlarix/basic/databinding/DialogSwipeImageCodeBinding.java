/*
 * Binds the dialog_swipe_image_code layout, whose ConstraintLayout root contains a close image, a
 * SwipeVerificationCodeView and a title text. Both inflate overloads route through bind, which
 * resolves the children and builds the instance. The container field is the root view itself, not
 * a separate child.
 */
package com.dorlarix.basic.databinding;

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

import com.dorlarix.basic.R;
import com.dorlarix.basic.view.wight.imgcode.SwipeVerificationCodeView;

public final class DialogSwipeImageCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final SwipeVerificationCodeView swipe;

  @NonNull
  public final TextView title;

  private DialogSwipeImageCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView close,
      @NonNull SwipeVerificationCodeView swipe, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.close = close;
    this.swipe = swipe;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwipeImageCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwipeImageCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. Attaching, when requested,
    // is done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_swipe_image_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwipeImageCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so it names the failing view when the block is left by
    // break.
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-view error can be reported; container and rootView end up as the same
      // object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeVerificationCodeView swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogSwipeImageCodeBinding((ConstraintLayout) rootView, container, close, swipe,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
