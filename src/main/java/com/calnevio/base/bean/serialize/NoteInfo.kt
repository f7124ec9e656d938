/*
 * Holds one reposted note, with its identifiers, author, message type and raw message bytes, and
 * converts it to and from the PbRepost.HCPostInfo protobuf, an Android Parcel and a Quote.
 * fromProtocol copies the wire fields into the constructor, then fills the body-only state: the
 * key, the mention collection and the decoded media content. toProtocol and writeToParcel send
 * only the constructor fields except userTable, so body-only state and userTable are lost on those
 * paths. equals and hashCode compare byte arrays by content.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.utils.expand.emptyBytes
import com.google.gson.annotations.SerializedName
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.serialize.Appoint
import com.dorlarix.basic.bean.serialize.AtCollection
import com.dorlarix.basic.bean.serialize.StickerMeta
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbRepost
import java.io.Serializable

/**
 * The SerializedName keys are the short JSON names used by Gson. userTable has none, and it is
 * left out of the Parcel, equals and hashCode.
 */
data class NoteInfo(
    @SerializedName("cid")
    val commentId: Int = 0,
    @SerializedName("ctm")
    val createTime: Long = 0L,
    @SerializedName("uid")
    val uid: Long = 0L,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("mid")
    val mid: ByteArray = emptyBytes(),
    @SerializedName("mt")
    val mt: Int = 0,
    @SerializedName("mc")
    var messageContent: ByteArray = emptyBytes(),
    @SerializedName("mm")
    var messageMeta: ByteArray = emptyBytes(),
    @SerializedName("ud")
    var userData: UserData? = null,
    var userTable: UserTable? = null
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them. Null strings or arrays become
     * empty values, and a UserData that fails the cast becomes null. userTable always starts as
     * null here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.createByteArray() ?: emptyBytes(),
        parcel.readInt(),
        parcel.createByteArray() ?: emptyBytes(),
        parcel.createByteArray() ?: emptyBytes(),
        parcel.readSerializable() as? UserData
    )

    /**
     * These body properties are not part of equals, hashCode, toString, the Parcel or the
     * protobuf. A copy or an unparcelled instance starts with these defaults.
     */
    var isDownloading: Boolean = false
    var key: Long = 0L
    /**
     * Set only inside fromProtocol, so it stays null for instances built any other way.
     */
    var atCollection: AtCollection? = null
        private set
    var downloadedFilePath = ""
    /**
     * Holds whatever fromProtocol decoded for the message type, so readers must check its runtime
     * type.
     */
    var mediaContent: Any? = null
    var isVoicePlaying: Boolean = false

    /**
     * Compares arrays with contentEquals because data class equality would compare ByteArray
     * references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NoteInfo

        if (commentId != other.commentId) return false
        if (createTime != other.createTime) return false
        if (uid != other.uid) return false
        if (name != other.name) return false
        if (!mid.contentEquals(other.mid)) return false
        if (mt != other.mt) return false
        if (!messageContent.contentEquals(other.messageContent)) return false
        if (!messageMeta.contentEquals(other.messageMeta)) return false
        if (userData != other.userData) return false

        return true
    }

    /**
     * Mixes in the same fields as equals, using content hashes for the arrays, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = commentId
        result = 31 * result + createTime.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + mid.contentHashCode()
        result = 31 * result + mt
        result = 31 * result + messageContent.contentHashCode()
        result = 31 * result + messageMeta.contentHashCode()
        result = 31 * result + (userData?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(commentId)
        parcel.writeLong(createTime)
        parcel.writeLong(uid)
        parcel.writeString(name)
        parcel.writeByteArray(mid)
        parcel.writeInt(mt)
        parcel.writeByteArray(messageContent)
        parcel.writeByteArray(messageMeta)
        parcel.writeSerializable(userData)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "NoteInfo(commentId=$commentId, createTime=$createTime, uid=$uid, name=$name, mid=${mid.contentToString()}, mt=$mt, messageContent=${messageContent.contentToString()}, messageMeta=${messageMeta.contentToString()}, userData=$userData, userTable=$userTable)"
    }

    /**
     * Serializable so it can go through Parcel.writeSerializable.
     */
    data class UserData(
        @SerializedName("ay")
        val anonymous: Boolean = false
    ) : Serializable

    companion object CREATOR : Parcelable.Creator<NoteInfo> {
        fun fromProtocol(data: PbRepost.HCPostInfo): NoteInfo {
            val cid = data.cid
            val ctm = data.ctm
            val uid = data.uid
            val name = data.name
            val mid = when {
                data.mid == null || data.mid.isEmpty -> emptyBytes()
                else -> data.mid.toByteArray()
            }
            // Stores the message type decoded by IdUtils, not the raw wire value.
            val mt = IdUtils.decodeMt(data.mt).msgType

            // Protobuf parses empty bytes to a default message, so an empty ud gives anonymous =
            // false.
            val anonymous = PbRepost.HCUserData.parseFrom(data.ud).anonymous
            val userData = UserData(anonymous)

            val mc = when {
                data.mc == null || data.mc.isEmpty -> emptyBytes()
                else -> data.mc.toByteArray()
            }

            val mm = when {
                data.mm == null || data.mm.isEmpty -> emptyBytes()
                else -> data.mm.toByteArray()
            }
            val noteInfo = NoteInfo(cid, ctm, uid, name, mid, mt, mc, mm, userData)
            // Only a 16-byte message id can be decoded into a key
            noteInfo.key = if (noteInfo.mid.isEmpty() || noteInfo.mid.size != 16) 0L else
                IdUtils.parseMid(noteInfo.mid).hash

            // With no content the note returns early, so atCollection and mediaContent stay null.
            if (data.mc.isEmpty()) {
                return noteInfo
            }
            noteInfo.messageContent = data.mc.toByteArray()
            val metaBytes = data.mm
            // Missing meta bytes, or meta that fails to parse, give null, and forCollection then
            // receives a null list.
            val metaInfo = when {
                metaBytes == null || metaBytes.isEmpty -> null
                else -> tryLogOrNull { PbMeta.MsgMetaInfo.parseFrom(metaBytes) }
            }
            noteInfo.atCollection =
                Appoint.CREATOR.forCollection(metaInfo?.atsList)
            // For types 2, 3 and 4 the content is parsed as MsgMetaContent and converted by
            // ProtoConvert. Type 8 is read as a sticker, and every other type leaves mediaContent
            // null.
            when (noteInfo.mt) {
                2, 3, 4 -> {
                    val content = tryLogOrNull {
                        PbMeta.MsgMetaContent.parseFrom(noteInfo.messageContent)
                    }
                    if (content != null) {
                        noteInfo.mediaContent = ProtoConvert.fromPbMetaContent(content)
                    }
                }

                8 -> {
                    noteInfo.mediaContent =
                        tryLogOrNull { StickerMeta.CREATOR.asSticker(noteInfo.messageContent) }
                }
            }
            return noteInfo
        }

        /**
         * Copies each array into a ByteString and rebuilds ud from userData, with a null userData
         * sent as not anonymous. key, atCollection and mediaContent are not sent.
         */
        fun toProtocol(data: NoteInfo): PbRepost.HCPostInfo =
            PbRepost.HCPostInfo.newBuilder()
                .setCid(data.commentId)
                .setCtm(data.createTime)
                .setUid(data.uid)
                .setName(data.name)
                .setMid(ByteString.copyFrom(data.mid))
                .setMt(data.mt)
                .setMm(ByteString.copyFrom(data.messageMeta))
                .setMc(ByteString.copyFrom(data.messageContent))
                .setUd(
                    PbRepost.HCUserData.newBuilder()
                        .setAnonymous(data.userData?.anonymous ?: false)
                        .build().toByteString()
                )
                .build()

        /**
         * Carries atCollection as it is, so a note not built by fromProtocol gives a quote with a
         * null collection.
         */
        fun toQuote(data: NoteInfo): Quote {
            return Quote(
                data.uid, data.name, data.mt, data.messageContent,
                data.userData?.anonymous ?: false, data.atCollection
            )
        }

        override fun createFromParcel(parcel: Parcel): NoteInfo {
            return NoteInfo(parcel)
        }

        /**
         * Returns a null-filled array of the given size for Parcelable arrays.
         */
        override fun newArray(size: Int): Array<NoteInfo?> {
            return arrayOfNulls(size)
        }
    }
}
