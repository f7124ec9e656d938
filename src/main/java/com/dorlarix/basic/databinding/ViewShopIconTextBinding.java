/*
 * Implements ViewBinding with one ConstraintLayout root field that getRoot returns; no child views
 * are referenced.
 */
package com.dorlarix.basic.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewShopIconTextBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
