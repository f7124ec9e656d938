/*
 * Binds the fragment_automatic layout, a ConstraintLayout root holding a LinearLayout and three of
 * the imported WheelPicker widgets. Unlike the dialog bindings, it offers only the three-argument
 * inflate, so callers must give the parent and say whether to attach. That method and direct bind
 * calls both end in bind, which checks every child before construction.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dorlarix.basic.R;

public final class FragmentAutomaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelPicker date;

  @NonNull
  public final WheelPicker hour;

  @NonNull
  public final WheelPicker mini;

  @NonNull
  public final LinearLayout picker;

  private FragmentAutomaticBinding(@NonNull ConstraintLayout rootView, @NonNull WheelPicker date,
      @NonNull WheelPicker hour, @NonNull WheelPicker mini, @NonNull LinearLayout picker) {
    this.rootView = rootView;
    this.date = date;
    this.hour = hour;
    this.mini = mini;
    this.picker = picker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back for bind; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomaticBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id tracks the view being looked up, so after a break it names the first absent one of date,
    // hour, mini and picker, checked in that order.
    missingId: {
      id = R.id.date;
      WheelPicker date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelPicker hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.mini;
      WheelPicker mini = ViewBindings.findChildViewById(rootView, id);
      if (mini == null) {
        break missingId;
      }

      id = R.id.picker;
      LinearLayout picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAutomaticBinding((ConstraintLayout) rootView, date, hour, mini, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
