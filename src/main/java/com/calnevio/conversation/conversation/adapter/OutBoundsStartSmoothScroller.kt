/*
 * Vertical smooth scroller that brings the target item to rest aligned with the list's start.
 */
package com.calnevio.conversation.conversation.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class OutBoundsStartSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        // Fixed alignment, whatever the scroll direction.
        return SNAP_TO_START
    }

}
