/*
 * Exposes a ConstraintLayout as the root of this ViewBinding; getRoot simply returns whatever the
 * rootView field holds.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentNcOnlineBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
