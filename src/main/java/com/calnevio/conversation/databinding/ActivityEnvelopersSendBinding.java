/*
 * Gives typed access to the seven child views of the activity_envelopers_send layout. inflate
 * creates the layout and passes its root to bind. bind fails on the first view it cannot find,
 * naming that id, and otherwise builds an immutable holder of all seven.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.conversation.R;
import com.calnevio.conversation.view.EditEnvelopeView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityEnvelopersSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id btnSend and typed as a text view, so click handling is set on it like any
   * view.
   */
  @NonNull
  public final AppCompatTextView sendButton;

  @NonNull
  public final InputEtView inputView;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  /**
   * Filled from the id mTitle.
   */
  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Filled from the id rpView.
   */
  @NonNull
  public final EditEnvelopeView envelopeView;

  @NonNull
  public final AppCompatTextView scoreText;

  /**
   * Private; reached only from bind after every lookup succeeds. sendButton and scoreText share
   * the AppCompatTextView type, and lineLeft and lineRight share Guideline, so a swapped argument
   * still compiles.
   */
  private ActivityEnvelopersSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView sendButton, @NonNull InputEtView inputView,
      @NonNull Guideline lineLeft, @NonNull Guideline lineRight, @NonNull GeneralTitleBar titleBar,
      @NonNull EditEnvelopeView envelopeView, @NonNull AppCompatTextView scoreText) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.inputView = inputView;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.titleBar = titleBar;
    this.envelopeView = envelopeView;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvelopersSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvelopersSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; adding happens below, under the flag.
    View root = inflater.inflate(R.layout.activity_envelopers_send, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvelopersSendBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and leaves id set to the failing lookup,
    // which the code after the block names. The checks follow alphabetical id order: if btnSend
    // and tvScore are both absent, btnSend is reported.
    missingId: {
      id = R.id.btnSend;
      AppCompatTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.mTitle;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rpView;
      EditEnvelopeView envelopeView = ViewBindings.findChildViewById(rootView, id);
      if (envelopeView == null) {
        break missingId;
      }

      id = R.id.tvScore;
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, otherwise ClassCastException.
      return new ActivityEnvelopersSendBinding((ConstraintLayout) rootView, sendButton, inputView,
          lineLeft, lineRight, titleBar, envelopeView, scoreText);
    }
    // Reports the id by its package:type/entry name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
