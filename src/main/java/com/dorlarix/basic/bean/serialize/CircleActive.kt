/*
 * Data holder for an activity entry: content, links, image URL, issuer, and w and h.
 */
package com.dorlarix.basic.bean.serialize

data class CircleActive(
    val actContent: String,
    val actUrl: String,
    val imageUrl: String,
    val issuer: String,
    val issuerUrl: String,
    val w:Int,
    val h:Int,
) {
}
