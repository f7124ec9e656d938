/*
 * Implements ViewBinding with a single GenderAgeView root field that getRoot returns; this class
 * defines no inflate or bind factory.
 */
package com.calnevio.base.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlarix.basic.view.components.GenderAgeView;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ViewGenderAgeTagBinding implements ViewBinding {

  @NonNull private GenderAgeView root;

  @Override
  @NonNull
  public GenderAgeView getRoot() {
    return root;
  }

}
