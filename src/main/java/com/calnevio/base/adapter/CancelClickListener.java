/*
 * Drops repeated taps on a coupon's cancel button and forwards each accepted tap to the adapter's
 * listener via onCancel, passing the coupon this listener was built with.
 */
package com.calnevio.base.adapter;

import android.view.View;
import android.widget.Checkable;

import com.calnevio.base.bean.serialize.CouponList;
import com.calnevio.base.ext.ViewClickUtils;

public final class CancelClickListener implements View.OnClickListener {
    final View view;
    final long intervalMillis;
    final MyCouponAdapter adapter;
    final CouponList list;

    public CancelClickListener(View view, long intervalMillis, MyCouponAdapter adapter, CouponList list) {
        this.view = view;
        this.intervalMillis = intervalMillis;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public final void onClick(View v) {
        long time = System.currentTimeMillis();
        // Accept when more than intervalMillis has passed since the last accepted tap on this
        // view, or always for a Checkable view; with 800 ms, a tap 500 ms later is dropped.
        if (time - ViewClickUtils.getLastClickTime(view) > intervalMillis
                || view instanceof Checkable) {
            ViewClickUtils.setLastClickTime(view, time);
            MyCouponAdapter.CouponEventListener listener = MyCouponAdapter.getListener(adapter);
            listener.onCancel(list);
        }
    }
}
