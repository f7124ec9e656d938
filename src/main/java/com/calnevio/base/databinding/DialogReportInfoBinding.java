/*
 * Holds typed references to the report dialog's root ConstraintLayout, its four checkboxes and its
 * four text views. Both inflate overloads end in bind. bind looks up each child by id and passes
 * the results to the private constructor, so an instance exists only when all eight children were
 * found. A missing child stops construction with a NullPointerException that names its id. Callers
 * then use the public fields, and getRoot gives the view to show.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

public final class DialogReportInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox boxHead;

  @NonNull
  public final AppCompatCheckBox boxIntro;

  @NonNull
  public final AppCompatCheckBox boxLabel;

  @NonNull
  public final AppCompatCheckBox boxName;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnCommit;

  @NonNull
  public final AppCompatTextView btnSelectedBox;

  @NonNull
  public final AppCompatTextView btnTitle;

  /**
   * Called only from bind after every lookup returned non-null, so none of the stored references
   * is null.
   */
  private DialogReportInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox boxHead, @NonNull AppCompatCheckBox boxIntro,
      @NonNull AppCompatCheckBox boxLabel, @NonNull AppCompatCheckBox boxName,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnCommit,
      @NonNull AppCompatTextView btnSelectedBox, @NonNull AppCompatTextView btnTitle) {
    this.rootView = rootView;
    this.boxHead = boxHead;
    this.boxIntro = boxIntro;
    this.boxLabel = boxLabel;
    this.boxName = boxName;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.btnSelectedBox = btnSelectedBox;
    this.btnTitle = btnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so bind receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_report_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a break reports exactly the view that was not found,
    // and later lookups never run. For example, if boxHead and boxIntro are found but boxLabel is
    // not, the block exits with id equal to R.id.boxLabel. findChildViewById searches below the
    // root, not the root itself, and returns null when nothing matches.
    missingId: {
      id = R.id.boxHead;
      AppCompatCheckBox boxHead = ViewBindings.findChildViewById(rootView, id);
      if (boxHead == null) {
        break missingId;
      }

      id = R.id.boxIntro;
      AppCompatCheckBox boxIntro = ViewBindings.findChildViewById(rootView, id);
      if (boxIntro == null) {
        break missingId;
      }

      id = R.id.boxLabel;
      AppCompatCheckBox boxLabel = ViewBindings.findChildViewById(rootView, id);
      if (boxLabel == null) {
        break missingId;
      }

      id = R.id.boxName;
      AppCompatCheckBox boxName = ViewBindings.findChildViewById(rootView, id);
      if (boxName == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      AppCompatTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btnSelectedBox;
      AppCompatTextView btnSelectedBox = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedBox == null) {
        break missingId;
      }

      id = R.id.btnTitle;
      AppCompatTextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups pass.
      return new DialogReportInfoBinding((ConstraintLayout) rootView, boxHead, boxIntro, boxLabel,
          boxName, btnCancel, btnCommit, btnSelectedBox, btnTitle);
    }
    // Turns the numeric id into a name of the form package:id/entry (here ending in id/boxLabel)
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
