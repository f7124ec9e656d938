/*
 * Pairs a path string with a nullable Size, so the size may be absent.
 */
package com.calnevio.base.model.bean.serialize

data class Picture(
    val path: String, val size: Size?
)
