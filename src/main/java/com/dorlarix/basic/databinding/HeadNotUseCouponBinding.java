/*
 * Exposes a FrameLayout root through ViewBinding; the single method getRoot returns the private
 * field without any lookup.
 */
package com.dorlarix.basic.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeadNotUseCouponBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
