/*
 * Drops repeated taps on a coupon's use button and forwards each accepted tap to the adapter's
 * listener via onUse with the bound coupon; it matches the cancel and send listeners except for
 * the callback invoked.
 */
package com.calnevio.base.adapter;

import android.view.View;
import android.widget.Checkable;

import com.calnevio.base.bean.serialize.CouponList;
import com.calnevio.base.ext.ViewClickUtils;

/**
 * 处理卡卷 事件
 */
public final class GoUserClickListener implements View.OnClickListener {
    final View view;
    final long intervalMillis;
    final MyCouponAdapter adapter;
    final CouponList list;

    public GoUserClickListener(View view, long intervalMillis, MyCouponAdapter adapter, CouponList list) {
        this.view = view;
        this.intervalMillis = intervalMillis;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public final void onClick(View v) {
        long time = System.currentTimeMillis();
        if (time - ViewClickUtils.getLastClickTime(view) > intervalMillis
                || view instanceof Checkable) {
            // The time is recorded only on accepted taps, so the interval is measured from the
            // last tap that went through, not from dropped ones.
            ViewClickUtils.setLastClickTime(view, time);
            MyCouponAdapter.CouponEventListener listener = MyCouponAdapter.getListener(adapter);
            listener.onUse(list);
        }
    }
}
