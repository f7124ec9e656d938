/*
 * Holds a RelativeLayout root and returns it from getRoot, with no child view fields or factory
 * methods.
 */
package com.dorlarix.basic.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VideoLayoutCoverBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
