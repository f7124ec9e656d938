/*
 * Binds the dialog_bottom_push layout, rooted at a ConstraintLayout, to a back button, report and
 * title layouts, a divider, a RecyclerView and a tip text view. bind finds each child by id and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException with
 * the missing id's resource name. inflate always goes through bind.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class DialogBottomPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * Holds the same object as rootView: bind assigns the root itself here rather than searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final RecyclerView bottomPushList;

  @NonNull
  public final TextView tipText;

  private DialogBottomPushBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout reportLayout,
      @NonNull RelativeLayout titleLayout, @NonNull View topDivider,
      @NonNull RecyclerView bottomPushList, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.reportLayout = reportLayout;
    this.titleLayout = titleLayout;
    this.topDivider = topDivider;
    this.bottomPushList = bottomPushList;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so parent here only shapes layout parameters; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPushBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code.
    missingId: {
      id = R.id.btnBack;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // No lookup and no null check here: contentLayout is the root cast to ConstraintLayout, so
      // it can never be the reported missing view. A root of another type throws
      // ClassCastException at this point, once btnBack has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cll_report;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.flTitle;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.rvBottomPush;
      // findChildViewById searches descendants of the root, so the list need not be a direct
      // child.
      RecyclerView bottomPushList = ViewBindings.findChildViewById(rootView, id);
      if (bottomPushList == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new DialogBottomPushBinding((ConstraintLayout) rootView, backButton, contentLayout,
          reportLayout, titleLayout, topDivider, bottomPushList, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
