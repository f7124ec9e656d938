/*
 * Couples an android.util.Size with a flag for center-crop scaling.
 */
package com.calnevio.base.bean

import android.util.Size

data class ImageSize(val size: Size, val centerCrop: Boolean)
