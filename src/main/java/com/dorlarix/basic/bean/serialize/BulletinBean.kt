/*
 * Plain data holder for one bulletin's id, title, content, clock and times.
 */
package com.dorlarix.basic.bean.serialize

data class BulletinBean(
    val clock: Long,
    val content: String,
    val id: Long,
    val times: Int,
    val title: String
)
