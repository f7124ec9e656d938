/*
 * Gathers the seven child views of the activity_forget_pwd_input layout into one object of final
 * references. Both inflate overloads inflate the layout and pass its root to bind. bind resolves
 * every child by ID in a fixed order, then calls the private constructor. The first ID that cannot
 * be found stops the lookups and is named in the exception bind throws. Beyond these references,
 * no state is kept.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.InputWithCheckView;

public final class ActivityForgetPwdInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Guideline guideHLine1;

  @NonNull
  public final Guideline guideHLine2;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final InputWithCheckView inputView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvTopHint;

  private ActivityForgetPwdInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Guideline guideHLine1, @NonNull Guideline guideHLine2,
      @NonNull AppCompatImageView imageView, @NonNull InputWithCheckView inputView,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvTopHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.guideHLine1 = guideHLine1;
    this.guideHLine2 = guideHLine2;
    this.imageView = imageView;
    this.inputView = inputView;
    this.titleBar = titleBar;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params without adding the root.
    // Adding happens just below, and only on request; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_forget_pwd_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdInputBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before searching, so the exception names the first view missing in this
    // order. For example, if guideHLine1 is found but guideHLine2 is absent, id is
    // R.id.guideHLine2 even when imageView is also absent. A found view of another class throws
    // ClassCastException at the assignment.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Both Guideline views must exist under these IDs, or bind fails even though other views are
      // present.
      id = R.id.guideHLine1;
      Guideline guideHLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideHLine1 == null) {
        break missingId;
      }

      id = R.id.guideHLine2;
      Guideline guideHLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideHLine2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputWithCheckView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTopHint;
      AppCompatTextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityForgetPwdInputBinding((ConstraintLayout) rootView, btnNext, guideHLine1,
          guideHLine2, imageView, inputView, titleBar, tvTopHint);
    }
    // Only reached through a break, and resolves the missing ID to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
