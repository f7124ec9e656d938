/*
 * Holds a target image size plus a center-crop flag.
 */
package com.dorlarix.basic.bean

import android.util.Size

data class ImageSize(val size: Size, val centerCrop: Boolean)
