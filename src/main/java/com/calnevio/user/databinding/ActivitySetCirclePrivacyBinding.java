/*
 * Gives typed access to the two item rows and the title bar of the activity_set_circle_privacy
 * layout. inflate creates the tree and hands it to bind, which looks up each child by ID and
 * builds the binding only when all three are present. Any missing child makes bind throw instead
 * of returning, so callers never see a null field.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivitySetCirclePrivacyBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It holds the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewSwitch itemAllSee;

  @NonNull
  public final ItemViewSimple itemNotSee;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivitySetCirclePrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSwitch itemAllSee, @NonNull ItemViewSimple itemNotSee,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.itemAllSee = itemAllSee;
    this.itemNotSee = itemNotSee;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetCirclePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetCirclePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent is passed only for layout params, and adding
    // happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_circle_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetCirclePrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so at a break it holds the ID that just failed. If
    // itemNotSee were missing, for example, the message would name itemNotSee, and titleBar would
    // not be checked.
    missingId: {
      id = R.id.itemAllSee;
      // The lookup's result type comes from this variable. A view with this ID of a class other
      // than ItemViewSwitch fails here with ClassCastException, not with the missing-view
      // exception.
      ItemViewSwitch itemAllSee = ViewBindings.findChildViewById(rootView, id);
      if (itemAllSee == null) {
        break missingId;
      }

      id = R.id.itemNotSee;
      ItemViewSimple itemNotSee = ViewBindings.findChildViewById(rootView, id);
      if (itemNotSee == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ActivitySetCirclePrivacyBinding((ConstraintLayout) rootView, itemAllSee,
          itemNotSee, titleBar);
    }
    // Builds the message from the resource name of the last ID tried, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
