/*
 * Holds one greeting record and lets it pass between Android components as a Parcelable. The two
 * mapper methods overwrite this instance's fields from either a nearby-location protobuf or a
 * moment protobuf and return the same object, so a call can follow a default constructor. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.calnevio.base.model.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.database.entity.UserTable
import com.dorlarix.im.PbGeo
import com.dorlarix.im.PbMoment

/**
 * @Des: 打招呼实体
 */
data class SayHiBean(
    var id: Long = 0,
    var uid: Long = 0,
    var cid: Long = 0,
    var momentId: Long = 0,
    var commentId: Long = 0,
    var status: Int = 0,
    var content: String = "",
    var leveMsg: String = "",
    var createAt: Long = 0,
    var sign: ByteArray? = null,
    var dbUser: UserTable? = null,
    var isUnfold: Boolean = false,
    var lat: Double = 0.0, //附近推荐中的 招呼纬度
    var lng: Double = 0.0, //附近推荐中的 招呼经度
) : Parcelable {

    /**
     * Mutates and returns this. Fields the nearby message does not fill (id, momentId, commentId,
     * leveMsg, dbUser) keep their earlier values.
     */
    fun nearbyBean2SayHi(info: PbGeo.SayHiInfo): SayHiBean {
        // The location is in a nested message serialized into info.detail, so it is parsed on its
        // own. The protobuf parser throws if those bytes are malformed.
        val detail = PbGeo.SayHiNearbyInfo.parseFrom(info.detail)
        uid = info.uid
        cid = info.fid
        // 服务端状态 1 -> 2, 2 -> 3, 其余 -> 1
        status = when (info.status) {
            1 -> 2
            2 -> 3
            else -> 1
        }
        content = info.msg
        lat = detail.loc.latitude
        lng = detail.loc.longitude
        // Stored without scaling, unlike createdAt in serviceBean2SayHi.
        createAt = info.ctm

        sign = info.sign.toByteArray()
        return this
    }


    /**
     * Status is copied as the raw enum number, without the remapping used for nearby greetings.
     */
    fun serviceBean2SayHi(info: PbMoment.MomentCall): SayHiBean {
        id = info.id
        uid = info.uid
        cid = info.cid
        momentId = info.mid
        commentId = info.comId
        status = info.statusValue
        content = info.content
        // Scaled by 1000, so 5 becomes 5000.
        createAt = info.createdAt * 1000
        sign = info.sign.toByteArray()
        return this
    }

    /******************** Parcelable *******************/

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.createByteArray(),
        parcel.readParcelable(UserTable::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    /**
     * The write order must match the Parcel constructor field by field. A field added or moved on
     * one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(uid)
        parcel.writeLong(cid)
        parcel.writeLong(momentId)
        parcel.writeLong(commentId)
        parcel.writeInt(status)
        parcel.writeString(content)
        parcel.writeString(leveMsg)
        parcel.writeLong(createAt)
        // A null sign round-trips, because createByteArray returns null for it.
        parcel.writeByteArray(sign)
        parcel.writeParcelable(dbUser, flags)
        parcel.writeByte(if (isUnfold) 1 else 0)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable creator by the static name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<SayHiBean> {
        override fun createFromParcel(parcel: Parcel): SayHiBean {
            return SayHiBean(parcel)
        }

        override fun newArray(size: Int): Array<SayHiBean?> {
            return arrayOfNulls(size)
        }
    }
}
