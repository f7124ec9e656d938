/*
 * Implements ViewBinding for a ConstraintLayout root held in one non-final field that getRoot
 * returns, and exposes no child views.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComponentBurnSettingViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
