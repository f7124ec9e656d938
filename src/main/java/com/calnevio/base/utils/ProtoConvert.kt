/*
 * Converts message metadata between the app's bean classes and the PbMeta protobuf messages. The
 * two content converters map the optional location, card and media parts one at a time and share
 * the file-info helpers for the media's source file. The media type travels on the content message
 * rather than inside the media sub-message. Small helpers normalise integer codes and encode
 * booleans.
 */
package com.calnevio.base.utils

import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaCard
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.dorlarix.basic.bean.serialize.MetaLocation
import com.dorlarix.basic.bean.serialize.MetaMediaInfo
import com.dorlarix.im.PbMeta

object ProtoConvert {


    /** This object, for callers that write `ProtoConvert.instance`. */
    @JvmField
    val instance: ProtoConvert = this


    /**
     * A null info maps to size 0 with empty name and URL, because protobuf string setters reject
     * null.
     */
    fun toPbFileInfo(info: MetaFileInfo?): PbMeta.MsgMetaFileInfo {
        return PbMeta.MsgMetaFileInfo.newBuilder()
            .setSize(info?.size ?: 0)
            .setName(info?.name ?: "")
            .setUrl(info?.url ?: "")
            .build()
    }

    /**
     * Only parts that are non-null in meta are set; missing parts stay unset, which
     * fromPbMetaContent detects through the has checks.
     */
    fun toPbMetaContent(meta: MediaMeta): PbMeta.MsgMetaContent {
        val builder = PbMeta.MsgMetaContent.newBuilder()
        meta.location?.let {
            builder.setLocation(
                PbMeta.MsgMetaLocation.newBuilder()
                    .setAddr(it.addr)
                    .setLatitude(it.latitude)
                    .setLongitude(it.longitude)
                    .setName(it.name)
                    .build()
            )
        }
        meta.card?.let {
            // Card fields are renamed on the way (shareUid to suid, shareTime to tm, batId to xid,
            // idType to idt). fromPbMetaContent reverses the same pairing, so both sides must
            // change together.
            builder.setCard(
                PbMeta.MsgMetaCard.newBuilder()
                    .setId(it.id)
                    .setIdtValue(it.idType)
                    .setSuid(it.shareUid)
                    .setTm(it.shareTime)
                    .setXid(it.batId)
                    .setName(it.name)
                    .setAvatar(it.avatar)
                    .build()
            )
        }
        meta.media?.let {
            // The type is written to the content itself, so content without media keeps the
            // default type value.
            builder.setTypeValue(it.type)
            builder.setMedia(
                PbMeta.MsgMetaMediaInfo.newBuilder()
                    .setWidth(it.width)
                    .setHeight(it.height)
                    .setDuration(it.duration)
                    .setThumb(it.thumb)
                    .setMedia(it.media)
                    .setSrc(toPbFileInfo(it.original))
                    .build()
            )
        }
        return builder.build()
    }

    /**
     * Inverse of toPbFileInfo; an unset src yields size 0 and empty strings from the protobuf
     * defaults.
     */
    fun fromPbFileInfo(meta: PbMeta.MsgMetaFileInfo): MetaFileInfo =
        MetaFileInfo(size = meta.size, url = meta.url, name = meta.name)

    fun fromPbMetaContent(pb: PbMeta.MsgMetaContent): MediaMeta {
        // Generated protobuf getters return a default instance rather than null, so each part is
        // checked with its has method first.
        val media = pb.media?.takeIf { pb.hasMedia() }?.let {
            // type comes from the content message, matching where toPbMetaContent stored it.
            MetaMediaInfo(
                type = pb.typeValue,
                width = it.width,
                height = it.height,
                duration = it.duration,
                thumb = it.thumb,
                media = it.media,
                original = fromPbFileInfo(it.src)
            )
        }
        val location = pb.location?.takeIf { pb.hasLocation() }?.let {
            MetaLocation(
                latitude = it.latitude,
                longitude = it.longitude,
                name = it.name,
                addr = it.addr
            )
        }
        val card = pb.card?.takeIf { pb.hasCard() }?.let {
            MetaCard(
                id = it.id,
                shareUid = it.suid,
                shareTime = it.tm,
                batId = it.xid,
                name = it.name,
                avatar = it.avatar,
                idType = it.idtValue
            )
        }
        // Parts absent from pb come back as null, so a round trip keeps which parts were present.
        return MediaMeta(location = location, media = media, card = card)
    }

    /**
     * Maps 1..3 to themselves, anything else to 0.
     */
    fun convertIdType(type: Int): Int = when (type) {
        // For example, 4 and -1 both fall to the else branch and return 0.
        1 -> 1
        2 -> 2
        3 -> 3
        else -> 0
    }

    /**
     * Unlike convertIdType, out-of-range values pass through unchanged: 9 returns 9, not 0.
     */
    fun convertType(type: Int): Int = when (type) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        6 -> 6
        else -> type
    }

    /**
     * true -> 1, false -> 2.
     */
    fun toPbBoolean(value: Boolean): Int = if (value) 1 else 2

}
