/*
 * Pairs a BubbleTable with a Long value in etm.
 */
package com.calnevio.user.activity.bubble

import com.calnevio.base.database.entity.BubbleTable

data class MyBubble(var bubble: BubbleTable, var etm: Long)
