/*
 * Inflates the fragment_circle_total layout, whose root is a CoordinatorLayout, and binds four
 * descendant views by id: an image view, a RecyclerView, a TabLayout and a ViewPager2. inflate
 * creates the tree unattached, adds it to the parent only on request, then passes it to bind. bind
 * returns a holder only when all four ids resolve, and throws otherwise, naming the first id it
 * could not find.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnevio.conversation.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCircleTotalBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout because bind casts the given root to that class. A root of any other
   * class makes bind throw ClassCastException after its lookups.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoreCircle;

  @NonNull
  public final RecyclerView rvCircleList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentCircleTotalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView ivMoreCircle, @NonNull RecyclerView rvCircleList,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivMoreCircle = ivMoreCircle;
    this.rvCircleList = rvCircleList;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the returned view as the layout root for bind's cast. A
    // non-null parent still shapes that root's layout params.
    View root = inflater.inflate(R.layout.fragment_circle_total, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleTotalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.ivMoreCircle;
      AppCompatImageView ivMoreCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreCircle == null) {
        break missingId;
      }

      id = R.id.rvCircleList;
      RecyclerView rvCircleList = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // viewPager2 is checked last, so it is named in the error only when the other three were all
      // found.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentCircleTotalBinding((CoordinatorLayout) rootView, ivMoreCircle, rvCircleList,
          tabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
