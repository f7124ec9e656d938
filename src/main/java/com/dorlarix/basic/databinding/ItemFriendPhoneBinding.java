/*
 * Binding whose root view is an AppCompatTextView, returned by getRoot; the whole layout is that
 * single text view.
 */
package com.dorlarix.basic.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemFriendPhoneBinding implements ViewBinding {
  @NonNull
  private AppCompatTextView root;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }
}
