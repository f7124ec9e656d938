/*
 * Declares a plain View root field and returns it from getRoot, as the ViewBinding interface
 * requires.
 */
package com.dorlarix.basic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGameMoreOperateBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
