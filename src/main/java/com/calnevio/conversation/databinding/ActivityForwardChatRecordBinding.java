/*
 * Binds the forwarded chat record screen, a title bar and a RecyclerView, to typed fields. inflate
 * builds the view from R.layout.activity_forward_chat_record and hands it to bind. bind finds both
 * children under the root and throws a NullPointerException naming the first one absent, so a
 * binding always holds both views.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityForwardChatRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChatRecord;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityForwardChatRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChatRecord, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.rvChatRecord = rvChatRecord;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root LayoutParams from parent while keeping
   * the root as the result. addView runs only when attachToParent is true, so parent may be null
   * only when it is false.
   */
  @NonNull
  public static ActivityForwardChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forward_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardChatRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // rvChatRecord is checked before titleBar, so if both are missing the message names
    // rvChatRecord.
    missingId: {
      id = R.id.rvChatRecord;
      RecyclerView rvChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvChatRecord == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or this line throws
      // ClassCastException.
      return new ActivityForwardChatRecordBinding((ConstraintLayout) rootView, rvChatRecord,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
