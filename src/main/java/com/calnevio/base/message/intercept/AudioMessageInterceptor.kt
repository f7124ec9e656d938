/*
 * Watches messages of type 4. It parses the media meta from the content and asks MessageParser to
 * prefetch the audio, then lets the message pass on untouched.
 */
package com.calnevio.base.message.intercept

import androidx.annotation.WorkerThread
import com.calnevio.base.bean.DecryptedMessageContent
import com.calnevio.base.message.MessageParser
import com.calnevio.base.utils.ProtoConvert
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Mt
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMeta

/**
 * 语音消息
 */
class AudioMessageInterceptor : MessageInterceptor {
    @WorkerThread
    override fun intercept(
        message: DecryptedMessageContent,
        mt: Mt,
        mid: Mid,
        qid: Qid
    ): MessageInterceptor.Hooked {
        return if (4 != mt.msgType) {
            defaultHooked()
        } else {
            val pbMeta: PbMeta.MsgMetaContent = PbMeta.MsgMetaContent.parseFrom(message.content.mc)
            val meta: MediaMeta = ProtoConvert.fromPbMetaContent(pbMeta)
            MessageParser.prefetchAudio(
                meta, 4,
                qid.checksum, mid.hash
            )
            // Prefetching is only a side effect, so the message still goes on through normal
            // handling.
            defaultHooked()
        }
    }
}
