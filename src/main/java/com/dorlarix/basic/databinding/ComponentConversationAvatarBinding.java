/*
 * Serves as a view binding whose getRoot returns the ConstraintLayout held in rootView; no child
 * view fields are declared.
 */
package com.dorlarix.basic.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComponentConversationAvatarBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
