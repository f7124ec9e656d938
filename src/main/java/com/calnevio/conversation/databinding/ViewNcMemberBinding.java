/*
 * Exposes a LinearLayout root through the ViewBinding contract; it binds no child views and has no
 * inflate or bind factory.
 */
package com.calnevio.conversation.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewNcMemberBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
