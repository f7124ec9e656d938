/*
 * Collects one bitmap per group member by index and hands the array to the listener once as many
 * calls as members have arrived.
 */
package com.calnevio.base.avatar

import android.graphics.Bitmap

class ProgressHandler(private val builder: Builder, private val listener: OnBitmapListener) {

    private val bitmaps: Array<Bitmap?> = arrayOfNulls(builder.getMemberCount())
    private var count = 0

    fun addBitmap(index: Int, bitmap: Bitmap?) {
        // Out-of-range indexes still count toward completion.
        if (index < bitmaps.size) bitmaps[index] = bitmap
        count++
        if (count == bitmaps.size) {
            listener.onBitmapsReady(builder, bitmaps)
        }
    }
}
