/*
 * Implements ViewBinding with a LinearLayout root returned from getRoot; no child views are
 * exposed.
 */
package com.dorlarix.fennenex.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGuide2Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
