package com.dorlarix.basic.view.components.badgeview

import android.view.View

/**
 * A count badge drawn over a target view.
 */
interface Badge {

    /**
     * The view the badge is bound to; read it only after bindTarget.
     */
    val targetView: View

    fun bindTarget(view: View): Badge

    /**
     * Shows number; 0 or less hides the badge.
     */
    fun setBadgeNumber(number: Int): Badge

    /** Shows text (e.g. "99+") instead of a number; an empty text hides the badge. */
    fun setBadgeText(text: String): Badge

    /** The space between the text and the badge's edge. */
    fun setBadgePadding(padding: Float, isDpValue: Boolean): Badge

    /** With exact mode off, numbers above 99 show as "99+". */
    fun setExactMode(isExact: Boolean): Badge

    fun hide(animate: Boolean)

    fun setBadgeBackgroundColor(color: Int): Badge

    fun stroke(color: Int, width: Float, isDpValue: Boolean): Badge

    /**
     * Gravity flags (Gravity.TOP, START, ...) placing the badge in the target's bounds.
     */
    fun setBadgeGravity(gravity: Int): Badge

    fun setBadgeTextSize(size: Float, isSpValue: Boolean): Badge

    fun setBadgeTextColor(color: Int): Badge

    fun setGravityOffset(offsetX: Float, offsetY: Float, isDpValue: Boolean): Badge

    fun setShowShadow(showShadow: Boolean): Badge

    fun setOnDragStateChangedListener(listener: OnDragStateChangedListener?): Badge

    /**
     * Drag states: 1 started, 4 cancelled (released near the badge), 5 succeeded (dragged away and
     * released; the badge hides).
     */
    fun interface OnDragStateChangedListener {
        fun onDragStateChanged(dragState: Int, badge: Badge, targetView: View)
    }

    companion object {
        const val STATE_START = 1
        const val STATE_CANCELED = 4
        const val STATE_SUCCEED = 5
    }
}
