/*
 * Pairs a GroupCircleInfoTable row with a rooter flag and a newest timestamp, and can be passed
 * through a Parcel. equals and hashCode cover all three fields, which are mutable.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.database.entity.GroupCircleInfoTable

/**
 * Class store the data of opened circles, including the circle itself, the rooter flag,
 * and the newest timestamp
 *
 */
class OpenedCircleListBean(
    var circle: GroupCircleInfoTable,
    var rooter: Boolean = false,
    var newestTm: Long = 0L,
): Parcelable {

    /**
     * Reads the fields in write order. A null nested circle is replaced with a default
     * GroupCircleInfoTable().
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(GroupCircleInfoTable::class.java.classLoader) ?: GroupCircleInfoTable(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong()
    ) {
    }

    /**
     * The circle is written as a nested Parcelable, and the caller's flags are passed on to it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(circle, flags)
        parcel.writeByte(if (rooter) 1 else 0)
        parcel.writeLong(newestTm)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * All three fields are vars, so mutating one changes both equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenedCircleListBean) return false

        if (circle != other.circle) return false
        if (rooter != other.rooter) return false
        if (newestTm != other.newestTm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = circle.hashCode()
        result = 31 * result + (if (rooter) 1 else 0)
        result = 31 * result + newestTm.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenedCircleListBean(circle=$circle, isRooter=$rooter, newestTm=$newestTm)"
    }

    /**
     * The companion named CREATOR is the static field Android uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<OpenedCircleListBean> {
        override fun createFromParcel(parcel: Parcel): OpenedCircleListBean {
            return OpenedCircleListBean(parcel)
        }

        override fun newArray(size: Int): Array<OpenedCircleListBean?> {
            return arrayOfNulls(size)
        }
    }
}
