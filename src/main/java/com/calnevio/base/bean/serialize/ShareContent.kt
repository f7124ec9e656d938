/*
 * Wraps a typed share payload: an integer kind and its serialized bytes. It decodes the payload
 * lazily into a protobuf message and, for coupon gifts, into a coupon detail object. Only id and
 * meta cross a parcel. The decoded message and coupon detail are private caches, filled on first
 * use and rebuilt on demand after unparcelling. shareContentToMc packs the same two fields into a
 * flat byte array for transport.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.utils.expand.emptyBytes
import com.calnevio.utils.expand.intToBytes
import com.blankj.utilcode.util.GsonUtils
import com.google.protobuf.MessageLite
import com.dorlarix.basic.bean.serialize.CouponDetailV2
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbShare

data class ShareContent(
    var id: Int = 0,// 分享类型 id
    var meta: ByteArray = emptyBytes(),// 对应类型的序列化数据
    private var message: MessageLite? = null,
    private var couponDetailV2: CouponDetailV2? = null,
) : Parcelable {
    /**
     * Only id and meta are restored; message and couponDetailV2 start as null and are filled again
     * by obtainMessage and obtainCouponDetail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createByteArray() ?: emptyBytes()
    ) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShareContent

        if (id != other.id) return false
        // Arrays use identity equality by default, so meta is compared by content.
        if (!meta.contentEquals(other.meta)) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Matches equals by hashing the same three fields, meta by content.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + meta.contentHashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShareContent(id=$id, meta=${meta.contentToString()}, message=$message, couponDetailV2=$couponDetailV2)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeByteArray(meta)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A payload counts only with a positive id and at least one byte; id 0 or empty meta means
     * there is nothing to decode.
     */
    val isAvailable: Boolean
        get() = id > 0 && meta.isNotEmpty()

    fun obtainCouponDetail(): CouponDetailV2? {
        // Calling obtainMessage first ensures the message cache is filled before it is
        // type-checked.
        return couponDetailV2 ?: if (obtainMessage() == null) {
            null
        } else {
            when (val message = message) {
                is PbPayment.ShareCouponGift -> {
                    // Only a coupon-gift message has a detail, stored as JSON in coupon.detail. A
                    // parse failure returns null without caching, so the next call tries again.
                    return try {
                        GsonUtils.fromJson(message.coupon.detail, CouponDetailV2::class.java)
                            .also { couponDetailV2 = it }
                    } catch (ex: Exception) {
                        null
                    }
                }
                else -> null
            }
        }
    }

    /**
     * 根据 id 去解析对应的 MessageLite
     */
    fun obtainMessage(): MessageLite? {
        // Returns the cached message if one exists; otherwise it decodes only when isAvailable
        // holds.
        return message ?: if (isAvailable) {
            tryLogOnly {
                // Ids 1, 3, 4, 5, 8 and 9 map to message types, with 4 and 5 sharing one. Any
                // other id leaves message null.
                message = when (id) {
                    1 -> PbPayment.ShareCouponGift.parseFrom(meta)
                    3 -> PbShare.SEGameShare.parseFrom(meta)
                    4, 5 -> PbShare.SECircleShare.parseFrom(meta)
                    9 -> PbShare.RGRockPaperScissors.parseFrom(meta)
                    8 -> PbShare.RGDice.parseFrom(meta)
                    else -> null
                }
            }
            // The field is read after the block, so the caller gets whatever the block assigned.
            message
        } else {
            null
        }
    }

    /**
     * 转化为需要传输MC服务的字节数据
     */
    fun shareContentToMc(): ByteArray {
        // Layout is a 4-byte id followed by meta. For example, id 3 with 10 meta bytes gives a
        // 14-byte array with meta at offsets 4 to 13.
        val byteArray = ByteArray(mcSize())
        System.arraycopy(id.intToBytes(), 0, byteArray, 0, 4)
        System.arraycopy(meta, 0, byteArray, 4, meta.size)
        return byteArray
    }

    /**
     * Must match the layout in shareContentToMc: a fixed 4-byte id header plus the payload length.
     */
    fun mcSize(): Int {
        return 4 + meta.size
    }

    companion object CREATOR : Parcelable.Creator<ShareContent> {
        override fun createFromParcel(parcel: Parcel): ShareContent {
            return ShareContent(parcel)
        }

        override fun newArray(size: Int): Array<ShareContent?> {
            return arrayOfNulls(size)
        }
    }
}
