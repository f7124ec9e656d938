/*
 * Single-method callback that receives the NotificationUser that was clicked.
 */
package com.calnevio.base.bean.serialize

fun interface NotificationUserClickListener {
    fun onUserClicked(user: NotificationUser)
}
