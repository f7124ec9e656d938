/*
 * Represents one forward target that is a group or a user, chosen by type, and carries the pinyin
 * index data from BaseIndexPinyinBean. It is Parcelable so it can pass between components.
 * getTarget supplies the name used for indexing: the group name for group chats and the user's
 * display name otherwise.
 */
package com.calnevio.conversation.conversation.adapter

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean

data class ForwardNew(
    val type: Int = 0,
    val id: Long,
    var userDb: UserTable? = null,
    var groupDb: GroupInfoTable? = null,
    var isChecked: Boolean = false,
    val isRecent: Boolean = false,
) : BaseIndexPinyinBean(), Parcelable {

    override fun getTarget(): String? {
        return if (ConversationHelper.isGroupChat(type)) {
            groupDb?.groupName
        } else {
            userDb?.showName
        }
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so changing one side alone
     * would misread the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readParcelable(UserTable::class.java.classLoader),
        parcel.readParcelable(GroupInfoTable::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeLong(id)
        parcel.writeParcelable(userDb, flags)
        parcel.writeParcelable(groupDb, flags)
        // Each boolean is stored as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeByte(if (isRecent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForwardNew> {
        override fun createFromParcel(parcel: Parcel): ForwardNew {
            return ForwardNew(parcel)
        }

        override fun newArray(size: Int): Array<ForwardNew?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns this, so tag setters can be chained when building a list.
     */
    fun withBarTopIndexTag(index: String) = apply {
        setBarTopIndexTag(index)
    }

    fun withIndexTag(index: String) = apply {
        setIndexTag(index)
    }

    /**
     * Items with isRecent set are not converted to pinyin.
     */
    override fun isNeedToPinyin(): Boolean = !isRecent
}
