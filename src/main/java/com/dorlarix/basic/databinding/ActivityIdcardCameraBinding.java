/*
 * Serves as a view binding whose getRoot returns the RelativeLayout held in rootView, with no
 * child views bound.
 */
package com.dorlarix.basic.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityIdcardCameraBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
