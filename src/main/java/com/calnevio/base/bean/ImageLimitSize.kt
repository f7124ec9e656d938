/*
 * Minimum and maximum width and height bounds for an image, all required.
 */
package com.calnevio.base.bean

data class ImageLimitSize(
    val minWidth: Int,
    val minHeight: Int,
    val maxWidth: Int,
    val maxHeight: Int,
)
