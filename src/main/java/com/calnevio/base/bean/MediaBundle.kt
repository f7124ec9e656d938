/*
 * Holds one media attachment's thumbnail, media and original-file paths (remote and local), its
 * dimensions, size and duration, and the conversation and message ids it belongs to. It is
 * Parcelable, so it can be sent across Android components. The Parcel constructor and
 * writeToParcel must list the fields in the same order. toMessageContent turns another bundle's
 * data into a MessageContent from the current user. equals and hashCode compare the message id
 * bytes by content and leave out downloadState.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.dorlarix.basic.bean.serialize.MetaMediaInfo
import com.dorlarix.basic.utils.SpUserHelper

/**
 * mediaLocalPath and originalLocalPath are mutable and are part of equals and hashCode, so
 * changing them while the bundle sits in a hash-based collection leaves it under the wrong hash.
 */
class MediaBundle(
    val isPicture: Boolean,
    val isOriginal: Boolean,
    val isSender: Boolean,
    val thumbRemotePath: String,
    val thumbLocalPath: String = "",
    val mediaRemotePath: String,
    var mediaLocalPath: String = "",
    val originalRemotePath: String,
    var originalLocalPath: String = "",
    val width: Int,
    val height: Int,
    val size: Long,
    val duration: Int = 0,
    val conversationType: Int,
    val conversationId: Long,
    val mid: ByteArray,
    val midHashKey: Long,
    val burn: Int,
    val msgType: Int = 0
): Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. Null strings become "" and a null
     * mid becomes an empty array, so no field is null after a round trip. downloadState is not
     * read, so it starts again at 0.
     */
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.createByteArray() ?: ByteArray(0),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /** > 0 once this preview's media is downloading or downloaded; not parcelled, not in equals. */
    var downloadState: Int = 0

    // msgType is taken from this bundle, everything else from [bundle]; the sender is the
    // current user
    fun toMessageContent(bundle: MediaBundle) = MessageContent(
        SpUserHelper.getUid(),
        mid = bundle.mid,
        key = bundle.midHashKey,
        type = msgType,
        mediaMeta = MediaMeta(
            media = MetaMediaInfo(
                media = bundle.mediaRemotePath,
                mediaLocal = bundle.mediaLocalPath,
                thumb = bundle.thumbRemotePath,
                thumbLocal = bundle.thumbLocalPath,
                height = bundle.height,
                width = bundle.width,
                original = MetaFileInfo(
                    size = bundle.size,
                    url = bundle.originalRemotePath,
                    ""
                ),
                duration = bundle.duration,
                originalLocal = MetaFileInfo(
                    size = bundle.size,
                    url = bundle.originalLocalPath,
                    ""
                )
            )
        )
    )

    /**
     * Compares all 19 constructor properties, in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matches the exact runtime class, so an object of any other class is never equal even if
        // it has the same values.
        if (javaClass != other?.javaClass) return false

        other as MediaBundle

        if (isPicture != other.isPicture) return false
        if (isOriginal != other.isOriginal) return false
        if (isSender != other.isSender) return false
        if (thumbRemotePath != other.thumbRemotePath) return false
        if (thumbLocalPath != other.thumbLocalPath) return false
        if (mediaRemotePath != other.mediaRemotePath) return false
        if (mediaLocalPath != other.mediaLocalPath) return false
        if (originalRemotePath != other.originalRemotePath) return false
        if (originalLocalPath != other.originalLocalPath) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (size != other.size) return false
        if (duration != other.duration) return false
        if (conversationType != other.conversationType) return false
        if (conversationId != other.conversationId) return false
        // A plain != on a ByteArray compares references, so contentEquals is needed to treat two
        // copies of the same id as equal.
        if (!mid.contentEquals(other.mid)) return false
        if (midHashKey != other.midHashKey) return false
        if (burn != other.burn) return false
        if (msgType != other.msgType) return false

        return true
    }

    /**
     * Folds the same 19 properties as equals with the usual 31 multiplier, so equal bundles give
     * equal hashes; Int overflow wraps silently. For example, the seed is isPicture.hashCode(),
     * which is 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
        var result = isPicture.hashCode()
        result = 31 * result + isOriginal.hashCode()
        result = 31 * result + isSender.hashCode()
        result = 31 * result + thumbRemotePath.hashCode()
        result = 31 * result + thumbLocalPath.hashCode()
        result = 31 * result + mediaRemotePath.hashCode()
        result = 31 * result + mediaLocalPath.hashCode()
        result = 31 * result + originalRemotePath.hashCode()
        result = 31 * result + originalLocalPath.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + size.hashCode()
        result = 31 * result + duration
        result = 31 * result + conversationType
        result = 31 * result + conversationId.hashCode()
        // contentHashCode matches the contentEquals check in equals; an identity hash here would
        // give equal bundles different hashes.
        result = 31 * result + mid.contentHashCode()
        result = 31 * result + midHashKey.hashCode()
        result = 31 * result + burn
        result = 31 * result + msgType
        return result
    }

    /**
     * Each boolean is written as one byte, 1 or 0. When adding a field, put it at the same
     * position here and in the Parcel constructor, or every later field is read from the wrong
     * offset. The flags argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isPicture) 1 else 0)
        parcel.writeByte(if (isOriginal) 1 else 0)
        parcel.writeByte(if (isSender) 1 else 0)
        parcel.writeString(thumbRemotePath)
        parcel.writeString(thumbLocalPath)
        parcel.writeString(mediaRemotePath)
        parcel.writeString(mediaLocalPath)
        parcel.writeString(originalRemotePath)
        parcel.writeString(originalLocalPath)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(size)
        parcel.writeInt(duration)
        parcel.writeInt(conversationType)
        parcel.writeLong(conversationId)
        // writeByteArray stores the length before the bytes, and createByteArray in the Parcel
        // constructor relies on that length to read them back.
        parcel.writeByteArray(mid)
        parcel.writeLong(midHashKey)
        parcel.writeInt(burn)
        parcel.writeInt(msgType)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * mid is printed with contentToString so the bytes appear instead of an array identity. The
     * output includes every path.
     */
    override fun toString(): String {
        return "MediaBundle(" +
                "isPicture=$isPicture, " +
                "isOriginal=$isOriginal, " +
                "isSender=$isSender, " +
                "thumbRemotePath=$thumbRemotePath, " +
                "thumbLocalPath=$thumbLocalPath, " +
                "mediaRemotePath=$mediaRemotePath, " +
                "mediaLocalPath=$mediaLocalPath, " +
                "originalRemotePath=$originalRemotePath, " +
                "originalLocalPath=$originalLocalPath, " +
                "width=$width, " +
                "height=$height, " +
                "size=$size, " +
                "duration=$duration, " +
                "conversationType=$conversationType, " +
                "conversationId=$conversationId, " +
                "mid=${mid.contentToString()}, " +
                "midHashKey=$midHashKey, " +
                "burn=$burn, msgType=$msgType)"
    }

    /**
     * Android looks up a static field named CREATOR on a Parcelable class, and naming the
     * companion CREATOR makes Kotlin emit that field.
     */
    companion object CREATOR : Parcelable.Creator<MediaBundle> {
        override fun createFromParcel(parcel: Parcel): MediaBundle {
            return MediaBundle(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<MediaBundle?> {
            return arrayOfNulls(size)
        }
    }
}
