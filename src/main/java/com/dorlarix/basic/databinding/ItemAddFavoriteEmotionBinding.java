/*
 * Holds the app's SquareConstraintLayout as its root and returns it from getRoot, meeting
 * ViewBinding without any child view fields.
 */
package com.dorlarix.basic.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlarix.basic.view.components.SquareConstraintLayout;

public final class ItemAddFavoriteEmotionBinding implements ViewBinding {
  @NonNull
  private SquareConstraintLayout root;

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return root;
  }
}
