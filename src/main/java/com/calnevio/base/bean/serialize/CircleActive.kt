/*
 * Plain value holder for one activity's content, URLs, issuer, w and h.
 */
package com.calnevio.base.bean.serialize

data class CircleActive(
    val actContent: String,
    val actUrl: String,
    val imageUrl: String,
    val issuer: String,
    val issuerUrl: String,
    val w: Int, val h: Int
)
