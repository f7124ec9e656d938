/*
 * Carries sticker metadata in three forms: Kotlin values, an Android Parcel and the PbMeta
 * protobuf message. The secondary constructor and writeToParcel mirror each other field by field.
 * The companion object converts to and from the protobuf message and its raw bytes.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.dorlarix.im.PbMeta

data class StickerMeta(
    val scheme: String = "",
    val host: String = "",
    val path: String = "",
    val args: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val fragment: String = ""
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four strings, two ints,
     * then fragment. A null string is read back as empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scheme)
        parcel.writeString(host)
        parcel.writeString(path)
        parcel.writeString(args)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(fragment)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android can find it when unparcelling. It also holds the string constants.
     */
    companion object CREATOR : Parcelable.Creator<StickerMeta> {
        const val EMOJI = "emoji"
        const val STICKER = "stickers"
        const val HOST = "hotstickers"
        const val TG_STICKER = "tg_stickers"
        const val TG_STICKER_GIF = "gif_stickers"

        override fun createFromParcel(parcel: Parcel): StickerMeta = StickerMeta(parcel)

        override fun newArray(size: Int): Array<StickerMeta?> = arrayOfNulls(size)

        /**
         * Copies every field into the protobuf builder. Note that scheme goes into the message's
         * schema field.
         */
        fun asProtocol(sticker: StickerMeta): PbMeta.MsgMetaContentStickers {
            return PbMeta.MsgMetaContentStickers.newBuilder()
                .setSchema(sticker.scheme)
                .setHost(sticker.host)
                .setPath(sticker.path)
                .setArgs(sticker.args)
                .setWidth(sticker.width)
                .setHeight(sticker.height)
                .setFragment(sticker.fragment)
                .build()
        }

        fun asSticker(protocol: PbMeta.MsgMetaContentStickers): StickerMeta {
            return StickerMeta(
                protocol.schema,
                protocol.host,
                protocol.path,
                protocol.args,
                protocol.width,
                protocol.height,
                protocol.fragment
            )
        }

        /**
         * If parsing throws, for example on malformed bytes, this returns a StickerMeta with empty
         * strings and zero width and height instead of passing the exception on.
         */
        fun asSticker(protoByte: ByteArray): StickerMeta {
            return try {
                val stickers = PbMeta.MsgMetaContentStickers.parseFrom(protoByte)
                asSticker(stickers)
            } catch (e: Exception) {
                StickerMeta()
            }
        }
    }
}
