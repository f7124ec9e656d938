/*
 * Opens OnlinePlayersActivity through ActivityUtils for each click that gets through the throttle,
 * keeping the last accepted time as a Long tag on target.
 */
package com.fennenex.lib_ganghood.ui

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.fennenex.lib_ganghood.R
import com.blankj.utilcode.util.ActivityUtils

/**
 * 处理快速点击的View点击事件
 *
 *
 */
internal class OnlinePlayersSecondClickListener(private val target: View, private val intervalMillis: Long) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = target.getTag(R.id.avoid_rapid_click_interval) as? Long
        // For example, with an interval of 1,000 and a stamp of 5,000, a click at 5,900 is dropped
        // and a click at 6,100 opens the screen. A Checkable target is never throttled.
        if (currentTime - (lastTime ?: 0L) > intervalMillis || target is Checkable) {
            target.setTag(R.id.avoid_rapid_click_interval, currentTime)
            // The target must be an AppCompatTextView, or this cast throws ClassCastException.
            target as AppCompatTextView
            ActivityUtils.startActivity(OnlinePlayersActivity::class.java)
        }
    }
}
