/*
 * Holds a single host string as an immutable data-class value.
 */
package com.calnevio.base.bean.serialize

data class Stun(
    val host: String
)
