/*
 * Binds the activity_record_audioctivity layout, a ConstraintLayout root holding a RecyclerView
 * and a GeneralTitleBar, to typed final fields. inflate creates the tree and passes its root to
 * bind. bind checks both ids in order and either builds the instance or throws, naming the absent
 * id. getRoot returns the root for the caller to display.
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

public final class ActivityRecordAudioctivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityRecordAudioctivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAudio, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.rvAudio = rvAudio;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAudioctivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAudioctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only supplies layout params, and addView attaches the root when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_audioctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAudioctivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is named in the error.
    int id;
    missingId: {
      id = R.id.rvAudio;
      // Returns null if no descendant of rootView has this id, which leads to the error below.
      RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRecordAudioctivityBinding((ConstraintLayout) rootView, rvAudio, titleBar);
    }
    // If rvAudio is found but titleBar is not, id is R.id.titleBar here, so the message names
    // titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
