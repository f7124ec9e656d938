/*
 * Exposes a RelativeLayout root through the ViewBinding interface; getRoot returns the value held
 * in rootView.
 */
package com.calnevio.user.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSetLanguageBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
