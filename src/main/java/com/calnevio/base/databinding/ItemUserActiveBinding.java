/*
 * Implements ViewBinding with a single ConstraintLayout root field that getRoot returns; this
 * class defines no inflate or bind factory.
 */
package com.calnevio.base.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ItemUserActiveBinding implements ViewBinding {

  @NonNull private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

}
