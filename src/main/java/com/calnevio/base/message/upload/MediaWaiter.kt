/*
 * Groups one message's identifiers, encryption and burn settings, optional anonymous info,
 * metadata, content and send extras; only meta is mutable after construction.
 */
package com.calnevio.base.message.upload

import com.calnevio.base.bean.SendExtra
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg

data class MediaWaiter(
    val qid: Qid,
    val encryptType: Int,
    val burnSeconds: Int,
    val anonymous: PbMeta.AnonymousInfo?,
    val mid: Mid,
    val msgType: Int,
    var meta: PbMeta.MsgMetaContent,
    val content: PbMsg.MsgMessageContent,
    val bundle: SendExtra
)
