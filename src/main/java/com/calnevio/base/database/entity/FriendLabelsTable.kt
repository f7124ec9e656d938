/*
 * Room entity for a friend label row keyed by lId, holding label text, user names and an optional
 * Uids value stored through UidConverter. It also implements Parcelable so a row can travel in an
 * Android Parcel. The Parcel constructor must read fields in the same order that writeToParcel
 * writes them: long, string, string, then parcelable.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.calnevio.base.database.UidConverter
import com.calnevio.base.bean.serialize.Uids

@Entity(tableName = "friends_labels_table_name")
data class FriendLabelsTable(
    @PrimaryKey var lId: Long,
    @ColumnInfo(name = "labels") var labels: String = "",
    @ColumnInfo(name = "unames") var unames: String = "",
    @TypeConverters(UidConverter::class) var uids: Uids? = null
) : Parcelable {
    @Ignore
    constructor() : this(lId = 0)

    /**
     * Null strings from the parcel fall back to empty strings, while uids may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(Uids::class.java.classLoader)
    )

    /**
     * Compares all four properties, so two rows with the same lId but different labels are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FriendLabelsTable

        if (lId != other.lId) return false
        if (labels != other.labels) return false
        if (unames != other.unames) return false
        if (uids != other.uids) return false

        return true
    }

    /**
     * Combines the same four properties with the usual 31 multiplier, and a null uids adds 0,
     * keeping it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = lId.hashCode()
        result = 31 * result + labels.hashCode()
        result = 31 * result + unames.hashCode()
        result = 31 * result + (uids?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(lId)
        parcel.writeString(labels)
        parcel.writeString(unames)
        parcel.writeParcelable(uids, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes this companion as a static CREATOR field, which is the name Android looks for
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<FriendLabelsTable> {
        override fun createFromParcel(parcel: Parcel): FriendLabelsTable {
            return FriendLabelsTable(parcel)
        }

        override fun newArray(size: Int): Array<FriendLabelsTable?> {
            return arrayOfNulls(size)
        }
    }
}
