/*
 * Binds the activity_personal_screen_shot layout and exposes two ConstraintLayout groups, the
 * personal header views and a screenshot bar as final fields. inflate produces the tree and hands
 * its root to bind. bind finds each of the five children by id, in order, and throws an exception
 * naming the first one that is missing.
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

import com.calnevio.base.view.personal.PersonalTitleView;
import com.calnevio.base.view.personal.PersonalView;
import com.calnevio.conversation.R;
import com.calnevio.conversation.view.components.ScreenshotBarLayout;

public final class ActivityPersonalScreenShotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.contentView and typed as ConstraintLayout, so a different view type under that
   * id fails in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final PersonalTitleView personalTitle;

  @NonNull
  public final PersonalView personalView;

  /**
   * Found by R.id.rootGroup among the root's descendants; it is a separate field from the private
   * rootView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootGroup;

  @NonNull
  public final ScreenshotBarLayout screenshotBar;

  private ActivityPersonalScreenShotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull PersonalTitleView personalTitle,
      @NonNull PersonalView personalView, @NonNull ConstraintLayout rootGroup,
      @NonNull ScreenshotBarLayout screenshotBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.personalTitle = personalTitle;
    this.personalView = personalView;
    this.rootGroup = rootGroup;
    this.screenshotBar = screenshotBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the branch below, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_personal_screen_shot, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalScreenShotBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If several children are missing, only the first in the order contentView, personalTitle,
    // personalView, rootGroup, screenshotBar is reported.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.personalTitle;
      PersonalTitleView personalTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalTitle == null) {
        break missingId;
      }

      id = R.id.personalView;
      PersonalView personalView = ViewBindings.findChildViewById(rootView, id);
      if (personalView == null) {
        break missingId;
      }

      id = R.id.rootGroup;
      ConstraintLayout rootGroup = ViewBindings.findChildViewById(rootView, id);
      if (rootGroup == null) {
        break missingId;
      }

      id = R.id.screenshotBar;
      ScreenshotBarLayout screenshotBar = ViewBindings.findChildViewById(rootView, id);
      if (screenshotBar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivityPersonalScreenShotBinding((ConstraintLayout) rootView, contentView,
          personalTitle, personalView, rootGroup, screenshotBar);
    }
    // getResourceName gives the package:id/name form; for a missing screenshotBar, the message
    // ends with that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
