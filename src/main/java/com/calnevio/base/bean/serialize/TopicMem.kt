/*
 * Mutable record holding a numeric uid plus optional xid, name and avatar strings.
 */
package com.calnevio.base.bean.serialize

data class TopicMem(
        var uid: Long = 0,
        var xid: String? = null,
        var name: String? = null,
        var avatar: String? = null,
)
