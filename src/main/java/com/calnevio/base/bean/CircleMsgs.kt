/*
 * Holds one circle reply message as a Parcelable list entry. writeToParcel and the Parcel
 * constructor move its twelve fields through a Parcel in one fixed order. itemType exposes type,
 * so a multi-item list can group entries by that same parcelled field.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.bean.serialize.CircleContent
import com.calnevio.base.database.entity.UserTable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CircleMsgs(
        val id: Long = 0,
        val cid: Long = 0,    // 圈子ID
        val ccid: Long = 0,   // 圈子回复的ID
        val fUdb: UserTable? = null,  // 用户信息
        val gid: Long = 0,    // 群id
        val ctm: Long = 0,    // 创建时间
        val type: Int = 0,    // 圈子回复消息类型
        val content: String = "", // 回复内容
        val pcontent: CircleContent? = null, // 圈子或回复内容
        val pid: Long = 0,
        val circleUid: Long = 0,  // 圈子创建者Uid
        val admin: Long = 0
) : Parcelable, MultiItemEntity {
    /**
     * Reads fields in the exact order writeToParcel writes them. A null string is read back as
     * empty, so content stays non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readParcelable(UserTable::class.java.classLoader),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readParcelable(CircleContent::class.java.classLoader),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(cid)
        parcel.writeLong(ccid)
        // fUdb and pcontent may be null. writeParcelable records the null, and readParcelable
        // returns null for it on the way back.
        parcel.writeParcelable(fUdb, flags)
        parcel.writeLong(gid)
        parcel.writeLong(ctm)
        parcel.writeInt(type)
        parcel.writeString(content)
        parcel.writeParcelable(pcontent, flags)
        parcel.writeLong(pid)
        parcel.writeLong(circleUid)
        parcel.writeLong(admin)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the type field unchanged, so the list's item type always equals the reply message
     * type.
     */
    override val itemType: Int
        get() = type

    companion object CREATOR : Parcelable.Creator<CircleMsgs> {
        override fun createFromParcel(parcel: Parcel): CircleMsgs {
            return CircleMsgs(parcel)
        }

        override fun newArray(size: Int): Array<CircleMsgs?> {
            return arrayOfNulls(size)
        }
    }
}
