/*
 * Holds typed references to the root and ten required children of R.layout.activity_topic_content,
 * among them a tab strip, a ViewPager2 and a post button. The inflate overloads create the tree
 * and forward its root to bind. bind checks each child in a fixed order and only then calls the
 * private constructor. The first absent child stops the process with a NullPointerException naming
 * its id, so a returned binding has every child field set.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnevio.conversation.R;
import com.google.android.material.tabs.TabLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityTopicContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the id btnPost; several fields here are named differently from their ids, so match
   * them through the lookups in bind.
   */
  @NonNull
  public final Button postButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView imageViewTag;

  /**
   * Typed only as View, so whatever view class the layout puts under the id line satisfies the
   * lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final AppCompatTextView topicText;

  @NonNull
  public final TextView topicSumText;

  /**
   * Looked up under the id viewPager2, not viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTopicContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button postButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView imageViewTag, @NonNull View lineView, @NonNull TabLayout tabLayout,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView tvExplain,
      @NonNull AppCompatTextView topicText, @NonNull TextView topicSumText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.postButton = postButton;
    this.coordinatorLayout = coordinatorLayout;
    this.imageViewTag = imageViewTag;
    this.lineView = lineView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvExplain = tvExplain;
    this.topicText = topicText;
    this.topicSumText = topicSumText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and layout attributes that depend on a
   * parent's LayoutParams are not resolved; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityTopicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when attaching is wanted, so the call returns the layout
    // root that bind expects rather than parent.
    View root = inflater.inflate(R.layout.activity_topic_content, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then causes a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If, say, btnPost and coorLayout resolve but imageViewTag does not, control leaves at the
    // third break with id set to R.id.imageViewTag, and the message names that id.
    missingId: {
      id = R.id.btnPost;
      Button postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.coorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imageViewTag;
      AppCompatImageView imageViewTag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTag == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      AppCompatTextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      id = R.id.tvTopicSum;
      TextView topicSumText = ViewBindings.findChildViewById(rootView, id);
      if (topicSumText == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout, and it runs only after all ten
      // children were found.
      return new ActivityTopicContentBinding((ConstraintLayout) rootView, postButton,
          coordinatorLayout, imageViewTag, lineView, tabLayout, titleBar, tvExplain, topicText,
          topicSumText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
