/*
 * Forwards row taps to the adapter's listener as onItemClick, dropping taps that arrive within
 * debounceInterval ms of the last accepted one.
 */
package com.calnevio.moment.adapter

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.model.bean.serialize.MomentBean

class ThrottledClickListener(
    private val view: View,
    private val debounceInterval: Long,
    private val adapter: MomentAdapterV2,
    private val item: MomentBean
) : View.OnClickListener {
    override fun onClick(clicked: View) {
        val now = System.currentTimeMillis()
        // The time is read from and written to the constructor's view through lastClickTime, not
        // to the clicked argument. Checkable views are never throttled. With 800 ms, a tap 500 ms
        // after an accepted one is dropped, and one 900 ms after is accepted.
        if (now - view.lastClickTime > debounceInterval || view is Checkable) {
            // 更新上次点击时间
            view.lastClickTime = now
            // 执行点击操作
            adapter.listener?.onItemClick(item)
        }
    }
}
