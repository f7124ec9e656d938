/*
 * Wraps the view tree of the activity_area layout in typed, non-null references. Each inflate
 * overload turns the layout resource into views and passes the root to bind. bind looks up eight
 * required children by id, in field order, and only then calls the private constructor. If any
 * child is absent, bind throws instead of returning a partial object, so every public field can be
 * read without a null check. The root must be a ConstraintLayout, because bind casts it when it
 * builds the object.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * Instances come only from bind, because the constructor is private and does no checks of its own.
 */
public final class ActivityAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final ConstraintLayout headGroup;

  @NonNull
  public final AppCompatImageView ivLocationCheck;

  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvLocation;

  private ActivityAreaBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fLayout,
      @NonNull ConstraintLayout headGroup, @NonNull AppCompatImageView ivLocationCheck,
      @NonNull View line1, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView2, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.fLayout = fLayout;
    this.headGroup = headGroup;
    this.ivLocationCheck = ivLocationCheck;
    this.line1 = line1;
    this.textView = textView;
    this.textView2 = textView2;
    this.titleBar = titleBar;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself; with true it
    // would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.activity_area, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the first missing id. For
    // example, if headGroup and tvLocation are both absent, the checks stop at headGroup and only
    // that id is reported.
    missingId: {
      id = R.id.fLayout;
      FrameLayout fLayout = ViewBindings.findChildViewById(rootView, id);
      if (fLayout == null) {
        break missingId;
      }

      id = R.id.headGroup;
      ConstraintLayout headGroup = ViewBindings.findChildViewById(rootView, id);
      if (headGroup == null) {
        break missingId;
      }

      id = R.id.ivLocationCheck;
      AppCompatImageView ivLocationCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationCheck == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityAreaBinding((ConstraintLayout) rootView, fLayout, headGroup,
          ivLocationCheck, line1, textView, textView2, titleBar, tvLocation);
    }
    // Turns the numeric id into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
