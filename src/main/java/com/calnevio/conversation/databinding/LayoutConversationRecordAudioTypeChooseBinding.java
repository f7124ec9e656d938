/*
 * View binding whose root is typed only as a plain View, returned by getRoot with no narrower
 * type.
 */
package com.calnevio.conversation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutConversationRecordAudioTypeChooseBinding implements ViewBinding {

  @NonNull
  private View rootView;

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
