/*
 * Drops repeated taps on a coupon's send button and forwards each accepted tap to the adapter's
 * listener via onSend, passing the coupon bound at construction.
 */
package com.calnevio.base.adapter;

import android.view.View;
import android.widget.Checkable;

import com.calnevio.base.bean.serialize.CouponList;
import com.calnevio.base.ext.ViewClickUtils;

public final class SendClickListener implements View.OnClickListener {
    final View view;
    final long intervalMillis;
    final MyCouponAdapter adapter;
    final CouponList list;

    public SendClickListener(View view, long intervalMillis, MyCouponAdapter adapter, CouponList list) {
        this.view = view;
        this.intervalMillis = intervalMillis;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public final void onClick(View v) {
        long time = System.currentTimeMillis();
        // A tap passes when more than intervalMillis has elapsed since this view's last accepted
        // tap, or always when the view is Checkable; a tap at exactly the interval is dropped.
        if (time - ViewClickUtils.getLastClickTime(view) > intervalMillis
                || view instanceof Checkable) {
            ViewClickUtils.setLastClickTime(view, time);
            MyCouponAdapter.CouponEventListener listener = MyCouponAdapter.getListener(adapter);
            listener.onSend(list);
        }
    }
}
