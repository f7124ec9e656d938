/*
 * Groups a bubble row with its sent and received bitmaps and colors; every field defaults to null.
 */
package com.calnevio.base.bean.serialize

import android.graphics.Bitmap

import com.calnevio.base.database.entity.BubbleTable

data class BubbleCacheWrapper(
    val bubble: BubbleTable? = null,
    var bubbleSendBitmap: Bitmap? = null,
    var bubbleReceivedBitmap: Bitmap? = null,
    var fontColor: Int? = null,
    var backColor: Int? = null
)
