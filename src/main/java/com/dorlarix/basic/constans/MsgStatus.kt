/*
 * Status helpers: isSentCode treats codes 0 and 100 as sent, and toReceiptCode converts protobuf
 * receipt states into local integer codes.
 */
package com.dorlarix.basic.constans

import com.dorlarix.im.PbMsg

object MsgStatus {

    object SentStatus {
        fun isSentCode(code: Int) = when(code) {
            0,
            100
            -> true
            else -> false
        }
    }

    object ReceiptStatus {

    }

    object VoipStatus {

    }

    // Maps a protobuf receipt status to the local receipt code; other states map to 0
    fun toReceiptCode(state: PbMsg.MsgReceiptStatus): Int {
        var res = 0
        when(state) {
            PbMsg.MsgReceiptStatus.MRS_Received -> res = 1
            PbMsg.MsgReceiptStatus.MRS_ReceivedMine -> res = 3
            PbMsg.MsgReceiptStatus.MRS_Read -> res = 2
            // Recall gets 4097, set apart from the 1 to 3 range of the other mapped states.
            PbMsg.MsgReceiptStatus.MRS_Recall -> res = 4097
            else -> {}
        }
        return res
    }
}
