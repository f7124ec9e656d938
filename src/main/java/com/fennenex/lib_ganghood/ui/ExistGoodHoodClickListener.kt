/*
 * Throttles clicks on an image view and, for each click that gets through, posts
 * UpdateExistGoodHood(false) on the default EventBus for its subscribers.
 */
package com.fennenex.lib_ganghood.ui

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.event.UpdateExistGoodHood
import org.greenrobot.eventbus.EventBus

/**
 * 处理快速点击的View点击事件
 *
 *
 */
internal class ExistGoodHoodClickListener(private val target: View, private val intervalMillis: Long) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = target.getTag(R.id.avoid_rapid_click_interval) as? Long
        // Clicks within intervalMillis of the stamp stored on target are dropped. A missing stamp
        // counts as 0, and a Checkable target is never throttled.
        if (currentTime - (lastTime ?: 0L) > intervalMillis || target is Checkable) {
            target.setTag(R.id.avoid_rapid_click_interval, currentTime)
            // The target must be an AppCompatImageView, or this cast throws before the event is
            // posted.
            target as AppCompatImageView
            EventBus.getDefault().post(UpdateExistGoodHood(false))
        }
    }

}
