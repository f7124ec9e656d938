/*
 * Wraps the root of the group circle main layout and exposes six of its child views as typed
 * public fields. Both inflate overloads inflate the layout and hand its root to bind, and callers
 * that already hold an inflated root can call bind directly. bind looks up each child by id in a
 * fixed order and calls the private constructor only after all six are found, so a returned
 * binding holds no null field. The root itself must be a ConstraintLayout, since bind casts it.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnevio.conversation.R;
import com.calnevio.conversation.circle.view.GroupCircleHeadView;
import com.google.android.material.tabs.TabLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupCircleMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final GroupCircleHeadView headView;

  @NonNull
  public final TabLayout tagLayout;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAuditing;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityGroupCircleMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPost, @NonNull GroupCircleHeadView headView,
      @NonNull TabLayout tagLayout, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvAuditing, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.headView = headView;
    this.tagLayout = tagLayout;
    this.titleBar = titleBar;
    this.tvAuditing = tvAuditing;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCircleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCircleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while a
    // non-null parent still supplies layout params; the view is then attached by hand below.
    View root = inflater.inflate(R.layout.activity_group_circle_main, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCircleMainBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.btnPost;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.headView;
      GroupCircleHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TabLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAuditing;
      AppCompatTextView tvAuditing = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditing == null) {
        break missingId;
      }

      // The field is viewPager but the layout id is viewpager, so renaming either one means
      // updating this lookup.
      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new ActivityGroupCircleMainBinding((ConstraintLayout) rootView, btnPost, headView,
          tagLayout, titleBar, tvAuditing, viewPager);
    }
    // Only the first absent id in lookup order is reported: with both tagLayout and viewpager
    // gone, the message names tagLayout and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
