/*
 * Binds the activity_audio_demo_layout view tree: a VerificationCodeEditText and six buttons held
 * in public final fields. inflate creates the tree and passes it to bind; bind finds each view by
 * id in the order listed and fails with a NullPointerException naming the first one absent, so a
 * binding never holds a null view.
 */
package com.dorlarix.fennenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.VerificationCodeEditText;
import com.dorlarix.fennenex.R;

public final class ActivityAudioDemoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerificationCodeEditText codeInput;

  @NonNull
  public final Button next;

  @NonNull
  public final Button pause;

  @NonNull
  public final Button play;

  @NonNull
  public final Button prepare;

  @NonNull
  public final Button resume;

  @NonNull
  public final Button stop;

  /**
   * Reached only from bind, which has already checked every argument against null.
   */
  private ActivityAudioDemoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationCodeEditText codeInput, @NonNull Button next, @NonNull Button pause,
      @NonNull Button play, @NonNull Button prepare, @NonNull Button resume, @NonNull Button stop) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.next = next;
    this.pause = pause;
    this.play = play;
    this.prepare = prepare;
    this.resume = resume;
    this.stop = stop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioDemoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioDemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_audio_demo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioDemoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after break it names the missing view; for
    // example if play is absent, next and pause were found and prepare, resume and stop are never
    // searched.
    missingId: {
      id = R.id.codeInput;
      VerificationCodeEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pause;
      Button pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.prepare;
      Button prepare = ViewBindings.findChildViewById(rootView, id);
      if (prepare == null) {
        break missingId;
      }

      id = R.id.resume;
      Button resume = ViewBindings.findChildViewById(rootView, id);
      if (resume == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAudioDemoLayoutBinding((ConstraintLayout) rootView, codeInput, next, pause,
          play, prepare, resume, stop);
    }
    // Resolves the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
