/*
 * Wraps a LinearLayout root for ViewBinding; getRoot is the only method and simply returns the
 * private rootView field.
 */
package com.dorlarix.basic.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyGroupCircleMsgBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
