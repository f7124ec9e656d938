package com.calnevio.conversation.conversation.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Vertical smooth scroller that brings the target item to rest aligned with the list's end.
 */
class ScrollEndSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        // Fixed alignment, whatever the scroll direction.
        return SNAP_TO_END
    }

}
