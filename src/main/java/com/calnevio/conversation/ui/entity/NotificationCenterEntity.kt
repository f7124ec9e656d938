/*
 * Carries one notification-center item, a notice with its user plus an expanded flag, and
 * implements Parcelable so Android can pass it between components.
 */
package com.calnevio.conversation.ui.entity

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.database.entity.NoticeTable
import com.calnevio.base.database.entity.UserTable

/**
 * 通知中心通知类型时实体类
 */
data class NotificationCenterEntity(
    var isExpand: Boolean = false, //展示是否展开
    var userPb: UserTable? = null,
    var friendDb: NoticeTable? = null,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; changing either order breaks decoding.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(UserTable::class.java.classLoader),
        parcel.readParcelable(NoticeTable::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores the flag as one byte; any nonzero byte reads back as true.
        parcel.writeByte(if (isExpand) 1 else 0)
        parcel.writeParcelable(userPb, flags)
        parcel.writeParcelable(friendDb, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<NotificationCenterEntity> {
        override fun createFromParcel(parcel: Parcel): NotificationCenterEntity {
            return NotificationCenterEntity(parcel)
        }

        override fun newArray(size: Int): Array<NotificationCenterEntity?> {
            return arrayOfNulls(size)
        }
    }
}
