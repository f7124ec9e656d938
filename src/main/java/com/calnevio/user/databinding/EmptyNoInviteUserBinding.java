/*
 * Implements ViewBinding for a layout with a ConstraintLayout root, exposing only that root
 * through getRoot and no child views.
 */
package com.calnevio.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyNoInviteUserBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
