/*
 * Binds the dialog_remind_task_time layout, rooted at a ConstraintLayout, to ten child views.
 * These are three WheelPicker widgets named date, hour and mini, the LinearLayout picker, three
 * text views (title, btnCancel, btnOk) and three plain Views. inflate produces the root and passes
 * it to bind, which finds every child by id and constructs the binding or throws on the first one
 * missing.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dorlarix.basic.R;

public final class DialogRemindTaskTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final View bv;

  /**
   * WheelPicker comes from the com.aigestudio.wheelpicker library; ViewBindings.findChildViewById
   * is generic, so its result is typed to WheelPicker without an explicit cast.
   */
  @NonNull
  public final WheelPicker date;

  @NonNull
  public final WheelPicker hour;

  @NonNull
  public final WheelPicker mini;

  @NonNull
  public final LinearLayout picker;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View titleLine;

  /**
   * Only bind calls this, after all ten lookups returned non-null views.
   */
  private DialogRemindTaskTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnOk, @NonNull View bv, @NonNull WheelPicker date,
      @NonNull WheelPicker hour, @NonNull WheelPicker mini, @NonNull LinearLayout picker,
      @NonNull AppCompatTextView title, @NonNull View titleLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.bv = bv;
    this.date = date;
    this.hour = hour;
    this.mini = mini;
    this.picker = picker;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindTaskTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindTaskTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the layout root; attachment, if asked for,
    // is a separate addView.
    View root = inflater.inflate(R.layout.dialog_remind_task_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindTaskTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A missing child breaks out of this block with id set to it; for example, an absent hour
    // means bottomLine through date were found and the exception names hour.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.bv;
      View bv = ViewBindings.findChildViewById(rootView, id);
      if (bv == null) {
        break missingId;
      }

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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type fails with
      // ClassCastException after all lookups pass.
      return new DialogRemindTaskTimeBinding((ConstraintLayout) rootView, bottomLine, btnCancel,
          btnOk, bv, date, hour, mini, picker, title, titleLine);
    }
    // Reached only through a break, so id names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
