/*
 * Throttles clicks on a text view and, for each click that gets through, opens
 * OnlinePlayersActivity through ActivityUtils. The last accepted time is stored as a Long tag on
 * target.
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
internal class OnlinePlayersClickListener(private val target: View, private val intervalMillis: Long) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = target.getTag(R.id.avoid_rapid_click_interval) as? Long
        // A missing stamp counts as 0, so the first click opens the screen. A second click within
        // intervalMillis is dropped unless target is Checkable.
        if (currentTime - (lastTime ?: 0L) > intervalMillis || target is Checkable) {
            target.setTag(R.id.avoid_rapid_click_interval, currentTime)
            // The target must be an AppCompatTextView, or this cast throws before the activity
            // starts.
            target as AppCompatTextView
            ActivityUtils.startActivity(OnlinePlayersActivity::class.java)
        }
    }

}
