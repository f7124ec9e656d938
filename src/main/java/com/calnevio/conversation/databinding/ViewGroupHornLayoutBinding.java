/*
 * Exposes a root View through the ViewBinding contract; it binds no child views and has no inflate
 * or bind factory.
 */
package com.calnevio.conversation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGroupHornLayoutBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
