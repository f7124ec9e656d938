package com.dorlarix.basic.utils

import com.google.protobuf.ByteString
import com.dorlarix.im.PbMsg

internal class TestLogTask(private val index: Int) : () -> Unit {
    override fun invoke() {
        // 0..100 is inclusive, so each run queues 101 messages tagged with index and j.
        for (j in 0..100) {
            val msg = PbMsg.MsgMessageContent.newBuilder().setMc(ByteString.copyFromUtf8("i=$index" + "  j=$j")).build()
            BatFileLogger.logMessage(msg)
        }
    }
}
