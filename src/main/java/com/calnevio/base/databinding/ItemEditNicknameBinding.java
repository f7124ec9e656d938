/*
 * Offers the ViewBinding root, a ConstraintLayout held in a private field, through getRoot. The
 * class declares no inflate or bind methods.
 */
package com.calnevio.base.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemEditNicknameBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
