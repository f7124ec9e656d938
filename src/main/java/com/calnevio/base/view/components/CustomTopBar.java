/*
 * Supplies a custom header for a picker from the org.jaaksi.pickerview library by implementing its
 * ITopBar contract. The constructor inflates one layout and looks up the title, cancel, confirm
 * and divider views from it; the ITopBar getters then hand those same views to the picker. The
 * divider setters return this, so color and height calls can be chained after construction.
 */
package com.calnevio.base.view.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.calnevio.base.R;

import org.jaaksi.pickerview.topbar.ITopBar;
import org.jaaksi.pickerview.util.Util;

public class CustomTopBar implements ITopBar {
  private View rootView;
  private TextView cancelButton;
  private TextView confirmButton;
  private TextView titleView;
  private View divider;
  private Context context;

  public CustomTopBar(ViewGroup parent) {
    context = parent.getContext();
    rootView = LayoutInflater.from(context)
        .inflate(R.layout.pickerview_topbar_custom, parent, false);
    divider = rootView.findViewById(R.id.divider); // init divider
    cancelButton = rootView.findViewById(R.id.btn_cancel);
    confirmButton = rootView.findViewById(R.id.btn_confirm);
    titleView = rootView.findViewById(R.id.tv_title);
  }

  @Override
  public View getTopBarView() {
    return rootView;
  }

  @Override
  public TextView getTitleView() {
    return titleView;
  }

  @Override
  public TextView getBtnCancel() {
    return cancelButton;
  }

  @Override
  public TextView getBtnConfirm() {
    return confirmButton;
  }

  /** return divider view*/
  public View getDivider() {
    return divider;
  }
  /** set divider color*/
  public CustomTopBar setDividerColor(@ColorInt int color) {
    divider.setBackgroundColor(color);
    return this;
  }
  /** set divider height*/
  public CustomTopBar setDividerHeight(float dp) {
    // The layout params already exist because the view came from the inflated layout; only the
    // height changes, converted from dp to pixels, and requestLayout makes the new height take
    // effect.
    ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
    layoutParams.height = Util.dip2px(context, dp);
    divider.requestLayout();
    return this;
  }
}
