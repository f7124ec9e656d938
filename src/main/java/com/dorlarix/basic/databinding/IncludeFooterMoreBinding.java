/*
 * The root itself is an AppCompatTextView, so getRoot returns a text view instead of a layout
 * container; no other members exist.
 */
package com.dorlarix.basic.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class IncludeFooterMoreBinding implements ViewBinding {
  @NonNull
  private AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
