/*
 * Receives the server's answer to a send-message request. Only a successful response with a
 * non-empty mid is used, and only for group requests tagged with requestFid 32770. For those, the
 * returned mid's time is written as the group's last time on an IO thread.
 */
package com.calnevio.base.message

import com.calnevio.base.bean.SendExtra
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.socket.client.surface.OnRequestCallback
import com.calnevio.utils.coroutine.CoroutineTask
import com.dorlarix.basic.utils.Mid
import com.dorlarix.im.PbMsg

/**
 * 发送消息请求的回调。
 */
class OnlineMessageSendCallback(private val coroutine: CoroutineTask) : OnRequestCallback<PbMsg.MsgMessageToQueryResponse> {
    
    override fun onResponse(code: Long, response: PbMsg.MsgMessageToQueryResponse?, flag: Boolean, extra: Any?) {
        if (200L == code && response != null && !response.mid.isEmpty) {
            //收到了请求消息到服务器的回执。
            //这里不做UI的展示。
            
            // 大群时 处理离线消息数量的抓补逻辑
            if (extra is SendExtra) {
                // Any other response ends here with no effect.
                if (32770 == extra.requestFid) {
                    if (ConversationHelper.isGroupChat(extra.qid.type)) {
                        // Parsing and the table write run on the coroutine's IO thread, so
                        // onResponse returns without waiting for them.
                        coroutine.runIoThread {
                            val mid = Mid.parse(response.mid.toByteArray())
                            LargeGroupOfflineCountTable.ioUpdateLastTime(extra.qid.id, mid.time)
                        }
                    }
                }
            }
        }
    }
    
    override fun onError(code: Long, msg: String, extra: Any?, originPack: ByteArray?) {
    }
}
