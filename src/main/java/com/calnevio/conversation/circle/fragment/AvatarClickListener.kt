/*
 * Click handler that opens the user-info page for the poster of the fragment view model's
 * circleBean2. Anonymous posts are skipped, and nothing happens while circleBean2 is null.
 */
package com.calnevio.conversation.circle.fragment

import android.view.View
import android.widget.Checkable
import com.calnevio.base.utils.ArouterUser
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class AvatarClickListener(
    private val view: View,
    private val delay: Long,
    private val fragment: CircleVideoFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        // Throttle example: with delay 500, a click 300 ms after the last accepted one is dropped.
        // Checkable views skip the throttle.
        if (currentTime - lastClickTime > delay || view is Checkable) {
            view.setLastClickTime(currentTime)
            fragment.vm.circleBean2?.apply {
                if (isAnonymous.not()) {
                    // With no user attached, uid falls back to 0L and the jump still happens.
                    val uid = user?.uid ?: 0L
                    ArouterUser.jumpUserInfo(uid, 547)
                }
            }
        }
    }
}
