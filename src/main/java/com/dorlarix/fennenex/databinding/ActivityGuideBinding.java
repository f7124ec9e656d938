/*
 * Binds the activity_guide layout, exposing a LinearLayout and a ViewPager2 under a
 * ConstraintLayout root. inflate builds the tree and defers to bind, which looks up both views and
 * throws a NullPointerException naming the first one not found.
 */
package com.dorlarix.fennenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlarix.fennenex.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.raGroupType, not from an id named groupType.
   */
  @NonNull
  public final LinearLayout groupType;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout groupType, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView below instead of the inflater, so parent must not be
    // null when it is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the break keeps id at that view's id; if raGroupType is absent, viewPager
    // is never looked up.
    missingId: {
      id = R.id.raGroupType;
      LinearLayout groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityGuideBinding((ConstraintLayout) rootView, groupType, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
