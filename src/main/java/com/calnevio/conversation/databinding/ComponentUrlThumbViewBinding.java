/*
 * Implements ViewBinding with only a root view field, which getRoot returns as stored.
 */
package com.calnevio.conversation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ComponentUrlThumbViewBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
