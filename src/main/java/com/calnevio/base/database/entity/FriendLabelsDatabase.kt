/*
 * Room entity for friend label rows that is also Parcelable; the Parcel constructor and
 * writeToParcel must handle the same fields in the same order.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calnevio.base.bean.serialize.Uids

@Entity(tableName = "im_friend_labels")
data class FriendLabelsDatabase(

    @PrimaryKey(autoGenerate = true)
    var lId: Long,
    var labels: String = "",
    var unames: String = "",
    var uids: Uids? = null
) : Parcelable {
    /**
     * A null string read from the parcel becomes empty, keeping labels and unames non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(Uids::class.java.classLoader)
    ) {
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
     * The Parcelable framework looks up this CREATOR to rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<FriendLabelsDatabase> {
        override fun createFromParcel(parcel: Parcel): FriendLabelsDatabase {
            return FriendLabelsDatabase(parcel)
        }

        override fun newArray(size: Int): Array<FriendLabelsDatabase?> {
            return arrayOfNulls(size)
        }
    }
}
