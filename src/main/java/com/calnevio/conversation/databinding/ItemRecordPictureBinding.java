/*
 * View binding that stores a single ConstraintLayout root and returns it from getRoot without any
 * lookup or check.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRecordPictureBinding implements ViewBinding {

  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
