/*
 * Groups a host, a name and a pwd string into one read-only value.
 */
package com.calnevio.base.bean.serialize

data class Turn(
    val host: String,
    val name: String,
    val pwd: String
)
