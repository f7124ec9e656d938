/*
 * Inflates the activity_circle_video layout and keeps a typed reference to its single ViewPager2.
 * Both inflate overloads end in bind, which finds the pager and casts the root before building the
 * object, and getRoot returns that root.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnevio.conversation.R;

/**
 * Holds exactly one child reference besides the root.
 */
public final class ActivityCircleVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCircleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching depends on attachToParent and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_circle_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleVideoBinding bind(@NonNull View rootView) {
    // With one required child, id only ever holds the viewPager id, and the failure path reports
    // it by name.
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only after the pager lookup returns non-null; the root must be a ConstraintLayout
      // for the cast to pass.
      return new ActivityCircleVideoBinding((ConstraintLayout) rootView, viewPager);
    }
    // Reached only when the pager was not found; the message includes its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
