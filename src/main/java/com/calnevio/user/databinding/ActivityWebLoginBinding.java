/*
 * Holds typed references to the views of the activity_web_login layout, whose root is a
 * LinearLayout. Either inflate method creates the tree and passes its root to bind. bind finds six
 * required children in a fixed order, two ItemViewSimple rows, three TextViews and a
 * GeneralTitleBar, and hands them to the private constructor. If a child is absent, bind throws a
 * NullPointerException that names it, so a returned instance has no null fields.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;

public final class ActivityWebLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemViewSimple scanLoginItem;

  @NonNull
  public final ItemViewSimple itemWebAddress;

  /**
   * This field is filled from R.id.textViewBat, an id whose word order differs from the field
   * name.
   */
  @NonNull
  public final TextView batTextView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView tipText;

  private ActivityWebLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ItemViewSimple scanLoginItem, @NonNull ItemViewSimple itemWebAddress,
      @NonNull TextView batTextView, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView noticeText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.scanLoginItem = scanLoginItem;
    this.itemWebAddress = itemWebAddress;
    this.batTextView = batTextView;
    this.titleBar = titleBar;
    this.noticeText = noticeText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLoginBinding bind(@NonNull View view) {
    // id is kept outside the labeled block so that, after a break, it names the lookup that
    // failed.
    int id;
    // The first null lookup breaks out, and later ids are left unchecked. For example, a missing
    // itemWebAddress is reported even if tvTip is also missing.
    missingId: {
      id = R.id.itemScanLogin;
      ItemViewSimple scanLoginItem = ViewBindings.findChildViewById(view, id);
      if (scanLoginItem == null) {
        break missingId;
      }

      id = R.id.itemWebAddress;
      ItemViewSimple itemWebAddress = ViewBindings.findChildViewById(view, id);
      if (itemWebAddress == null) {
        break missingId;
      }

      id = R.id.textViewBat;
      TextView batTextView = ViewBindings.findChildViewById(view, id);
      if (batTextView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(view, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView noticeText = ViewBindings.findChildViewById(view, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipText = ViewBindings.findChildViewById(view, id);
      if (tipText == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityWebLoginBinding((LinearLayout) view, scanLoginItem, itemWebAddress,
          batTextView, titleBar, noticeText, tipText);
    }
    // getResourceName converts the failed id into its resource name for the message, or throws
    // Resources.NotFoundException if the id has no name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself, while parent, if given, supplies
    // its LayoutParams.
    View root = inflater.inflate(R.layout.activity_web_login, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Because the root is added before bind, a failed bind leaves
      // it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, without LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }
}
