/*
 * Binds the view_btn_state layout, a ConstraintLayout holding a single required text view. The
 * inflate method creates the tree detached, adds it to parent only on request, and hands the root
 * to bind, which looks up tvState and wraps it together with the root. A missing tvState throws a
 * NullPointerException naming that ID.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ViewBtnStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvState;

  private ViewBtnStateBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView tvState) {
    this.root = root;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  // With attachToParent true a null parent throws at addView; with false, parent only supplies
  // layout params to the inflater.
  @NonNull
  public static ViewBtnStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_btn_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBtnStateBinding bind(@NonNull View rootView) {
    // Look up the required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ViewBtnStateBinding((ConstraintLayout) rootView, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
