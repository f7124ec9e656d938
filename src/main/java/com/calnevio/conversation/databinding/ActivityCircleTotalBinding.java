/*
 * Inflates the activity_circle_total layout and keeps typed references to its nine children: the
 * post button, the title container, the back and message icons, two plain Views, a TextView, a
 * TabLayout and a ViewPager. Both inflate overloads end in bind. bind walks the nine ids in a
 * fixed order and either builds the binding from all of them or throws for the first one it cannot
 * find. getRoot returns the ConstraintLayout root. The class holds no state beyond these final
 * references, so each layout inflation produces its own binding.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calnevio.conversation.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCircleTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final ConstraintLayout cLayoutTitle;

  /**
   * Typed as AppCompatImageView while ivMsgUc is a plain ImageView; each field's type must match
   * the element in the layout, or the assignment from findChildViewById fails at runtime.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivMsgUc;

  /**
   * line and meRedPoint are kept as plain View, so code using them gets only View methods unless
   * it casts.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View meRedPoint;

  /**
   * redPoint is a TextView, unlike meRedPoint, so it can show text as well as visibility.
   */
  @NonNull
  public final TextView redPoint;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCircleTotalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPost,
      @NonNull ConstraintLayout cLayoutTitle, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivMsgUc, @NonNull View line, @NonNull View meRedPoint,
      @NonNull TextView redPoint, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.cLayoutTitle = cLayoutTitle;
    this.ivBack = ivBack;
    this.ivMsgUc = ivMsgUc;
    this.line = line;
    this.meRedPoint = meRedPoint;
    this.redPoint = redPoint;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView, so callers that attach must
    // supply a container.
    View root = inflater.inflate(R.layout.activity_circle_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleTotalBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // With nine lookups, the order matters only for the report: if, for example, both btnPost
      // and viewPager are absent, only btnPost is named.
      id = R.id.btnPost;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.cLayoutTitle;
      ConstraintLayout cLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMsgUc;
      ImageView ivMsgUc = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgUc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.meRedPoint;
      View meRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (meRedPoint == null) {
        break missingId;
      }

      id = R.id.redPoint;
      TextView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      // TabLayout and ViewPager are looked up separately here; nothing in bind links the tabs to
      // the pager.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to ConstraintLayout, which throws if the layout's
      // root element is of another type.
      return new ActivityCircleTotalBinding((ConstraintLayout) rootView, btnPost, cLayoutTitle,
          ivBack, ivMsgUc, line, meRedPoint, redPoint, tabLayout, viewPager);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
