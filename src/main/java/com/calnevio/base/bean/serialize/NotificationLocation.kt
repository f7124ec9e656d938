/*
 * Holds a place's coordinates, name and address as notification data.
 */
package com.calnevio.base.bean.serialize

data class NotificationLocation(
    val latitude:Double,
    val longitude:Double,
    val name:String,
    val address:String
)
