/*
 * Throttles clicks on a view and, for each click that gets through, applies the skin to the given
 * activity through SkinManager. The time of the last accepted click is kept as a Long tag on
 * target, not on the clicked view, under a key that the other click listeners in this package also
 * use.
 */
package com.fennenex.lib_ganghood.ui

import android.view.View
import android.widget.Button
import android.widget.Checkable
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.widget.skin.SkinManager

/**
 * 处理快速点击的View点击事件
 *
 *
 */
internal class ApplySkinClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val activity: GHConversationActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = target.getTag(R.id.avoid_rapid_click_interval) as? Long
        // A missing tag counts as 0, so the first click passes, and a Checkable target is never
        // throttled. For example, with an interval of 500 and a stamp of 10,000, a click at 10,300
        // is dropped and a click at 10,600 passes.
        if (currentTime - (lastTime ?: 0L) > intervalMillis || target is Checkable) {
            target.setTag(R.id.avoid_rapid_click_interval, currentTime)
            // The target must be a Button, or this cast throws ClassCastException after the stamp
            // has already been stored.
            target as Button
            //开启换肤
            SkinManager.applySkin(activity)
        }
    }

}
