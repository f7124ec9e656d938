/*
 * Declares a GenderAgeView root field and returns it from getRoot, so the whole layout is that one
 * custom view.
 */
package com.dorlarix.basic.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlarix.basic.view.components.GenderAgeView;

public final class ViewGenderAgeTagBinding implements ViewBinding {
  @NonNull
  private GenderAgeView rootView;

  @Override
  @NonNull
  public GenderAgeView getRoot() {
    return rootView;
  }
}
