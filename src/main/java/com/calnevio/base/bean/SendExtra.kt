/*
 * Carries one outgoing message: a Qid, a local Mid and the protobuf content, plus optional send
 * settings. Each setting has a default, such as zero retries, no appoints and zero burn seconds.
 */
package com.calnevio.base.bean

import com.dorlarix.basic.bean.serialize.Appoint
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes

data class SendExtra(
    val qid: Qid,
    val localMid: Mid,
    var content: PbMsg.MsgMessageContent,
    var retry: Int = 0,
    var appoints: List<Appoint>? = null,
    var anonymous: Long = 0,
    val notifyList: Boolean = false,
    val metaFlag: Int = 0,
    val requestFid: Int = 513,
    var countMsg: Boolean = false,
    var msgFlags: PbTypes.MsgToFlags? = null,
    var payload: MessagePayload? = null,
    var burnSeconds :Int = 0
)
