/*
 * Group id, name and avatar carried inside group message metadata.
 */
package com.calnevio.base.bean.serialize

data class GmGroup(
        val id: Long,
        val name: String,
        val avatar: String)
