package com.calnevio.base.bean.serialize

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

    companion object CREATOR : Parcelable.Creator<StickerMeta> {
        const val EMOJI = "emoji"
        const val STICKER = "stickers"
        const val TG_STICKER = "tg_stickers"
        const val HOST = "hotstickers"

        /**
         * The proto field is spelled schema, while this class uses scheme.
         */
        fun asProtocol(sticker: StickerMeta): PbMeta.MsgMetaContentStickers = PbMeta.MsgMetaContentStickers.newBuilder().setSchema(
            sticker.scheme
        ).setHost(sticker.host).setPath(sticker.path).setArgs(sticker.args).setWidth(sticker.width)
            .setHeight(sticker.height).setFragment(sticker.fragment).build()

        /**
         * Any parse failure returns an all-empty StickerMeta with width and height 0 instead of
         * throwing.
         */
        fun asSticker(protoByte: ByteArray) = try {
            val protocol = PbMeta.MsgMetaContentStickers.parseFrom(protoByte)
            asSticker(protocol)
        } catch (e: Exception) {
            StickerMeta()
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

        override fun createFromParcel(parcel: Parcel): StickerMeta {
            return StickerMeta(parcel)
        }

        override fun newArray(size: Int): Array<StickerMeta?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The read order must match writeToParcel field for field. A null string comes back as an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
    )

    /**
     * Changing this order without changing the Parcel constructor shifts every field that follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scheme)
        parcel.writeString(host)
        parcel.writeString(path)
        parcel.writeString(args)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(fragment)
    }

    override fun describeContents(): Int {
        return 0
    }


}
