/*
 * Exposes a ConstraintLayout root through the ViewBinding contract, so callers get the concrete
 * type; it binds no child views and has no inflate or bind factory.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewSearchFileItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
