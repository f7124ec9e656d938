/*
 * Immutable value pairing an integer cap with an integer score.
 */
package com.calnevio.base.bean.serialize

data class ActiveCapsConfig(
    val cap: Int,
    val score: Int
)
