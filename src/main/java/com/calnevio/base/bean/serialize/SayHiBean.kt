/*
 * Holds one greeting record that is filled from one of two protobuf messages and carried between
 * Android components as a Parcelable. nearbyBean2SayHi and serviceBean2SayHi both overwrite fields
 * on the receiver and return it, so any field a method does not set keeps its earlier or default
 * value. The Parcel constructor must read fields in exactly the order writeToParcel writes them; a
 * change on one side alone corrupts every later field.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.database.entity.UserTable
import com.google.protobuf.InvalidProtocolBufferException
import com.dorlarix.im.PbGeo
import com.dorlarix.im.PbMoment

data class SayHiBean(
    var id: Long = 0L,
    var uid: Long = 0L,
    var cid: Long = 0L,
    var momentId: Long = 0L,
    var commentId: Long = 0L,
    var status: Int = 0,
    var content: String = "",
    var leveMsg: String = "",
    var createAt: Long = 0L,
    var sign: ByteArray? = null,
    var dbUser: UserTable? = null,
    var isUnfold: Boolean = false,
    var lat: Double = 0.0,
    var lng: Double = 0.0
) : Parcelable {
    /**
     * Mirrors writeToParcel field by field; null strings become empty, while sign may come back
     * null.
     */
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

    @Throws(InvalidProtocolBufferException::class)
    fun nearbyBean2SayHi(info: PbGeo.SayHiInfo): SayHiBean {
        // A malformed detail throws here before any field is assigned, leaving the bean unchanged.
        val detail = PbGeo.SayHiNearbyInfo.parseFrom(info.detail)
        uid = info.uid
        cid = info.fid
        // Remaps codes: 1 becomes 2, 2 becomes 3, and anything else, including 0, becomes 1.
        status = when (info.status) {
            1 -> 2
            2 -> 3
            else -> 1
        }
        content = info.msg
        lat = detail.loc.latitude
        lng = detail.loc.longitude
        // ctm is stored unscaled, unlike createdAt in serviceBean2SayHi.
        createAt = info.ctm
        sign = info.sign.toByteArray()
        return this
    }

    fun serviceBean2SayHi(info: PbMoment.MomentCall): SayHiBean {
        id = info.id
        uid = info.uid
        cid = info.cid
        momentId = info.mid
        commentId = info.comId
        // Taken raw, without the remapping used in nearbyBean2SayHi.
        status = info.statusValue
        content = info.content
        // Scaled by 1000, so 1700 becomes 1700000.
        createAt = info.createdAt * 1000
        sign = info.sign.toByteArray()
        return this
    }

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
        // A null sign is written as a null marker that createByteArray reads back as null.
        parcel.writeByteArray(sign)
        parcel.writeParcelable(dbUser, flags)
        // Stored as byte 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (isUnfold) 1 else 0)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SayHiBean> {
        override fun createFromParcel(parcel: Parcel): SayHiBean {
            return SayHiBean(parcel)
        }

        override fun newArray(size: Int): Array<SayHiBean?> {
            return arrayOfNulls(size)
        }
    }
}
