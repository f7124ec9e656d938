/*
 * Wraps one PbGroupNB.GroupNBInfo; data class equality delegates to it.
 */
package com.calnevio.base.bean.serialize

import com.dorlarix.im.PbGroupNB

data class NearbyChatRoomBean(val groupInfo: PbGroupNB.GroupNBInfo)
