/*
 * Implements ViewBinding by returning its FrameLayout root from getRoot, and exposes no child
 * views.
 */
package com.dorlarix.fennenex.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGuideBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
