/*
 * Group info with the caller's optional role, an optional admin-and-root number, and a count
 * defaulting to 0.
 */
package com.calnevio.conversation.bean

import com.dorlarix.im.PbGroup

data class LiveGroupDetailBack(
    val info: PbGroup.GroupInfo,
    val role: Int? = null,
    val adminAndRootNum: Int? = null,
    val count: Int = 0
)
