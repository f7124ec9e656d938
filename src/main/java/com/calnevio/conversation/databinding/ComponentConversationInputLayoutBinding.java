/*
 * Implements ViewBinding over a plain View root kept in one non-final field that getRoot returns.
 */
package com.calnevio.conversation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ComponentConversationInputLayoutBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
