/*
 * Types its root as a plain View instead of a layout class, and getRoot returns that field.
 */
package com.dorlarix.basic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GeneralTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
