/*
 * Implements ViewBinding with one RelativeLayout root field that getRoot returns; no child views
 * are referenced.
 */
package com.dorlarix.basic.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewShareCircleBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
