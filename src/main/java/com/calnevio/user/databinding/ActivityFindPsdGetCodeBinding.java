/*
 * Gathers the five child views of the activity_find_psd_get_code layout into one object of final,
 * typed references. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by ID in a set order and builds the object only if all five exist. Otherwise it
 * throws, naming the first ID that was not found.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityFindPsdGetCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnGetCode;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvBindNotice;

  @NonNull
  public final AppCompatTextView tvPhone;

  private ActivityFindPsdGetCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnGetCode, @NonNull AppCompatImageView imgView,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvBindNotice,
      @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.imgView = imgView;
    this.titleBar = titleBar;
    this.tvBindNotice = tvBindNotice;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPsdGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPsdGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because false keeps the inflater from
    // attaching. The root is added to parent just below, and only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_psd_get_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPsdGetCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break happens it names the view not found. For
    // example, if tvBindNotice is absent, the three views before it were found and the message
    // names R.id.tvBindNotice, whatever the state of tvPhone.
    missingId: {
      id = R.id.btnGetCode;
      AppCompatTextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.imgView;
      AppCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBindNotice;
      AppCompatTextView tvBindNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNotice == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityFindPsdGetCodeBinding((ConstraintLayout) rootView, btnGetCode, imgView,
          titleBar, tvBindNotice, tvPhone);
    }
    // Converts the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
