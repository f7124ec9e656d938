/*
 * Returns its rootView field, typed as a plain View, through getRoot; the class has no inflate or
 * bind method.
 */
package com.dorlarix.basic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingViewBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
