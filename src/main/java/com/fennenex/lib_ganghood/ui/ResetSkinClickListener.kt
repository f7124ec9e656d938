/*
 * Throttles clicks on a button and, for each click that gets through, calls
 * SkinManager.resetSkin(). The last accepted time is a Long tag on target.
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
internal class ResetSkinClickListener(private val target: View, private val intervalMillis: Long) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = target.getTag(R.id.avoid_rapid_click_interval) as? Long
        // A missing tag counts as 0, so the first click passes. Later clicks need strictly more
        // than intervalMillis since the stamp, unless target is Checkable.
        if (currentTime - (lastTime ?: 0L) > intervalMillis || target is Checkable) {
            target.setTag(R.id.avoid_rapid_click_interval, currentTime)
            // The target must be a Button, or this cast throws and the skin is not reset.
            target as Button
            //取消使用皮肤
            SkinManager.resetSkin()
        }
    }
}
