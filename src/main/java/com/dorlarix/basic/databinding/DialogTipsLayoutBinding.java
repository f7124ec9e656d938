/*
 * Binds the dialog_tips_layout layout: a ConstraintLayout root with ten children of text, check
 * box, LinearLayout and plain View types. Both inflate overloads funnel into bind, which resolves
 * those ten children by id in a fixed order. bind reuses the root as container, then calls the
 * private constructor. Every public field is therefore set and non-null once an instance exists.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class DialogTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so container and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatTextView iKnow;

  @NonNull
  public final View lineHor;

  @NonNull
  public final View lineVer;

  @NonNull
  public final LinearLayout noTipLayout;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; instances come only from bind, after every argument has passed its null check.
   */
  private DialogTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatCheckBox checkBox,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView confirm,
      @NonNull AppCompatTextView iKnow, @NonNull View lineHor, @NonNull View lineVer,
      @NonNull LinearLayout noTipLayout, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkBox = checkBox;
    this.container = container;
    this.confirm = confirm;
    this.iKnow = iKnow;
    this.lineHor = lineHor;
    this.lineVer = lineVer;
    this.noTipLayout = noTipLayout;
    this.tvCode = tvCode;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root, which bind expects; the
    // parent here only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_tips_layout, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Because id is updated just before each lookup, it identifies the failing view after a break.
    // For example, if checkBox and tvTitle are both absent, checkBox is reported because it is
    // looked up second.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException only after cancel and checkBox were found; a missing cancel or checkBox
      // is reported first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.iKnow;
      AppCompatTextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      // Resource ids differ from field names here: line_hor, line_ver and llNoTip feed lineHor,
      // lineVer and noTipLayout, so renaming one of those ids in the layout means editing these
      // lines too.
      id = R.id.line_hor;
      View lineHor = ViewBindings.findChildViewById(rootView, id);
      if (lineHor == null) {
        break missingId;
      }

      id = R.id.line_ver;
      View lineVer = ViewBindings.findChildViewById(rootView, id);
      if (lineVer == null) {
        break missingId;
      }

      id = R.id.llNoTip;
      LinearLayout noTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTipLayout == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTipsLayoutBinding((ConstraintLayout) rootView, cancel, checkBox, container,
          confirm, iKnow, lineHor, lineVer, noTipLayout, tvCode, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
