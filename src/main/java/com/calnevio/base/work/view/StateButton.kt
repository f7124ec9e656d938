package com.calnevio.base.work.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.calnevio.base.R
import com.calnevio.base.utils.SpUserHelper

/**
 * The action button of a bubble row: "use now" (state 1), or "in use" (state 2) for the bubble
 * the user has on.
 */
class StateButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    /** Shows the state of the bubble [bubbleId]: in use when it is the user's current bubble. */
    fun setState(bubbleId: Long) = updateState(if (bubbleId == SpUserHelper.bubbleId) 2 else 1)

    fun updateState(state: Int) {
        setText(if (state == 2) R.string.bubble_used else R.string.use_now)
    }
}
