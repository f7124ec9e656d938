/*
 * Binds a ConstraintLayout-rooted layout holding an icon, a video-start image and two text views.
 * inflate builds the tree from layout_topic_recommend, attaches it to a parent if asked, and hands
 * it to bind. bind resolves each child by ID in order and either constructs the binding or throws
 * naming the first missing ID. The root is exposed both through getRoot and through the public
 * layout field.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.RoundImageView;

public final class LayoutTopicRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes the root it received for both parameters.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivVideoStart;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView topicRec;

  private LayoutTopicRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RoundImageView ivIcon,
      @NonNull AppCompatImageView ivVideoStart, @NonNull TextView title,
      @NonNull AppCompatTextView topicRec) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivIcon = ivIcon;
    this.ivVideoStart = ivVideoStart;
    this.title = title;
    this.topicRec = topicRec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only to build layout params;
    // attaching is done by hand below, which needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_topic_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicRecommendBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The root itself becomes the layout field, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException before any child lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoStart;
      AppCompatImageView ivVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTopicRec;
      AppCompatTextView topicRec = ViewBindings.findChildViewById(rootView, id);
      if (topicRec == null) {
        break missingId;
      }

      return new LayoutTopicRecommendBinding((ConstraintLayout) rootView, layout, ivIcon, ivVideoStart,
          title, topicRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
