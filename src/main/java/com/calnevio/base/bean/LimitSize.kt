/*
 * Bundles maximum and minimum width and height limits as plain integers.
 */
package com.calnevio.base.bean

data class LimitSize(
    val maxWidth: Int,
    val maxHeight: Int,
    val minWidth: Int,
    val minHeight: Int,
)
