/*
 * Exposes a single root view through getRoot and declares no child view references or factory
 * methods.
 */
package com.calnevio.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPrettyVipNameBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
