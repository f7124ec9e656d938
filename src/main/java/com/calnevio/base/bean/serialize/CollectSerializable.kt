/*
 * Holds a Serializable snapshot of a collected message, copied field by field from its protobuf
 * form. The details field keeps raw JSON that getDetailText parses only when called. The memo and
 * pinned flags are computed on each read from the source type, the message type and top.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.SimpleUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.serialize.CollectionMsgDetail
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbTypes
import java.io.Serializable

data class CollectSerializable(
    val mid: Long,
    val uid: Long,
    val type: PbTypes.MsgTypes,
    val status: PbCollect.CollectMsgStatus,
    val size: Long = 0,
    val suid: Long,
    val sgid: Long,
    val stype: PbCollect.MsgSrcTypes,
    val details: String,
    val id: ByteString,
    val ctm: Long,
    val bs: ByteString,
    val top: Long,
) : Serializable {

    companion object {
        /**
         * Passes all thirteen fields in constructor order, including size, so the default of zero
         * is not used here.
         */
        fun copyToProto(source: PbCollect.BatCollect) = CollectSerializable(
            source.mid,
            source.uid,
            source.type,
            source.status,
            source.size,
            source.suid,
            source.sgid,
            source.stype,
            source.details,
            source.id,
            source.ctm,
            source.bs,
            source.top
        )
    }

    fun getDetailText(): String {
        var content = ""
        // A parse failure is only logged, so malformed details return an empty string instead of
        // throwing.
        tryLogOnly {
            content = GsonUtils.fromJson(details, CollectionMsgDetail::class.java).text
        }
        return content
    }

    val isMemo
        get() = stype == PbCollect.MsgSrcTypes.MST_Memo && type == PbTypes.MsgTypes.MT_TextEx

    val isTop: Boolean
        get() = SimpleUtils.isBit0Set(top)

}
