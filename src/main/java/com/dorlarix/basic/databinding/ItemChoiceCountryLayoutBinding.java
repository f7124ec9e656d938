/*
 * Binding whose root is a RelativeLayout, returned by getRoot, with no child view fields alongside
 * it.
 */
package com.dorlarix.basic.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemChoiceCountryLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
