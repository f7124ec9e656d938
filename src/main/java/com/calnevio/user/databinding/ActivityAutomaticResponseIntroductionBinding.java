/*
 * Gives typed access to the activity_automatic_response_introduction layout. inflate creates the
 * views from the resource, and bind checks for four required children before it builds the object.
 * The lookups run in field order, and the first absent child ends the search with an exception, so
 * a returned binding never holds a null field. The root is cast to ConstraintLayout and is
 * returned by getRoot.
 */
package com.calnevio.user.databinding;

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

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * Built only through bind; the private constructor just stores the views that bind has already
 * found.
 */
public final class ActivityAutomaticResponseIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAutoInfo;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityAutomaticResponseIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAutoInfo, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView tvInfo, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAutoInfo = ivAutoInfo;
    this.titleBar = titleBar;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomaticResponseIntroductionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomaticResponseIntroductionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the call returns the layout root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_automatic_response_introduction, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomaticResponseIntroductionBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // After a break, id holds the id whose lookup returned null, and the code after the block
    // reports it.
    missingId: {
      id = R.id.ivAutoInfo;
      AppCompatImageView ivAutoInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoInfo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      // The lookup is generic over the declared variable type, so a view of another class under
      // this id throws ClassCastException at this assignment rather than taking the missing-id
      // path.
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAutomaticResponseIntroductionBinding((ConstraintLayout) rootView, ivAutoInfo,
          titleBar, tvInfo, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
