/*
 * Inflates the activity_circle_manage_list layout and keeps typed references to a bottom
 * ConstraintLayout, a select-all CheckBox, a FrameLayout, the title bar and two TextViews. Both
 * inflate overloads end in bind, which checks the six children one at a time and stops at the
 * first absent one. Only when every lookup succeeds does bind call the private constructor. A
 * caller therefore either gets a binding with all fields set or a NullPointerException that names
 * the absent id.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityCircleManageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root ConstraintLayout; it is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cLayoutBottom;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Filled from the view whose id is tvAgree, not an id matching this field's name, so a change to
   * that id in the layout must be matched in bind.
   */
  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView refuseText;

  private ActivityCircleManageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayoutBottom, @NonNull CheckBox checkAll,
      @NonNull FrameLayout fLayout, @NonNull GeneralTitleBar titleBar, @NonNull TextView agreeText,
      @NonNull TextView refuseText) {
    this.rootView = rootView;
    this.cLayoutBottom = cLayoutBottom;
    this.checkAll = checkAll;
    this.fLayout = fLayout;
    this.titleBar = titleBar;
    this.agreeText = agreeText;
    this.refuseText = refuseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.activity_circle_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleManageListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Lookup order is cLayoutBottom, checkAll, fLayout, titleBar, tvAgree, refuseText; the
      // exception names the first of these that is absent.
      id = R.id.cLayoutBottom;
      ConstraintLayout cLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutBottom == null) {
        break missingId;
      }

      id = R.id.checkAll;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.fLayout;
      FrameLayout fLayout = ViewBindings.findChildViewById(rootView, id);
      if (fLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The id here is tvAgree while the local and field are agreeText; on failure the message
      // shows tvAgree.
      id = R.id.tvAgree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.refuseText;
      TextView refuseText = ViewBindings.findChildViewById(rootView, id);
      if (refuseText == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityCircleManageListBinding((ConstraintLayout) rootView, cLayoutBottom, checkAll,
          fLayout, titleBar, agreeText, refuseText);
    }
    // id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
