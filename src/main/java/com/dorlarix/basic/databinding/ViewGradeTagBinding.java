/*
 * Declares an AppCompatTextView root field and returns it from getRoot, so the whole layout is a
 * single text view.
 */
package com.dorlarix.basic.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ViewGradeTagBinding implements ViewBinding {
  @NonNull
  private AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
