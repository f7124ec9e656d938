/*
 * Quote holds a parcelable snapshot of a replied-to message: the sender's id and name, the mt and
 * mc values, an anonymous flag and an optional AtCollection. fromReplyContent builds a Quote from
 * a protobuf MessageExtentReply. It first passes the content bytes through createLocalMcFor, which
 * keeps some types as they are and rewrites media types as JSON bytes. The Parcel constructor must
 * read fields in the same order that writeToParcel writes them. equals and hashCode are written by
 * hand so that the byte array is compared by content.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.WorkerThread
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.utils.expand.emptyBytes
import com.google.protobuf.InvalidProtocolBufferException
import com.dorlarix.basic.bean.serialize.Appoint
import com.dorlarix.basic.bean.serialize.AtCollection
import com.dorlarix.basic.ext.tryLogOrNullWithLog
import com.dorlarix.im.PbMeta.MessageExtentReply
import com.dorlarix.im.PbMeta.MsgMetaContent
import com.dorlarix.im.PbMeta.MsgMetaInfo

data class Quote(
    val uid: Long,
    val name: String,
    val mt: Int,
    val mc: ByteArray,
    val anonymous: Boolean = false,
    val atCollection: AtCollection? = null,
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them. A null string or null byte
     * array comes back as "" or an empty array, not as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.createByteArray() ?: emptyBytes(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(AtCollection::class.java.classLoader)
    )

    /**
     * The generated data-class equals would compare mc by reference, so this override uses
     * contentEquals. Two quotes with equal bytes are then equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Quote

        if (uid != other.uid) return false
        if (name != other.name) return false
        if (mt != other.mt) return false
        if (!mc.contentEquals(other.mc)) return false
        if (anonymous != other.anonymous) return false
        if (atCollection != other.atCollection) return false

        return true
    }

    /**
     * Uses contentHashCode for mc so that hashCode stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + mt
        result = 31 * result + mc.contentHashCode()
        result = 31 * result + anonymous.hashCode()
        result = 31 * result + (atCollection?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(name)
        parcel.writeInt(mt)
        parcel.writeByteArray(mc)
        parcel.writeByte(if (anonymous) 1 else 0)
        parcel.writeParcelable(atCollection, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable framework finds it as the class's static creator
     * field.
     */
    companion object CREATOR : Parcelable.Creator<Quote> {

        @WorkerThread
        @Throws(InvalidProtocolBufferException::class)
        fun fromReplyContent(reply: MessageExtentReply): Quote {
            val messageType = reply.msg.mt
            val messageContent = createLocalMcFor(messageType, reply.msg.mc.toByteArray())
            val status: MsgMetaInfo? = reply.msg.mm?.run {
                if (!isEmpty) {
                    MsgMetaInfo.parseFrom(this)
                } else {
                    null
                }
            }
            return Quote(
                reply.sender.id,
                reply.sender.name,
                messageType,
                messageContent,
                reply.anonymous,
                Appoint.forCollection(status?.atsList)
            )
        }

        @WorkerThread
        fun createLocalMcFor(messageType: Int, mc: ByteArray): ByteArray {
            // Types 1, 51 and 8 return the input array itself. Every other type is parsed as
            // MsgMetaContent, and only media types produce JSON bytes. For example, a successfully
            // parsed non-media type still returns an empty array, and so does a parse that yields
            // null.
            return if (1 == messageType ||
                51 == messageType ||
                8 == messageType
            ) {
                mc
            } else {
                tryLogOrNullWithLog {
                    MsgMetaContent.parseFrom(mc)
                }?.run {
                    if (ConversationHelper.instance.isMediaType(messageType)) {
                        ProtoConvert.instance.fromPbMetaContent(this).toJson().toByteArray()
                    } else {
                        emptyBytes()
                    }
                } ?: emptyBytes()
            }
        }

        override fun createFromParcel(parcel: Parcel): Quote {
            return Quote(parcel)
        }

        override fun newArray(size: Int): Array<Quote?> {
            return arrayOfNulls(size)
        }
    }
}
