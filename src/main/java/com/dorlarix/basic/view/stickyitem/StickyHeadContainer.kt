package com.dorlarix.basic.view.stickyitem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds a list's sticky header, laid out over the top of the list; [StickyItemDecoration] moves
 * it up while the next header pushes in.
 */
class StickyHeadContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Adapter position of the header shown now; -1 when none. */
    var stickyPosition = -1
        private set

    fun updateSticky(position: Int) {
        stickyPosition = position
    }

    fun resetSticky() {
        stickyPosition = -1
        translationY = 0f
    }
}
