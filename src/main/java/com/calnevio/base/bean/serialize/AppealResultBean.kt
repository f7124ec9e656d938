/*
 * Appeal record with content, `pics`, `ctm` and `rtm` times, and an optional reply.
 */
package com.calnevio.base.bean.serialize

import com.dorlarix.basic.bean.serialize.AppealCreate

data class AppealResultBean(
    var ctm: Long=0L,
    var content: String = "",

    var pics: AppealCreate ,
    var rtm: Long = 0L,
    var replyData: AppealResultReplyBean?)
