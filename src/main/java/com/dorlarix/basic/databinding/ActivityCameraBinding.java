/*
 * Serves as a view binding whose getRoot returns the LinearLayout held in rootView; it binds no
 * child views.
 */
package com.dorlarix.basic.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
