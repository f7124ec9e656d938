/*
 * Exposes a ConstraintLayout root through getRoot, which returns whatever the rootView field
 * holds; the class has no inflate or bind method.
 */
package com.dorlarix.basic.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogChooseCountryCodeBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
