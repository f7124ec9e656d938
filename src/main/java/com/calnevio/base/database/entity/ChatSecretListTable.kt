package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on password allows at most one row for each password value.
 */
@Entity(indices = [Index("password", unique = true)], tableName = "secret_table_name")
data class ChatSecretListTable(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "password")
    var password: String = "",
    @ColumnInfo(name = "absnumn")
    var absnumn: Int = 0
) : Parcelable {

    @Ignore
    constructor() : this(0)

    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(password)
        parcel.writeInt(absnumn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatSecretListTable> {
        override fun createFromParcel(parcel: Parcel): ChatSecretListTable {
            return ChatSecretListTable(parcel)
        }

        override fun newArray(size: Int): Array<ChatSecretListTable?> {
            return arrayOfNulls(size)
        }
    }
}
