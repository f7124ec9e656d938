/*
 * Holds a forwarded post, built either from a protobuf HCMessageContent or from a Parcel, and
 * written back to a Parcel. fromProtocol copies the protobuf fields into the data class and
 * converts each nested post through NoteInfo.CREATOR. The Parcel constructor and writeToParcel
 * must keep the same field order: byte array, int, two parcelables, then a typed list. equals and
 * hashCode are overridden so that two instances with the same id bytes are equal.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.utils.expand.emptyByteArray
import com.google.gson.annotations.SerializedName
import com.dorlarix.im.PbRepost

/**
 * 转发帖子
 */
data class NoteMessageContent(
    @SerializedName("hid") val noteId: ByteArray = emptyByteArray(),//帖子Id
    @SerializedName("n") val floor: Int = 0,//转发楼层
    @SerializedName("first") val first: NoteInfo? = null,//首条帖子
    @SerializedName("post") val info: NoteInfo? = null,//转发帖子
    @SerializedName("latest") var latest: List<NoteInfo> = listOf()//最新评论

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NoteMessageContent> {
        @Throws(Exception::class)
        fun fromProtocol(protocol: ByteArray): NoteMessageContent {
            // parseFrom throws on malformed bytes, and @Throws makes that exception visible to
            // Java callers.
            val content = PbRepost.HCMessageContent.parseFrom(protocol)
            return fromProtocol(content)
        }

        override fun createFromParcel(parcel: Parcel): NoteMessageContent {
            return NoteMessageContent(parcel)
        }

        override fun newArray(size: Int): Array<NoteMessageContent?> {
            return arrayOfNulls(size)
        }


        fun fromProtocol(protocol: com.dorlarix.im.PbRepost.HCMessageContent): NoteMessageContent {

            val content = NoteMessageContent(

                noteId = protocol.hid.toByteArray(),
                floor = protocol.n,
                first = if (protocol.first != null)
                    NoteInfo.CREATOR.fromProtocol(protocol.first) else null,
                info = if (protocol.post != null)
                    NoteInfo.CREATOR.fromProtocol(protocol.post) else null

            )
            // latest is reassigned only when the protocol list has entries; otherwise it keeps its
            // default empty list, which is why it is a var.
            if (protocol.latestList.isNotEmpty()) {
                content.latest = protocol.latestList.map {
                    NoteInfo.CREATOR.fromProtocol(it)
                }
            }

            return content

        }
    }

    /**
     * The reads must follow writeToParcel's write order exactly; a null byte array or null list
     * read back becomes an empty value instead.
     */
    constructor(parcel: Parcel) : this(
        noteId = parcel.createByteArray() ?: emptyByteArray(),
        floor = parcel.readInt(),
        first = parcel.readParcelable(NoteInfo::class.java.classLoader),
        info = parcel.readParcelable(NoteInfo::class.java.classLoader),
        latest = parcel.createTypedArrayList(NoteInfo.CREATOR)?: listOf(),


        )

    // noteId is compared by content, not by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NoteMessageContent

        if (!noteId.contentEquals(other.noteId)) return false
        if (floor != other.floor) return false
        if (first != other.first) return false
        if (info != other.info) return false
        // latest is compared with list equality, so the result depends on NoteInfo's own equals.
        if (latest != other.latest) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash mirrors equals by hashing the id bytes by content, so equal instances get equal
        // hashes.
        var result = noteId.contentHashCode()
        result = 31 * result + floor
        result = 31 * result + (first?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + latest.hashCode()
        return result
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(noteId)
        parcel.writeInt(floor)
        parcel.writeParcelable(first, flags)
        parcel.writeParcelable(info, flags)
        // Paired with createTypedArrayList(NoteInfo.CREATOR) in the Parcel constructor.
        parcel.writeTypedList(latest)

    }
}
