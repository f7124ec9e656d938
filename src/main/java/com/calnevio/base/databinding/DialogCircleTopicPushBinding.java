/*
 * Binds the dialog_circle_topic_push layout's ConstraintLayout root and its three required
 * children, inflating the layout on request and throwing NullPointerException naming the first
 * child that bind cannot find.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

public final class DialogCircleTopicPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView pushCircleButton;

  @NonNull
  public final AppCompatTextView pushTopicButton;

  /**
   * Called only from bind, after all three lookups have returned non-null views.
   */
  private DialogCircleTopicPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView pushCircleButton,
      @NonNull AppCompatTextView pushTopicButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pushCircleButton = pushCircleButton;
    this.pushTopicButton = pushTopicButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleTopicPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleTopicPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root; any attaching to
    // parent happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_circle_topic_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleTopicPushBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path reports the first missing ID; for example, if
    // btnPushCircle is absent, btnPushTopic is never looked up.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnPushCircle;
      AppCompatTextView pushCircleButton = ViewBindings.findChildViewById(rootView, id);
      if (pushCircleButton == null) {
        break missingId;
      }

      id = R.id.btnPushTopic;
      AppCompatTextView pushTopicButton = ViewBindings.findChildViewById(rootView, id);
      if (pushTopicButton == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child was found.
      return new DialogCircleTopicPushBinding((ConstraintLayout) rootView, closeButton, pushCircleButton,
          pushTopicButton);
    }
    // getResourceName converts the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
