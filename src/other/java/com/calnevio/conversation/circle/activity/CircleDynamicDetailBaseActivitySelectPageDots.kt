/*
 * Highlights the dot at the given position in layoutGroupPics with the blue background and sets
 * every other dot to gray.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.conversation.R

internal class CircleDynamicDetailBaseActivitySelectPageDots(
    private val position: Int,
    private val activity: CircleDynamicDetailBaseActivity,
) : () -> Unit {
    public override operator fun invoke() {
        // Positions outside the range leave all dots unchanged; with four dots and position 2,
        // child 2 turns blue and children 0, 1 and 3 turn gray.
        if (position >= 0 && position < activity.layoutGroupPics.childCount) {
            val count = activity.layoutGroupPics.childCount
            if (count > 0) {
                var i = 0
                // The loop visits indexes 0 to count - 1, stopping once i reaches count, and skips
                // any null child.
                while (true) {
                    val child = activity.layoutGroupPics.getChildAt(i)
                    if (child != null) {
                        if (position == i) {
                            child.setBackgroundResource(R.drawable.bg_circle_blue)
                        } else {
                            child.setBackgroundResource(R.drawable.bg_circle_gray)
                        }
                    }
                    i++
                    if (i >= count) {
                        break
                    }
                }
            }
        }
    }
}
