/*
 * Keeps a bubble row with its cached sent and received bitmaps and optional font and back colours.
 */
package com.calnevio.base.bean

import android.graphics.Bitmap
import com.calnevio.base.database.entity.BubbleTable

data class BubbleCacheWrapper(
    val bubble: BubbleTable? = null,
    var bubbleSendBitmap: Bitmap? = null,
    var bubbleReceivedBitmap: Bitmap? = null,
    var fontColor: Int? = null,
    var backColor: Int? = null
)
