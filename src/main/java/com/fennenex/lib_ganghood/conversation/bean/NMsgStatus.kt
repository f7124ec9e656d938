/*
 * Int codes for a sent message's status, grouped under SentStatus; success is 0, undetermined is
 * -1, and the others run 1 to 5.
 */
package com.fennenex.lib_ganghood.conversation.bean

//消息状态
object NMsgStatus {
    object SentStatus {
        // 发送中
        const val SENDING = 1
        // 发送失败
        const val SENT_FAILED = 2
        // 发送成功
        const val SENT_SUCCESS = 0
        // 未确定
        const val SENT_NONE = -1
        // 压缩中
        const val SENT_COMPRESSING = 3
        // 压缩失败
        const val SENT_COMPRESS_FAILED = 4
        // 文件上传中
        const val SENT_FILE_UPLOADING = 5
    }
}
