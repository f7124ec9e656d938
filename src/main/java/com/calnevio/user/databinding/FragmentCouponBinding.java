/*
 * Binds the fragment_coupon layout: two buttons, a Guideline, a RecyclerView, a SmartRefreshLayout
 * and a StateView under a ConstraintLayout root. inflate creates the layout and passes its root to
 * bind. bind resolves the six children by id in field order and builds the binding only when every
 * one is found. Otherwise it throws NullPointerException with the resource name of the first
 * missing id.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnGetCoupon;

  /**
   * A Guideline is a ConstraintLayout helper view, so it is found by id and must be present just
   * like the visible views.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateView stateView;

  private FragmentCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnGetCoupon, @NonNull Guideline guideBottom,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnGetCoupon = btnGetCoupon;
    this.guideBottom = guideBottom;
    this.rv = rv;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnGetCoupon;
      Button btnGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoupon == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      // Field rv maps to id rv and refreshLayout to id smRefresh, so field names do not
      // follow the layout ids.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smRefresh;
      // The found view is cast to SmartRefreshLayout on assignment, so a different view class at
      // this id throws ClassCastException rather than the missing-id error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root itself must be a
      // ConstraintLayout for the cast.
      return new FragmentCouponBinding((ConstraintLayout) rootView, btnBuy, btnGetCoupon,
          guideBottom, rv, refreshLayout, stateView);
    }
    // id holds the failing lookup because each step assigns it before searching. For example, a
    // layout lacking only stateView reports stateView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
