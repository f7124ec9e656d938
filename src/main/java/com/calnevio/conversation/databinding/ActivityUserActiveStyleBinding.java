/*
 * Binds R.layout.activity_user_active_style: a GeneralTitleBar and three ItemViewSingle rows, held
 * with the root as typed fields. inflate passes the inflated root to bind. bind resolves the four
 * children in order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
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

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSingle;

public final class ActivityUserActiveStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id item2Week.
   */
  @NonNull
  public final ItemViewSingle item2WeekView;

  /**
   * Looked up under the id itemMouth; the field name and the id differ, so a search for one will
   * not find the other.
   */
  @NonNull
  public final ItemViewSingle itemMonthView;

  @NonNull
  public final ItemViewSingle itemWeekView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityUserActiveStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSingle item2WeekView, @NonNull ItemViewSingle itemMonthView,
      @NonNull ItemViewSingle itemWeekView, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.item2WeekView = item2WeekView;
    this.itemMonthView = itemMonthView;
    this.itemWeekView = itemWeekView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserActiveStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserActiveStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View the layout root; with attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_active_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserActiveStyleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow the order item2Week, itemMouth, itemWeek, titleBar; if only itemWeek is
    // absent, the third break leaves id at R.id.itemWeek and the message names it.
    missingId: {
      id = R.id.item2Week;
      ItemViewSingle item2WeekView = ViewBindings.findChildViewById(rootView, id);
      if (item2WeekView == null) {
        break missingId;
      }

      id = R.id.itemMouth;
      ItemViewSingle itemMonthView = ViewBindings.findChildViewById(rootView, id);
      if (itemMonthView == null) {
        break missingId;
      }

      id = R.id.itemWeek;
      ItemViewSingle itemWeekView = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast then requires rootView to be a
      // ConstraintLayout.
      return new ActivityUserActiveStyleBinding((ConstraintLayout) rootView, item2WeekView,
          itemMonthView, itemWeekView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
