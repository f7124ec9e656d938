/*
 * The root is the project's own SearchHintView instead of a framework layout; getRoot returns that
 * stored field directly, as ViewBinding requires.
 */
package com.dorlarix.basic.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlarix.basic.view.SearchHintView;

public final class IncludeAddContactHintViewBinding implements ViewBinding {
  @NonNull
  private SearchHintView rootView;

  @Override
  @NonNull
  public SearchHintView getRoot() {
    return rootView;
  }
}
