/*
 * Implements ViewBinding around a LinearLayout root, which getRoot returns; no child views are
 * held as fields.
 */
package com.calnevio.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyNoPrettyNumBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
