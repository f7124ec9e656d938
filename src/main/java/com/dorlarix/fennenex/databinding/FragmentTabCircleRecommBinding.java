/*
 * Exposes a ConstraintLayout root through getRoot, the one member the ViewBinding interface
 * requires, and binds no child views.
 */
package com.dorlarix.fennenex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentTabCircleRecommBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
