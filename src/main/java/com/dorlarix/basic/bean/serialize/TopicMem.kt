/*
 * Mutable member record in which every field has a default: uid is zero and the rest are null.
 */
package com.dorlarix.basic.bean.serialize

data class TopicMem(
    var uid: Long = 0,
    var xid: String? = null,
    var name: String? = null,
    var avatar: String? = null
)
