/*
 * Mutable holder for one moment message entry. Every field has a default, so an empty instance can
 * be built first and filled in afterwards.
 */
package com.calnevio.base.bean

import com.dorlarix.im.PbMoment

data class MomentMyMsgEntry(
    var content: String = "",
    var path: String = "",
    var fid: Long = 0,
    var mid: Long = 0,
    var type: PbMoment.MomentMyMsgSource = PbMoment.MomentMyMsgSource.NoneSource,
    var isAuthor: Boolean = false,
    var cid: Long = 0,
    var ctm: Long = 0,
    var status: Int = 0,
    var id: Long = 0,
    var mt: PbMoment.MomentType = PbMoment.MomentType.UN_USE_TYPE
)
