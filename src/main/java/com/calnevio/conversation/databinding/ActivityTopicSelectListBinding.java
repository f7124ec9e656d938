/*
 * Binds R.layout.activity_topic_select_list, whose root holds a RecyclerView for topics and a
 * GeneralTitleBar. inflate forwards the inflated root to bind. bind resolves both children before
 * calling the private constructor, or throws a NullPointerException naming the first missing id.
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

public final class ActivityTopicSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id rvTopic, not under a name matching this field.
   */
  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityTopicSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView topicList, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.topicList = topicList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root; when attaching is
    // requested it is done on the next line, and a null parent there throws.
    View root = inflater.inflate(R.layout.activity_topic_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicSelectListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The rvTopic lookup runs first, so when both children are absent the error names rvTopic, not
    // titleBar.
    missingId: {
      id = R.id.rvTopic;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityTopicSelectListBinding((ConstraintLayout) rootView, topicList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
