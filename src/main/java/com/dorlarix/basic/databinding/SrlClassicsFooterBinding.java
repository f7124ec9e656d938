/*
 * Holds a plain View root and returns it from getRoot, with no child fields or factory methods.
 */
package com.dorlarix.basic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SrlClassicsFooterBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
