/*
 * Marks the page indicator dot at position in picLayout blue and turns every other dot gray.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.conversation.R

class SelectPageLambda(private val position: Int,private val activity: CircleDynamicDetailBaseActivity):() -> Unit{
    override fun invoke() {
        // Out-of-range positions return early and leave every dot unchanged; with 3 dots, position
        // 3 is rejected.
        if (position < 0 || position >= activity.picLayout.childCount) return
        for (i in 0 until activity.picLayout.childCount) {
            activity.picLayout.getChildAt(i)?.let {
                if (position == i) {
                    it.setBackgroundResource(R.drawable.bg_circle_blue)
                } else {
                    it.setBackgroundResource(R.drawable.bg_circle_gray)
                }
            }
        }
    }
}
