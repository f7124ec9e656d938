/*
 * Wraps a ConversationRecordAudioView as the root of a view binding, with getRoot returning the
 * rootView field and no child views bound.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnevio.conversation.view.components.conversation.ConversationRecordAudioView;

public final class StubRecordAudioTypeChooseBinding implements ViewBinding {
  @NonNull
  private ConversationRecordAudioView rootView;

  @Override
  @NonNull
  public ConversationRecordAudioView getRoot() {
    return rootView;
  }
}
