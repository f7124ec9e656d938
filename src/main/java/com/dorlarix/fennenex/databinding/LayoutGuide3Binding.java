/*
 * Implements ViewBinding by returning its NestedScrollView root, typed as such, from getRoot; it
 * exposes no child views.
 */
package com.dorlarix.fennenex.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class LayoutGuide3Binding implements ViewBinding {
  @NonNull
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
