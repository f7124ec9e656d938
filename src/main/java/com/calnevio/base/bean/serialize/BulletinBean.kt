/*
 * Immutable bulletin record with id, title, content, a clock value and a times count.
 */
package com.calnevio.base.bean.serialize

data class BulletinBean(
    val clock: Long,
    val content: String,
    val id: Long,
    val times: Int,
    val title: String
)
