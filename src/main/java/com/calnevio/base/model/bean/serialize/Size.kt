/*
 * Immutable pair of h and w floats that is compared by both values.
 */
package com.calnevio.base.model.bean.serialize

data class Size(
    val h: Float,
    val w: Float
)
