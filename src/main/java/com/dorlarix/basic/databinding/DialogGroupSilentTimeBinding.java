/*
 * Gives typed access to the eleven required children of the dialog_group_silent_time layout: four
 * WheelPicker views named for start and end, two action text views, a title, a LinearLayout, and
 * three fields typed as plain View. Views flow from inflate, which creates the tree, into bind,
 * which resolves all eleven IDs one after another. bind constructs the holder only when none of
 * them is missing. The fields are public and final, so callers read them directly once bind
 * returns and cannot replace them.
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

public final class DialogGroupSilentTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View rather than a subclass, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final View bv;

  @NonNull
  public final WheelPicker hourEnd;

  @NonNull
  public final WheelPicker hourStart;

  @NonNull
  public final WheelPicker miniEnd;

  @NonNull
  public final WheelPicker miniStart;

  @NonNull
  public final LinearLayout picker;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View titleLine;

  private DialogGroupSilentTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnOk, @NonNull View bv, @NonNull WheelPicker hourEnd,
      @NonNull WheelPicker hourStart, @NonNull WheelPicker miniEnd, @NonNull WheelPicker miniStart,
      @NonNull LinearLayout picker, @NonNull AppCompatTextView title, @NonNull View titleLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.bv = bv;
    this.hourEnd = hourEnd;
    this.hourStart = hourStart;
    this.miniEnd = miniEnd;
    this.miniStart = miniStart;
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
  public static DialogGroupSilentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupSilentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself, which bind needs; a given parent still
    // supplies layout parameters, and addView attaches the root afterwards. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_group_silent_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupSilentTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, after a break, it names exactly the view that
    // was absent. For example, if both hourStart and picker are missing, the break happens at
    // hourStart and only that ID is reported.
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

      // hourEnd is looked up before hourStart, and miniEnd before miniStart. When both views of a
      // pair are missing, the End ID is the one named in the error.
      id = R.id.hourEnd;
      WheelPicker hourEnd = ViewBindings.findChildViewById(rootView, id);
      if (hourEnd == null) {
        break missingId;
      }

      id = R.id.hourStart;
      WheelPicker hourStart = ViewBindings.findChildViewById(rootView, id);
      if (hourStart == null) {
        break missingId;
      }

      id = R.id.miniEnd;
      WheelPicker miniEnd = ViewBindings.findChildViewById(rootView, id);
      if (miniEnd == null) {
        break missingId;
      }

      id = R.id.miniStart;
      WheelPicker miniStart = ViewBindings.findChildViewById(rootView, id);
      if (miniStart == null) {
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

      // Reached only after all eleven lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new DialogGroupSilentTimeBinding((ConstraintLayout) rootView, bottomLine, btnCancel,
          btnOk, bv, hourEnd, hourStart, miniEnd, miniStart, picker, title, titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
