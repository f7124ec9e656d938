/*
 * Implements ViewBinding with a single AppCompatTextView root field that getRoot returns; this
 * class defines no inflate or bind factory.
 */
package com.calnevio.base.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ViewExpUpTimesTagBinding implements ViewBinding {

  @NonNull private AppCompatTextView root;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

}
