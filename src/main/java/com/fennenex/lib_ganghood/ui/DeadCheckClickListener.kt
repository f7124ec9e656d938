/*
 * Throttles clicks on an image view. When a click gets through and UserConfig.isDead() is true, it
 * shows a toast on the top activity. Otherwise it opens SchoolDetailsActivity. The click stamp
 * lives in target's tag, and the toast text is read through imageView's resources.
 */
package com.fennenex.lib_ganghood.ui

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ActivityUtils

/**
 * 处理快速点击的View点击事件
 *
 *
 */
internal class DeadCheckClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val imageView: AppCompatImageView
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = target.getTag(R.id.avoid_rapid_click_interval) as? Long
        // A click is accepted only when strictly more than intervalMillis has passed since the
        // stored stamp. With an interval of 500 and a stamp of 2,000, a click at 2,500 is dropped
        // and a click at 2,501 runs. A missing stamp counts as 0, and a Checkable target skips
        // this check.
        if (currentTime - (lastTime ?: 0L) > intervalMillis || target is Checkable) {
            target.setTag(R.id.avoid_rapid_click_interval, currentTime)
            // The target must be an AppCompatImageView. Otherwise this cast throws, and the new
            // stamp stays stored.
            target as AppCompatImageView
            if (UserConfig.isDead()) {
                RexToast.showTip(
                    ActivityUtils.getTopActivity(),
                    imageView.resources.getString(R.string.txt_dead_desc)
                )
            } else {
                ActivityUtils.startActivity(SchoolDetailsActivity::class.java)
            }
        }
    }

}
