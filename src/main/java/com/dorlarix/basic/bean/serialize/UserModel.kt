/*
 * Holds a user's id, names and avatar and makes it Parcelable; the Parcel constructor reads fields
 * in the same order writeToParcel writes them.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class UserModel(
    val uid: Long = 0L,
    val nickname: String = "",
    val alias: String = "",
    val avatar: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            return UserModel(parcel)
        }

        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Null strings read back as empty, so null parcel data never reaches the non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Returns alias when non-empty, otherwise nickname; e.g. alias "" and nickname "Ann" gives
     * "Ann".
     */
    fun showName(): String {
        if (alias.isNotEmpty()) {
            return alias
        }
        return nickname
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(nickname)
        parcel.writeString(alias)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }
}
