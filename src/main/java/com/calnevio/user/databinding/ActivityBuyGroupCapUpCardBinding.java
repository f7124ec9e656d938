/*
 * Binds the activity_buy_group_cap_up_card layout to a holder of its root ConstraintLayout, a
 * RecyclerView and a GeneralTitleBar. Both inflate overloads go through bind, which finds the
 * children in order and throws a NullPointerException with the resource name of the first missing
 * one, so no partly filled instance is ever returned.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityBuyGroupCapUpCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named cardList in code but found under the short ID rv, so searching the layout for cardList
   * finds nothing.
   */
  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityBuyGroupCapUpCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardList, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyGroupCapUpCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyGroupCapUpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens through addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_buy_group_cap_up_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyGroupCapUpCardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // For example, a layout lacking both rv and titleBar yields a message naming rv, since rv is
      // looked up first.
      id = R.id.rv;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityBuyGroupCapUpCardBinding((ConstraintLayout) rootView, cardList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
