/*
 * Gives typed access to a tabbed layout: a TabLayout, a ViewPager2, a title bar and a text view,
 * all under a ConstraintLayout root. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the four children in order and throws on the first one that is missing.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnevio.user.R;
import com.google.android.material.tabs.TabLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityAllCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAllCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvChange, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvChange = tvChange;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_all_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      // Two fields do not share their id's name: tabLayout is found by id tab and viewPager by id
      // vp. Renaming either id in the layout means changing these lookups, not the field names.
      id = R.id.tab;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChange;
      AppCompatTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found. If the root
      // has another type, bind fails with ClassCastException even though every child exists.
      return new ActivityAllCouponBinding((ConstraintLayout) rootView, tabLayout, titleBar, tvChange,
          viewPager);
    }
    // id still holds the id of the first failed lookup. For example, if vp is absent the message
    // ends with a name of the form package:id/vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
