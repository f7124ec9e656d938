/*
 * Binds activity_bat_game_web, whose root also fills the contentLayout field, to typed references
 * for a BatWebView, a ProgressBar, a GeneralTitleBar and two GameMoreOperate views. inflate
 * creates the tree and passes the root to bind. bind casts the root first and then looks up the
 * five remaining children by id, in order. The constructor runs only after all five are found;
 * otherwise a NullPointerException names the first missing id.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.BatWebView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.wight.GameMoreOperateView;
import com.dorlarix.basic.view.wight.GameMoreOperateViewHor;

public final class ActivityBatGameWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both, so contentLayout and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GameMoreOperateView moreOperate;

  @NonNull
  public final GameMoreOperateViewHor moreOperateHor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final BatWebView web;

  private ActivityBatGameWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull GameMoreOperateView moreOperate,
      @NonNull GameMoreOperateViewHor moreOperateHor, @NonNull ProgressBar progressBar,
      @NonNull GeneralTitleBar titleBar, @NonNull BatWebView web) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.moreOperate = moreOperate;
    this.moreOperateHor = moreOperateHor;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts and
    // searches.
    View root = inflater.inflate(R.layout.activity_bat_game_web, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatGameWebBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // contentLayout is the root itself rather than a looked-up child. This cast therefore runs
      // before any id check, and a root that is not a ConstraintLayout throws ClassCastException
      // here instead of a missing-id error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id tracks the current lookup, so a break reports it. For example, if moreOperateHor and
      // web are both absent, the second lookup breaks and only moreOperateHor is reported.
      id = R.id.moreOperate;
      GameMoreOperateView moreOperate = ViewBindings.findChildViewById(rootView, id);
      if (moreOperate == null) {
        break missingId;
      }

      id = R.id.moreOperateHor;
      GameMoreOperateViewHor moreOperateHor = ViewBindings.findChildViewById(rootView, id);
      if (moreOperateHor == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web;
      BatWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new ActivityBatGameWebBinding((ConstraintLayout) rootView, contentLayout, moreOperate,
          moreOperateHor, progressBar, titleBar, web);
    }
    // Converts the missing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
