/*
 * Serves as a view binding whose root is a ViewPagerFixed, returned by getRoot; no child views are
 * bound.
 */
package com.dorlarix.basic.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlarix.basic.view.imgshow.ViewPagerFixed;

public final class ActivityPhotoviewerBinding implements ViewBinding {
  @NonNull
  private ViewPagerFixed rootView;

  @Override
  @NonNull
  public ViewPagerFixed getRoot() {
    return rootView;
  }
}
