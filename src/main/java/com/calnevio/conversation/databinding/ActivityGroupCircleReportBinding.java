/*
 * Exposes five views of the group circle report layout: a CircularProgressButton, the title bar, a
 * RecyclerView, a StateView and a text header. bind resolves them in that order and creates the
 * binding only after all five are found; otherwise it raises a NullPointerException with the
 * missing resource name. The two inflate overloads differ only in whether a parent is supplied and
 * whether the root is added to it, and both end in bind.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupCircleReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressButton createButton;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final RecyclerView reportRv;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final AppCompatTextView tagTitle;

  private ActivityGroupCircleReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton createButton, @NonNull GeneralTitleBar titleBar,
      @NonNull RecyclerView reportRv, @NonNull StateView stateView,
      @NonNull AppCompatTextView tagTitle) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.titleBar = titleBar;
    this.reportRv = reportRv;
    this.stateView = stateView;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCircleReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCircleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot false keeps the return value as
    // the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_group_circle_report, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCircleReportBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // createButton is bound from the btnCreate id; the names differ, so both must change
      // together.
      id = R.id.btnCreate;
      CircularProgressButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      // The title bar uses the shared mTitle id rather than a titleBar id.
      id = R.id.mTitle;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.reportRv;
      RecyclerView reportRv = ViewBindings.findChildViewById(rootView, id);
      if (reportRv == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tagTitle;
      AppCompatTextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ActivityGroupCircleReportBinding((ConstraintLayout) rootView, createButton, titleBar,
          reportRv, stateView, tagTitle);
    }
    // If btnCreate is absent, the message names it and none of the four later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
