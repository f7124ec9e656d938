/*
 * Binds the activity_bubble_shop layout to a holder of its root ConstraintLayout, a RecyclerView
 * and a GeneralTitleBar. inflate builds the tree and hands it to bind, which looks up both
 * children and throws a NullPointerException naming the first missing ID, so a returned binding
 * has no null fields.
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

public final class ActivityBubbleShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named shopList while the layout ID is shopRv; bind is the only place that ties
   * the two together.
   */
  @NonNull
  public final RecyclerView shopList;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityBubbleShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shopList, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.shopList = shopList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBubbleShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBubbleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_bubble_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBubbleShopBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.shopRv;
      RecyclerView shopList = ViewBindings.findChildViewById(rootView, id);
      if (shopList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new ActivityBubbleShopBinding((ConstraintLayout) rootView, shopList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
