/*
 * Holds an AppCompatTextView as the binding root and hands it out through getRoot, the only method
 * ViewBinding requires.
 */
package com.calnevio.base.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ViewGradeTagBinding implements ViewBinding {
  @NonNull
  private AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
