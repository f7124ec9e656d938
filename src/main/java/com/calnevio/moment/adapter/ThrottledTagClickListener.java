/*
 * Drops repeated taps on a hot tag title and forwards each accepted tap to the adapter's current
 * onTagClick, together with the bound tag.
 */
package com.calnevio.moment.adapter;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.calnevio.base.bean.MomentTagBean;
import com.calnevio.base.ext.ViewClickUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrottledTagClickListener implements View.OnClickListener {
    final View view;
    final long interval;
    final MomentMainHotTagsAdapter adapter;
    final MomentTagBean tag;

    @Override
    public final void onClick(View view) {
        // The last click time is read and written through ViewClickUtils for this view. For
        // example, with an interval of 800, if the last accepted tap was at 1000 ms, a tap at 1700
        // is dropped because 700 <= 800, and a tap at 1900 passes and records 1900. Dropped taps
        // leave the stored time unchanged.
        long currentClickTime = System.currentTimeMillis();
        // ignore repeated clicks within the interval, except for checkable views
        if (currentClickTime - ViewClickUtils.getLastClickTime(this.view) <= this.interval && !(this.view instanceof Checkable)) {
            return;
        }
        ViewClickUtils.setLastClickTime(this.view, currentClickTime);
        TextView tv = (TextView) this.view;
        Function1<MomentTagBean, Unit> listener = this.adapter.getOnTagClick();
        if (listener != null) {
            Unit invoke = listener.invoke(this.tag);
        }
    }

    public ThrottledTagClickListener(View view, long interval, MomentMainHotTagsAdapter momentMainHotTagsAdapter, MomentTagBean bean) {
        this.view = view;
        this.interval = interval;
        this.adapter = momentMainHotTagsAdapter;
        this.tag = bean;
    }
}
