/*
 * Forwards each database-change call to the one listener currently registered, and does nothing
 * when none is set.
 */
package com.calnevio.base.message

/**
 * 数据库变化产生的通知
 */
object GroupNotificationPoster {

    interface OnDatabaseChangedListener {
        fun onDatabaseChanged()
    }

    /**
     * Holds one listener only, so setting it replaces any earlier one.
     */
    var listener: OnDatabaseChangedListener? = null

    fun notifyDatabaseChanged() {
        listener?.onDatabaseChanged()
    }
}
